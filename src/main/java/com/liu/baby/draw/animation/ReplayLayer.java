/*
 * View contract whose only addition to BaseView is a restart call.
 */
package com.liu.baby.draw.animation;

import com.liu.base.mvp.view.BaseView;

public interface ReplayLayer extends BaseView {
    void restart();
}
