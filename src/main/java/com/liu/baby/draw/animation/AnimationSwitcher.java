/*
 * View contract for showing two names and a numbered frame with transitions, animating three parts
 * together, hiding the character, and switching to a named target with a separate finish call.
 */
package com.liu.baby.draw.animation;

import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;

public interface AnimationSwitcher extends BaseView {
    void showFirstName(String name, Animation transition);
    void showSecondName(String name, Animation transition);
    void showAnimation(int frame, Animation transition);
    void showAnimations(Animation topAnimation, Animation textAnimation, Animation bottomAnimation);
    void hideCharacter(Animation transition);
    void switchTo(String name);
    void finishSwitch();
}
