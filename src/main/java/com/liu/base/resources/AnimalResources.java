/*
 * Holds parallel lookup tables for the animals: display names, two drawable sets and two raw sound
 * sets. All five arrays have 41 entries, and position i in each refers to the same animal. The
 * numeric prefix in every resource name equals its index.
 */
package com.liu.base.resources;

import com.liu.base.R;

public class AnimalResources {

    /**
     * Chinese display names. Index i names the animal whose resources carry the number i.
     */
    public static final String[] animalNames = {"老虎", "公鸡", "马", "猫", "孔雀", "长颈鹿", "狗", "兔子", "牛", "猴子", "大象", "螃蟹", "蜗牛", "狮子", "蛇",
            "海马", "金丝雀", "猪", "鳄鱼", "海豚", "剑鱼", "野鸭", "小星星", "母鸡", "海胆", "大猩猩", "河马", "蜥蜴", "鹦鹉", "熊", "绵羊",
            "鸽子", "大黄鸭", "鸡宝宝", "章鱼", "青蛙", "老鼠", "海鱼", "鲨鱼", "乌龟", "海龟"};

    /**
     * First drawable for each animal, named with a trailing 0. Index 0 holds a0_tiger0, which
     * pairs with the name "老虎".
     */
    public static final int[] iconsPrimary = {
            R.drawable.a0_tiger0,  R.drawable.a1_gallo0, R.drawable.a2_caballo0, R.drawable.a3_gato0, R.drawable.a4_pavoreal0,
            R.drawable.a5_jirafa0, R.drawable.a6_perro0, R.drawable.a7_conejo0, R.drawable.a8_vaca0, R.drawable.a9_mono0,
            R.drawable.a10_elefante0, R.drawable.a11_cangrejo0, R.drawable.a12_caracol0, R.drawable.a13_leon0, R.drawable.a14_serpiente0,
            R.drawable.a15_caballito0, R.drawable.a16_canario0, R.drawable.a17_cerdo0, R.drawable.a18_cocodrilo0, R.drawable.a19_delfin0,
            R.drawable.a20_espada0, R.drawable.a21_duck0, R.drawable.a22_estrella0, R.drawable.a23_gallina0, R.drawable.a24_globo0,
            R.drawable.a25_gorila0, R.drawable.a26_hipopotamo0, R.drawable.a27_iguana0, R.drawable.a28_loro0, R.drawable.a29_oso0,
            R.drawable.a30_oveja0, R.drawable.a31_paloma0, R.drawable.a32_patito0, R.drawable.a33_pollito0,R.drawable.a34_pulpo0,
            R.drawable.a35_rana0, R.drawable.a36_raton0, R.drawable.a37_raya0, R.drawable.a38_tiburon0, R.drawable.a39_tortuga0,
            R.drawable.a40_tortuga_sea0};

