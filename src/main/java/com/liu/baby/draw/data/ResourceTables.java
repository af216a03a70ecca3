package com.liu.baby.draw.data;

/**
 * The four shape families of the shape-matching game, three pictures each. The group index is
 * also the sound index GraphFillPresenter loads them under (FIRST_GROUP is 0). They are the
 * three-entry drawable tables of DrawResourceTables, in the order they are declared there.
 */
public class ResourceTables {
    public static final int[] FIRST_GROUP = DrawResourceTables.badgeIdsB;
    public static final int[] SECOND_GROUP = DrawResourceTables.badgeIdsC;
    public static final int[] THIRD_GROUP = DrawResourceTables.badgeIdsD;
    public static final int[] FOURTH_GROUP = DrawResourceTables.badgeIdsE;
}
