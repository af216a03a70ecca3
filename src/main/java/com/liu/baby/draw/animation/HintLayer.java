/*
 * Marker view contract; it declares nothing beyond BaseView.
 */
package com.liu.baby.draw.animation;

import com.liu.base.mvp.view.BaseView;

public interface HintLayer extends BaseView {
}
