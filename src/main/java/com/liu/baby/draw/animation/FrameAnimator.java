package com.liu.baby.draw.animation;

import android.graphics.drawable.AnimationDrawable;

import com.liu.base.mvp.view.BaseView;

/**
 * View contract for frames with a sound; first is passed along as a flag.
 */
public interface FrameAnimator extends BaseView {
    void showFrame(int frame, AnimationDrawable imageAnimation, int soundId, boolean first);
}