    /**
     * Second drawable for each animal, the trailing-1 counterpart of iconsPrimary at the same
     * index. For example, a0_tiger1 pairs with a0_tiger0. Adding an animal means appending to all
     * five arrays at the same position; otherwise a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] iconsSecondary = {
            R.drawable.a0_tiger1, R.drawable.a1_gallo1, R.drawable.a2_caballo1, R.drawable.a3_gato1, R.drawable.a4_pavoreal1,
            R.drawable.a5_jirafa1, R.drawable.a6_perro1, R.drawable.a7_conejo1, R.drawable.a8_vaca1, R.drawable.a9_mono1,
            R.drawable.a10_elefante1, R.drawable.a11_cangrejo1, R.drawable.a12_caracol1, R.drawable.a13_leon1, R.drawable.a14_serpiente1,
            R.drawable.a15_caballito1, R.drawable.a16_canario1, R.drawable.a17_cerdo1, R.drawable.a18_cocodrilo1, R.drawable.a19_delfin1,
            R.drawable.a20_espada1, R.drawable.a21_duck1, R.drawable.a22_estrella1, R.drawable.a23_gallina1, R.drawable.a24_globo1,
            R.drawable.a25_gorila1, R.drawable.a26_hipopotamo1, R.drawable.a27_iguana1, R.drawable.a28_loro1, R.drawable.a29_oso1,
            R.drawable.a30_oveja1, R.drawable.a31_paloma1, R.drawable.a32_patito1, R.drawable.a33_pollito1,R.drawable.a34_pulpo1,
            R.drawable.a35_rana1, R.drawable.a36_raton1, R.drawable.a37_raya1, R.drawable.a38_tiburon1, R.drawable.a39_tortuga1,
            R.drawable.a40_tortuga_sea1};


    /**
     * Raw sounds with the s prefix, one per animal, indexed like animalNames. Index 0 is s0_tiger,
     * and index 40 is the last entry, s40_tortuga_sea.
     */
    public static final int[] soundsPrimary = {
            R.raw.s0_tiger,      R.raw.s1_gallo,    R.raw.s2_caballo,  R.raw.s3_gato,       R.raw.s4_pavoreal,
            R.raw.s5_jirafa,     R.raw.s6_perro,    R.raw.s7_conejo,   R.raw.s8_vaca,        R.raw.s9_mono,
            R.raw.s10_elefante,  R.raw.s11_cangrejo, R.raw.s12_caracol, R.raw.s13_leon,       R.raw.s14_serpiente,
            R.raw.s15_caballito, R.raw.s16_canario, R.raw.s17_cerdo,   R.raw.s18_cocodrilo,  R.raw.s19_delfin,
            R.raw.s20_espada,    R.raw.s21_duck,    R.raw.s22_estrella, R.raw.s23_gallina,   R.raw.s24_globo,
            R.raw.s25_gorila,    R.raw.s26_hipopotamo,R.raw.s27_iguana,  R.raw.s28_loro,      R.raw.s29_sos,
            R.raw.s30_oveja,     R.raw.s31_paloma,   R.raw.s32_duck,   R.raw.s33_pollito,    R.raw.s34_pulpo,
            R.raw.s35_rana,      R.raw.s36_raton,    R.raw.s37_raya,   R.raw.s38_tiburon,    R.raw.s39_tortuga,
            R.raw.s40_tortuga_sea};

    /**
     * Raw sounds with the n prefix, a second clip per animal, aligned with soundsPrimary by index.
     * Index 13 gives n13_leon next to s13_leon.
     */
    public static final int[] soundsSecondary = {

            R.raw.n0_tiger,     R.raw.n1_gallo,     R.raw.n2_caballo,   R.raw.n3_gato,      R.raw.n4_pavoreal,
            R.raw.n5_jirafa,   R.raw.n6_perro,     R.raw.n7_conejo,    R.raw.n8_vaca,       R.raw.n9_mono,
            R.raw.n10_elefante, R.raw.n11_cangrejo, R.raw.n12_caracol,  R.raw.n13_leon,     R.raw.n14_serpiente,
            R.raw.n15_caballito,R.raw.n16_canario,  R.raw.n17_cerdo,    R.raw.n18_cocodrilo,R.raw.n19_delfin,
            R.raw.n20_espada,   R.raw.n21_duck,     R.raw.n22_estrella,  R.raw.n23_gallina,  R.raw.n24_globo,
            R.raw.n25_gorila,   R.raw.n26_hipopotamo,R.raw.n27_iguana,   R.raw.n28_loro,    R.raw.n29_sos,
            R.raw.n30_oveja,    R.raw.n31_paloma,  R.raw.n32_duck,     R.raw.n33_pollito,  R.raw.n34_pulpo,
            R.raw.n35_rana,     R.raw.n36_raton, R.raw.n37_raya,       R.raw.n38_tiburon, R.raw.n39_tortuga,
            R.raw.n40_tortuga_sea};
}
