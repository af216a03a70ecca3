package com.liu.baby.draw.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;

/**
 * View contract for driving one animation slot by background and name, with separate enter and exit
 * animations.
 */
public interface AnimationController extends BaseView {
    void setAnimations(Animation transition, Animation exit);
    void setAnimations(Animation light, Animation flip, Animation bounce);
    void setAnimation(Animation animation);
    void setExitAnimation(Animation animation);
    void setDrawable(AnimationDrawable animation);
    void setBackground(int resId);
    void setName(String name);
}
