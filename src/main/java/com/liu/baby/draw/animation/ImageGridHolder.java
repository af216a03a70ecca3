/*
 * View contract for a grid filled from outline and fill point lists, with selection by index,
 * clearing, and access to image and thumbnail views.
 */
package com.liu.baby.draw.animation;

import android.widget.ImageView;

import com.liu.base.mvp.view.BaseView;
import com.liu.baby.draw.model.Point2;

import java.util.List;

public interface ImageGridHolder extends BaseView {
    void updateItems(List<Point2> outlines, List<Point2> fills);
    void select(int item);
    void clear();
    List<ImageView> getImages();
    List<ImageView> getThumbnails();
}
