/*
 * View contract for pieces described by bounds, backed by image and thumbnail views; pieces can be
 * set by position, replaced in bulk, selected or cleared.
 */
package com.liu.baby.draw.animation;

import android.widget.ImageView;

import com.liu.base.mvp.view.BaseView;
import com.liu.baby.draw.model.Bounds;

import java.util.List;

public interface ImagePieceHolder extends BaseView {
    void setItem(int pos, Bounds item);
    void select(int pos);
    void updateItems(List<Bounds> images, List<Bounds> thumbnails);
    List<ImageView> getImages();
    List<ImageView> getThumbnails();
    void clear();
}
