/*
 * Screen side of the animal puzzle; AnimalPresenter calls reset then showAnimal for each round,
 * and showAnimalScene when every pending piece is collected.
 */
package com.liu.draw.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.liu.base.mvp.view.BaseView;

import java.util.List;

public interface AnimalView extends BaseView {

    /**
     * parts holds the 16 piece ids of the current animal, in piece order.
     */
    void showAnimal(int backgroundDrawableId, int emptyDrawableId, List<Integer> parts);

    /**
     * Called at the start of each round, before showAnimal.
     */
    void reset();

    /**
     * AnimalPresenter passes a separate looping frame set for each view, with the mid, left and
     * slide animations in that order; the end of the third animation starts the next round.
     */
    void showAnimalScene(String name,
                         AnimationDrawable firstAnimationDrawable,
                         AnimationDrawable secondAnimationDrawable,
                         AnimationDrawable thirdAnimationDrawable,
                         Animation firstAnimation,
                         Animation secondAnimation,
                         Animation thirdAnimation);
}
