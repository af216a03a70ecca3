/*
 * Holds the board's column and row counts, the width and height that BoardBuilder adds as the
 * board's pixel offset, and the Context used to load images; the level argument is not kept.
 */
package com.liu.baby.draw.module.cleardigit;

import android.content.Context;

public class CellInfo {
    /**
     * Shared default cell size in pixels; buildBoard takes the spacing from the image size
     * instead.
     */
    public static int cellWidth = 135;
    public static int cellHeight = 135;
    private int width;
    private int height;
    private int x;
    private int y;
    private Context context;

    public CellInfo(int x, int y, int width, int height,long level, Context context) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Context getContext() {
        return context;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
