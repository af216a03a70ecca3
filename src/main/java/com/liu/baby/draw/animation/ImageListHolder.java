/*
 * View contract for a list of level items backed by image and thumbnail views; items can be set by
 * position, replaced in bulk, selected or cleared.
 */
package com.liu.baby.draw.animation;

import android.widget.ImageView;

import com.liu.base.mvp.view.BaseView;
import com.liu.baby.draw.model.LevelData;

import java.util.List;

public interface ImageListHolder extends BaseView {
    void setItem(int pos, LevelData item);
    void select(int pos);
    void updateItems(List<LevelData> images, List<LevelData> thumbnails);
    List<ImageView> getImages();
    List<ImageView> getThumbnails();
    void clear();
}
