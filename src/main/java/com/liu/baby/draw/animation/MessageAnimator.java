/*
 * View contract for showing a resource message with a transition, a plain text, or a list of
 * levels.
 */
package com.liu.baby.draw.animation;

import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;
import com.liu.baby.draw.model.LevelData;

import java.util.List;

public interface MessageAnimator extends BaseView {
    void showMessage(int resourceId, Animation transition);
    void showText(String text);
    void showList(List<LevelData> list);
}
