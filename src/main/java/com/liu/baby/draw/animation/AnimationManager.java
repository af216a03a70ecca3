/*
 * View contract for one animation slot that can be reset and given enter and exit animations, a
 * three-part set, a frame drawable, a background resource and a name.
 */
package com.liu.baby.draw.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;

public interface AnimationManager extends BaseView {
    void reset();
    void setAnimations(Animation transition, Animation exit);
    void setAnimation(Animation animation);
    void setAnimations(Animation light, Animation flip, Animation bounce);
    void setExitAnimation(Animation animation);
    void setDrawable(AnimationDrawable animation);
    void setBackground(int resId);
    void setName(String name);
}
