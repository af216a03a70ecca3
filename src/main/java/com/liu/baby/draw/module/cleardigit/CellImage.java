package com.liu.baby.draw.module.cleardigit;

import android.graphics.Bitmap;

/**
 * A cell picture and the drawable id it was loaded from. Two cells match when their ids are equal.
 */
public class CellImage {
    private Bitmap bitmap;
    private int imageId;

    public CellImage(Bitmap bitmap, int imageId) {
        this.bitmap = bitmap;
        this.imageId = imageId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getImageId() {
        return imageId;
    }
}
