/*
 * Mutable holder for resource ids, a label, id lists, grouped id lists and an Animation; all
 * fields start null or zero.
 */
package com.liu.baby.draw.model;

import android.view.animation.Animation;

import java.util.List;

public class StageData {
    public int backgroundId;
    public String label;
    public List<Integer> ids;
    public List<List<Integer>> groups;
    public int songId;
    public Animation enterAnimation;
}
