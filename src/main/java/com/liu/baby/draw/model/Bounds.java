/*
 * Mutable holder of four public int fields, all zero until assigned.
 */
package com.liu.baby.draw.model;

public class Bounds {
    public int left, top, right, bottom;
}
