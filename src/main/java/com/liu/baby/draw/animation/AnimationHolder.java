package com.liu.baby.draw.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;

/**
 * View contract holding one AnimationDrawable together with its visibility and the box image.
 */
public interface AnimationHolder extends BaseView {
    void setDrawable(AnimationDrawable animation);
    void setAnimation(Animation animation);
    void setAnimations(Animation light, Animation flip, Animation bounce);
    void setRingVisibility(int visibility);
    void setBoxImage(int resId);
}
