package com.liu.baby.draw.data;

import com.liu.baby.draw.R;

public class GameData {
    /**
     * Each name array is parallel to the icon array after it: entry i of one pairs with entry i of
     * the other, so both must keep the same length and order.
     */
    public static final String[] plantNames = {
            "Pea", "Sunflower", "Cushaw", "Clover", "Maize", "Cactus", "PotatoMine", "Corpse","Cabbage",
            "HotPepper", "Cherry", "Mushroom", "Nut", "SeaGrass"};
    public static final int[] plantIconIds = {R.drawable.pea, R.drawable.sunflower, R.drawable.cushaw, R.drawable.clover,
            R.drawable.maize, R.drawable.cactus, R.drawable.potato_mine, R.drawable.corpse, R.drawable.cabbage,
            R.drawable.hot_pepper,R.drawable.cherry,R.drawable.mushroom,R.drawable.nut,R.drawable.sea_grass};

    public static final String[] seaNames = {"crab","shark","lobster","octopus","mermaid","turtle", "shell", "fish","conch","dolphin"};
    public static final int[] seaIconIds = { R.drawable.crab, R.drawable.shark,R.drawable.lobster,R.drawable.octopus,R.drawable.mermaid,R.drawable.turtle,
            R.drawable.shell,R.drawable.fish,R.drawable.conch,R.drawable.dolphin};

    public static final String[] animalNames = {"monkey","horse","cook","snake","cattle","dragon", "squirrel","owl","ox","mouse","rabit","tiger"};
    public static final int[] animalIconIds = { R.drawable.monkey,R.drawable.horse,R.drawable.cook,R.drawable.snake,
            R.drawable.cattle,R.drawable.dragon,R.drawable.squirrel,R.drawable.owl,R.drawable.ox,R.drawable.mouse,R.drawable.rabit,R.drawable.tiger};


    /**
     * Labels run 15 to 28, fourteen entries, each matched by index to an icon below; a new label
     * needs an icon at the same position.
     */
    public static final String[] numberLabels = {"15","16","17","18","19","20","21","22","23","24","25","26","27","28"};
    public static final int[] numberIconIds = {R.drawable.number_ten_and_five,R.drawable.number_ten_and_six, R.drawable.number_ten_and_seven, R.drawable.number_ten_and_eight, R.drawable.number_ten_and_nine,
            R.drawable.number_ten_and_ten, R.drawable.number_ten_and_eleven, R.drawable.number_ten_and_twelve, R.drawable.number_ten_and_thirteen,R.drawable.number_ten_and_14,
            R.drawable.number_ten_and_fifteen,R.drawable.number_ten_and_16,R.drawable.number_ten_and_17,R.drawable.number_ten_and_18};

    /**
     * Labels run 8 to 14, seven entries, paired by index with smallNumberIconIds.
     */
    public static final String[] smallNumberLabels = {"8","9","10","11","12","13","14"};
    public static final int[] smallNumberIconIds = {R.drawable.number_8,R.drawable.number_9, R.drawable.number_ten, R.drawable.number_eleven, R.drawable.number_twelve, R.drawable.number_thirteen,
            R.drawable.number_fourteen};

}
