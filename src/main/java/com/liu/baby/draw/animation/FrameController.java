/*
 * View contract with one call that shows a frame by index.
 */
package com.liu.baby.draw.animation;

import com.liu.base.mvp.view.BaseView;

public interface FrameController extends BaseView {
    void showFrame(int frame);
}
