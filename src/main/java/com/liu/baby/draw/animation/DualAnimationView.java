package com.liu.baby.draw.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;

/**
 * View contract for a two-way frame change; direction is passed along with the frame.
 */
public interface DualAnimationView extends BaseView {
    void setFrame(int frame, AnimationDrawable imageAnimation, int direction);
    void setExitAnimations(Animation exitIn, Animation exitOut);
    void setAnimations(Animation enter, Animation exit);
}
