package com.liu.baby.draw.model;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Plain holder for one container, four images, index starting 0.
 */
public class BoardViews {
    public FrameLayout container;
    public ImageView imageView1, imageView2, imageView3, imageView4;
    public int currentIndex = 0;
}
