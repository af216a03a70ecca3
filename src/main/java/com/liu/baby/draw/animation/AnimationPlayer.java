package com.liu.baby.draw.animation;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;

import java.util.List;

/**
 * View contract for frame animations, with optional labels, a background and a song to start.
 */
public interface AnimationPlayer extends BaseView {
    void setLabels(List<String> labels);
    void playAnimation(Animation transition, AnimationDrawable... frames);
    void playFrames(List<AnimationDrawable> frames);
    void setBackground(int resId);
    void startSong(int index);
}
