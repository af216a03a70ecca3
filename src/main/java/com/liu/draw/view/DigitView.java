/*
 * Screen that shows the digit drawable picked by DigitPresenter.
 */
package com.liu.draw.view;

import com.liu.base.mvp.view.BaseView;

public interface DigitView extends BaseView {

    void showDigit(int drawableId, int animationId, boolean reset);
}
