package com.liu.baby.draw.model;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Plain holder for one container, four images, state starting 0.
 */
public class BoardViews {
    public FrameLayout container;
    public ImageView tileView, missView, burstView, hitView;
    public int state = 0;
}
