/*
 * Presenter bound to a MenuLayer view that adds no behaviour of its own.
 */
package com.liu.baby.draw.presenter;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.baby.draw.animation.MenuLayer;

public class EmptyPresenter extends BasePresenter<MenuLayer> {

    public EmptyPresenter() {
    }
}
