/*
 * Plain mutable holder of public level fields; points stays null until a caller assigns a list.
 */
package com.liu.baby.draw.model;

import java.util.List;

public class LevelData {
    public int level;
    public String name;
    public int startIndex;
    public int endIndex;
    public int frames;
    public int delay;
    public List<Integer> points;
}
