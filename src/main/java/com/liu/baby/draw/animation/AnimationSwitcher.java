package com.liu.baby.draw.animation;

import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;

/**
 * View contract for switching between animations, either by name or by int, each with a
 * transition.
 */
public interface AnimationSwitcher extends BaseView {
    void showNamedAnimation(String animation, Animation transition);
    void hideNamedAnimation(String animation, Animation transition);
    void showAnimation(int animation, Animation transition);
    void showAnimations(Animation light, Animation flip, Animation bounce);
    void switchAnimation(Animation transition);
    void switchTo(String name);
    void finishSwitch();
}
