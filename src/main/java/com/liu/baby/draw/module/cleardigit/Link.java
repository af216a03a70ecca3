package com.liu.baby.draw.module.cleardigit;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The path joining two cleared cells: the centres of the two cells and of the corners between
 * them, in view pixels, in order.
 */
public class Link {
    private List<Point> points;

    public Link(Point... points) {
        this.points = new ArrayList<>(Arrays.asList(points));
    }

    public List<Point> getPoints() {
        return points;
    }
}
