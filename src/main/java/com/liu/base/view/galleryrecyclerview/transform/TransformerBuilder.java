package com.liu.base.view.galleryrecyclerview.transform;

import android.view.View;

/**
 * Builds a transformer that shows the centred item at full size and scales the others down
 * linearly to minScale at one item width from the centre.
 */
public class TransformerBuilder {

    private float minScale = 0.8f;

    public TransformerBuilder setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    public ItemTransformer build() {
        final float min = minScale;
        return new ItemTransformer() {
            @Override
            public void transformItem(View item, float position) {
                float scale = 1f - (1f - min) * Math.abs(position);
                item.setPivotX(item.getWidth() / 2f);
                item.setPivotY(item.getHeight() / 2f);
                item.setScaleX(scale);
                item.setScaleY(scale);
            }
        };
    }
}
