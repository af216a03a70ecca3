package com.liu.baby.draw.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;

/**
 * View contract for a two-way frame change; the food image is passed along with the frame.
 */
public interface DualAnimationView extends BaseView {
    void setFrame(int position, AnimationDrawable frame, int food);
    void setExitAnimations(Animation exitIn, Animation exitOut);
    void setAnimations(Animation enter, Animation exit);
}
