/*
 * Mutable pair of int coordinates, set by the constructor and freely reassignable afterwards.
 */
package com.liu.baby.draw.model;

public class Point2 {
    public int x, y;
    public Point2(int x, int y) { this.x = x; this.y = y; }
}
