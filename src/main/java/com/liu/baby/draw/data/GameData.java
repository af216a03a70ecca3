/*
 * Static lookup tables that pair display labels with drawable resource ids for five themed sets.
 * Each set is two parallel arrays that callers match by sharing one index, and both arrays of
 * every set have the same length. Inserting, removing or reordering an entry in only one array of
 * a pair shifts every later pairing, so both arrays must change together.
 */
package com.liu.baby.draw.data;

import com.liu.baby.draw.R;

public class GameData {
    /**
     * 14 entries; plantNames[i] belongs with plantIconIds[i], for example index 6 "PotatoMine"
     * pairs with the seventh drawable in the next array.
     */
    public static final String[] plantNames = {
            "Pea", "Sunflower", "Cushaw", "Clover", "Maize", "Cactus", "PotatoMine", "Corpse","Cabbage",
            "HotPepper", "Cherry", "Mushroom", "Nut", "SeaGrass"};
    public static final int[] plantIconIds = {R.drawable.plant_sample_1_pea, R.drawable.plant_sample_2_sunflower, R.drawable.plant_sample_3_cushaw, R.drawable.plant_sample_4_clover,
            R.drawable.plant_sample_5_maize, R.drawable.plant_sample_6_cactus, R.drawable.plant_sample_7_potato_mine, R.drawable.plant_sample_8_corpse, R.drawable.plant_sample_9_cabbage,
            R.drawable.plant_sample_10_hot_pepper,R.drawable.plant_sample_11_cherry,R.drawable.plant_sample_12_mushroom,R.drawable.plant_sample_13_nut,R.drawable.plant_sample_14_sea_grass};

    /**
     * 10 entries, matched by index with seaIconIds, so index 0 "crab" goes with the first
     * drawable.
     */
    public static final String[] seaNames = {"crab","shark","lobster","octopus","mermaid","turtle", "shell", "fish","conch","dolphin"};
    public static final int[] seaIconIds = { R.drawable.sea_ani_1_crab, R.drawable.sea_ani_2_shark,R.drawable.sea_ani_3_lobster,R.drawable.sea_ani_4_octopus,R.drawable.sea_ani_5_mermaid,R.drawable.sea_ani_6_turtle,
            R.drawable.sea_ani_7_shell,R.drawable.sea_ani_8_fish,R.drawable.sea_ani_9_conch,R.drawable.sea_ani_10_dolphin};

    /**
     * 12 entries, matched by index with animalIconIds; the strings are used exactly as written.
     */
    public static final String[] animalNames = {"monkey","horse","cook","snake","cattle","dragon", "squirrel","owl","ox","mouse","rabit","tiger"};
    public static final int[] animalIconIds = { R.drawable.oneline_1_monkey,R.drawable.oneline_2_horse,R.drawable.oneline_3_cook,R.drawable.oneline_4_snake,
            R.drawable.oneline_5_cattle,R.drawable.oneline_6_dragon,R.drawable.oneline_7_squirrel,R.drawable.oneline_8_owl,R.drawable.oneline_9_ox,R.drawable.oneline_10_mouse,R.drawable.oneline_11_rabit,R.drawable.oneline_12_tiger};


    /**
     * 14 labels running 15 to 28, so the label at index i is 15 + i; for example index 5 is "20"
     * and pairs with numberIconIds[5].
     */
    public static final String[] numberLabels = {"15","16","17","18","19","20","21","22","23","24","25","26","27","28"};
    public static final int[] numberIconIds = {R.drawable.number_ten_and_five,R.drawable.number_ten_and_six, R.drawable.number_ten_and_seven, R.drawable.number_ten_and_eight, R.drawable.number_ten_and_nine,
            R.drawable.number_ten_and_ten, R.drawable.number_ten_and_eleven, R.drawable.number_ten_and_twelve, R.drawable.number_ten_and_thirteen,R.drawable.number_ten_and_14,
            R.drawable.number_ten_and_fifteen,R.drawable.number_ten_and_16,R.drawable.number_ten_and_17,R.drawable.number_ten_and_18};

    /**
     * 7 labels running 8 to 14, so index i holds 8 + i; index 2 is "10" and pairs with
     * smallNumberIconIds[2].
     */
    public static final String[] smallNumberLabels = {"8","9","10","11","12","13","14"};
    public static final int[] smallNumberIconIds = {R.drawable.number_8,R.drawable.number_9, R.drawable.number_ten, R.drawable.number_eleven, R.drawable.number_twelve, R.drawable.number_thirteen,
            R.drawable.number_fourteen};

}
