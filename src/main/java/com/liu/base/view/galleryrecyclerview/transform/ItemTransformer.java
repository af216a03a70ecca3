package com.liu.base.view.galleryrecyclerview.transform;

import android.view.View;

/**
 * Changes an item of the gallery by its distance from the centre: position 0 is the centred item,
 * -1 and 1 are one item width to the left and right (values beyond are clamped to -1..1).
 */
public interface ItemTransformer {
    void transformItem(View item, float position);
}
