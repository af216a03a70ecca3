package com.liu.draw.view;

import android.graphics.drawable.AnimationDrawable;

import com.liu.base.mvp.view.BaseView;

public interface FrameView extends BaseView {

    /**
     * Presenters pass -1 for animationId. reset is true only on the first random show.
     */
    void showFrames(int drawableId, AnimationDrawable frames, int animationId, boolean reset);
}
