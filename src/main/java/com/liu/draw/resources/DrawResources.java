/*
 * Groups the Android drawable and raw-sound resource ids for two drawing modes, fill and follow,
 * into static arrays that callers index by position. No methods are defined. All state is these
 * static fields, set once when the class is initialised, so order and length are the only
 * contract. The fill tables are parallel, one slot per drawing 0 to 40. The follow side has two
 * eleven-entry tables of whole images, plus one sequence array per drawing that lists its part
 * images in order and ends with the finished drawing.
 */
package com.liu.draw.resources;

import com.liu.draw.R;

/**
 * fillEmptyDrawables, fillAllDrawables and fillPartIndexes each have 41 entries, and
 * fillPartDrawables has 41 blocks of 16, which is 656 ids. Drawing n's block starts at n*16, and
 * file part_k sits at n*16+k-1. For example, fill_draw_2_part_04 is at 2*16+3=35. The
 * fillPartIndexes entries are comma-separated strings whose numbers stay within 0 to 15, the
 * offsets inside one block; entry 11 is "-1" instead. To add a drawing, append to all four fill
 * arrays at the same position. fillSoundRaws holds 14 ids, numbered 0 to 13.
 */
public class DrawResources {

	// 填空class
	public static int[] fillEmptyDrawables = {
		R.drawable.fill_draw_0_empty, 
		R.drawable.fill_draw_1_empty,
		R.drawable.fill_draw_2_empty, 
		R.drawable.fill_draw_3_empty,
		R.drawable.fill_draw_4_empty,
		R.drawable.fill_draw_5_empty,
		R.drawable.fill_draw_6_empty,
		R.drawable.fill_draw_7_empty,
		R.drawable.fill_draw_8_empty,
		R.drawable.fill_draw_9_empty,
		R.drawable.fill_draw_10_empty,
		R.drawable.fill_draw_11_empty,
		R.drawable.fill_draw_12_empty,
		R.drawable.fill_draw_13_empty, 
		R.drawable.fill_draw_14_empty,
		R.drawable.fill_draw_15_empty,
		R.drawable.fill_draw_16_empty,
		R.drawable.fill_draw_17_empty,
		R.drawable.fill_draw_18_empty,
		R.drawable.fill_draw_19_empty,
		R.drawable.fill_draw_20_empty,
		R.drawable.fill_draw_21_empty,
		R.drawable.fill_draw_22_empty,
		R.drawable.fill_draw_23_empty,
		R.drawable.fill_draw_24_empty,
		R.drawable.fill_draw_25_empty,
		R.drawable.fill_draw_26_empty,
		R.drawable.fill_draw_27_empty,
		R.drawable.fill_draw_28_empty,
		R.drawable.fill_draw_29_empty,
		R.drawable.fill_draw_30_empty,
		R.drawable.fill_draw_31_empty,
		R.drawable.fill_draw_32_empty,
		R.drawable.fill_draw_33_empty,
		R.drawable.fill_draw_34_empty,
		R.drawable.fill_draw_35_empty,
		R.drawable.fill_draw_36_empty,
		R.drawable.fill_draw_37_empty,
		R.drawable.fill_draw_38_empty,
		R.drawable.fill_draw_39_empty,
		R.drawable.fill_draw_40_empty
		};
	// 填空class
	public static int[] fillAllDrawables = {
		R.drawable.fill_draw_0_all, 
		R.drawable.fill_draw_1_all,
		R.drawable.fill_draw_2_all, 
		R.drawable.fill_draw_3_all,
		R.drawable.fill_draw_4_all,
		R.drawable.fill_draw_5_all,
		R.drawable.fill_draw_6_all,
		R.drawable.fill_draw_7_all,
		R.drawable.fill_draw_8_all,
		R.drawable.fill_draw_9_all,
		R.drawable.fill_draw_10_all,
		R.drawable.fill_draw_11_all,
		R.drawable.fill_draw_12_all,
		R.drawable.fill_draw_13_all, 
		R.drawable.fill_draw_14_all,
		R.drawable.fill_draw_15_all,
		R.drawable.fill_draw_16_all,
		R.drawable.fill_draw_17_all,
		R.drawable.fill_draw_18_all,
		R.drawable.fill_draw_19_all,
		R.drawable.fill_draw_20_all,
		R.drawable.fill_draw_21_all,
		R.drawable.fill_draw_22_all,
		R.drawable.fill_draw_23_all,
		R.drawable.fill_draw_24_all,
		R.drawable.fill_draw_25_all,
		R.drawable.fill_draw_26_all,
		R.drawable.fill_draw_27_all,
		R.drawable.fill_draw_28_all,
		R.drawable.fill_draw_29_all,
		R.drawable.fill_draw_30_all,
		R.drawable.fill_draw_31_all,
		R.drawable.fill_draw_32_all,
		R.drawable.fill_draw_33_all,
		R.drawable.fill_draw_34_all,
		R.drawable.fill_draw_35_all,
		R.drawable.fill_draw_36_all,
		R.drawable.fill_draw_37_all,
		R.drawable.fill_draw_38_all,
		R.drawable.fill_draw_39_all,
		R.drawable.fill_draw_40_all
		};
	// 填空class
	public static String[] fillPartIndexes = {
		"3,15"/*0*/, "3,15"/*1*/,
		"2,3,15"/*2*/, "3"/*3*/,
		"14,15"/*4*/, "0,4,11,15"/*5*/,
		"3,12"/*6*/, "0,4,8"/*7*/,
		"2,3"/*8*/, "0"/*9*/,
		"3"/*10*/, "-1"/*11*/,
		"0,1"/*12*/, "3,12,15"/*13*/,
		"0,4"/*14*/, "0,3,8,11,12,15"/*15*/,
		"0,3,15"/*16*/, "2,3,12"/*17*/,
		"0,1,3,11,14,15"/*18*/, "3,7,12,13,14"/*19*/,
		"0,1,2,3,4,12,13,14,15"/*20*/, "0,2,3,7,12"/*21*/,
		"0,2,12,14"/*22*/, "0,1,4,11,12,15"/*23*/,
		"0,3,12,15"/*24*/, "0,3,4"/*25*/,
		"3,7,8,11"/*26*/, "2,3,13,15"/*27*/,
		"0,4,12,15"/*28*/, "3,7,12"/*29*/,
		"0,3,15"/*30*/, "0,3,12,15"/*31*/,
		"0,3,4,7,12,15"/*32*/, "0,3,12,15"/*33*/,
		"0,3,7"/*34*/, "0,3,7"/*35*/,
		"7,8,11,12,15"/*36*/, "0,1,2,3,12,13,14,15"/*37*/,
		"0,2,3,4,12,15"/*38*/, "2,3,12"/*39*/,
		"3,12,14"/*40*/
		};
	// 填空class
	public static int[] fillPartDrawables = {
		R.drawable.fill_draw_0_part_01, R.drawable.fill_draw_0_part_02, R.drawable.fill_draw_0_part_03, R.drawable.fill_draw_0_part_04,
		R.drawable.fill_draw_0_part_05, R.drawable.fill_draw_0_part_06, R.drawable.fill_draw_0_part_07, R.drawable.fill_draw_0_part_08,
		R.drawable.fill_draw_0_part_09, R.drawable.fill_draw_0_part_10, R.drawable.fill_draw_0_part_11, R.drawable.fill_draw_0_part_12,
		R.drawable.fill_draw_0_part_13, R.drawable.fill_draw_0_part_14, R.drawable.fill_draw_0_part_15, R.drawable.fill_draw_0_part_16,

		R.drawable.fill_draw_1_part_01, R.drawable.fill_draw_1_part_02, R.drawable.fill_draw_1_part_03, R.drawable.fill_draw_1_part_04,
		R.drawable.fill_draw_1_part_05, R.drawable.fill_draw_1_part_06, R.drawable.fill_draw_1_part_07, R.drawable.fill_draw_1_part_08,
		R.drawable.fill_draw_1_part_09, R.drawable.fill_draw_1_part_10, R.drawable.fill_draw_1_part_11, R.drawable.fill_draw_1_part_12,
		R.drawable.fill_draw_1_part_13, R.drawable.fill_draw_1_part_14, R.drawable.fill_draw_1_part_15, R.drawable.fill_draw_1_part_16,

		R.drawable.fill_draw_2_part_01, R.drawable.fill_draw_2_part_02, R.drawable.fill_draw_2_part_03, R.drawable.fill_draw_2_part_04,
		R.drawable.fill_draw_2_part_05, R.drawable.fill_draw_2_part_06, R.drawable.fill_draw_2_part_07, R.drawable.fill_draw_2_part_08,
		R.drawable.fill_draw_2_part_09, R.drawable.fill_draw_2_part_10, R.drawable.fill_draw_2_part_11, R.drawable.fill_draw_2_part_12,
		R.drawable.fill_draw_2_part_13, R.drawable.fill_draw_2_part_14, R.drawable.fill_draw_2_part_15, R.drawable.fill_draw_2_part_16,

		R.drawable.fill_draw_3_part_01, R.drawable.fill_draw_3_part_02, R.drawable.fill_draw_3_part_03, R.drawable.fill_draw_3_part_04,
		R.drawable.fill_draw_3_part_05, R.drawable.fill_draw_3_part_06, R.drawable.fill_draw_3_part_07, R.drawable.fill_draw_3_part_08,
		R.drawable.fill_draw_3_part_09, R.drawable.fill_draw_3_part_10, R.drawable.fill_draw_3_part_11, R.drawable.fill_draw_3_part_12,
		R.drawable.fill_draw_3_part_13, R.drawable.fill_draw_3_part_14, R.drawable.fill_draw_3_part_15, R.drawable.fill_draw_3_part_16,

		R.drawable.fill_draw_4_part_01, R.drawable.fill_draw_4_part_02, R.drawable.fill_draw_4_part_03, R.drawable.fill_draw_4_part_04,
		R.drawable.fill_draw_4_part_05, R.drawable.fill_draw_4_part_06, R.drawable.fill_draw_4_part_07, R.drawable.fill_draw_4_part_08,
		R.drawable.fill_draw_4_part_09, R.drawable.fill_draw_4_part_10, R.drawable.fill_draw_4_part_11, R.drawable.fill_draw_4_part_12,
		R.drawable.fill_draw_4_part_13, R.drawable.fill_draw_4_part_14, R.drawable.fill_draw_4_part_15, R.drawable.fill_draw_4_part_16,

		R.drawable.fill_draw_5_part_01, R.drawable.fill_draw_5_part_02, R.drawable.fill_draw_5_part_03, R.drawable.fill_draw_5_part_04,
		R.drawable.fill_draw_5_part_05, R.drawable.fill_draw_5_part_06, R.drawable.fill_draw_5_part_07, R.drawable.fill_draw_5_part_08,
		R.drawable.fill_draw_5_part_09, R.drawable.fill_draw_5_part_10, R.drawable.fill_draw_5_part_11, R.drawable.fill_draw_5_part_12,
		R.drawable.fill_draw_5_part_13, R.drawable.fill_draw_5_part_14, R.drawable.fill_draw_5_part_15, R.drawable.fill_draw_5_part_16,

		R.drawable.fill_draw_6_part_01, R.drawable.fill_draw_6_part_02, R.drawable.fill_draw_6_part_03, R.drawable.fill_draw_6_part_04,
		R.drawable.fill_draw_6_part_05, R.drawable.fill_draw_6_part_06, R.drawable.fill_draw_6_part_07, R.drawable.fill_draw_6_part_08,
		R.drawable.fill_draw_6_part_09, R.drawable.fill_draw_6_part_10, R.drawable.fill_draw_6_part_11, R.drawable.fill_draw_6_part_12,
		R.drawable.fill_draw_6_part_13, R.drawable.fill_draw_6_part_14, R.drawable.fill_draw_6_part_15, R.drawable.fill_draw_6_part_16,

		R.drawable.fill_draw_7_part_01, R.drawable.fill_draw_7_part_02, R.drawable.fill_draw_7_part_03, R.drawable.fill_draw_7_part_04,
		R.drawable.fill_draw_7_part_05, R.drawable.fill_draw_7_part_06, R.drawable.fill_draw_7_part_07, R.drawable.fill_draw_7_part_08,
		R.drawable.fill_draw_7_part_09, R.drawable.fill_draw_7_part_10, R.drawable.fill_draw_7_part_11, R.drawable.fill_draw_7_part_12,
		R.drawable.fill_draw_7_part_13, R.drawable.fill_draw_7_part_14, R.drawable.fill_draw_7_part_15, R.drawable.fill_draw_7_part_16,

		R.drawable.fill_draw_8_part_01, R.drawable.fill_draw_8_part_02, R.drawable.fill_draw_8_part_03, R.drawable.fill_draw_8_part_04,
		R.drawable.fill_draw_8_part_05, R.drawable.fill_draw_8_part_06, R.drawable.fill_draw_8_part_07, R.drawable.fill_draw_8_part_08,
		R.drawable.fill_draw_8_part_09, R.drawable.fill_draw_8_part_10, R.drawable.fill_draw_8_part_11, R.drawable.fill_draw_8_part_12,
		R.drawable.fill_draw_8_part_13, R.drawable.fill_draw_8_part_14, R.drawable.fill_draw_8_part_15, R.drawable.fill_draw_8_part_16,

		R.drawable.fill_draw_9_part_01, R.drawable.fill_draw_9_part_02, R.drawable.fill_draw_9_part_03, R.drawable.fill_draw_9_part_04,
		R.drawable.fill_draw_9_part_05, R.drawable.fill_draw_9_part_06, R.drawable.fill_draw_9_part_07, R.drawable.fill_draw_9_part_08,
		R.drawable.fill_draw_9_part_09, R.drawable.fill_draw_9_part_10, R.drawable.fill_draw_9_part_11, R.drawable.fill_draw_9_part_12,
		R.drawable.fill_draw_9_part_13, R.drawable.fill_draw_9_part_14, R.drawable.fill_draw_9_part_15, R.drawable.fill_draw_9_part_16,

		R.drawable.fill_draw_10_part_01, R.drawable.fill_draw_10_part_02, R.drawable.fill_draw_10_part_03, R.drawable.fill_draw_10_part_04,
		R.drawable.fill_draw_10_part_05, R.drawable.fill_draw_10_part_06, R.drawable.fill_draw_10_part_07, R.drawable.fill_draw_10_part_08,
		R.drawable.fill_draw_10_part_09, R.drawable.fill_draw_10_part_10, R.drawable.fill_draw_10_part_11, R.drawable.fill_draw_10_part_12,
		R.drawable.fill_draw_10_part_13, R.drawable.fill_draw_10_part_14, R.drawable.fill_draw_10_part_15, R.drawable.fill_draw_10_part_16,

		R.drawable.fill_draw_11_part_01, R.drawable.fill_draw_11_part_02, R.drawable.fill_draw_11_part_03, R.drawable.fill_draw_11_part_04,
		R.drawable.fill_draw_11_part_05, R.drawable.fill_draw_11_part_06, R.drawable.fill_draw_11_part_07, R.drawable.fill_draw_11_part_08,
		R.drawable.fill_draw_11_part_09, R.drawable.fill_draw_11_part_10, R.drawable.fill_draw_11_part_11, R.drawable.fill_draw_11_part_12,
		R.drawable.fill_draw_11_part_13, R.drawable.fill_draw_11_part_14, R.drawable.fill_draw_11_part_15, R.drawable.fill_draw_11_part_16,

		R.drawable.fill_draw_12_part_01, R.drawable.fill_draw_12_part_02, R.drawable.fill_draw_12_part_03, R.drawable.fill_draw_12_part_04,
		R.drawable.fill_draw_12_part_05, R.drawable.fill_draw_12_part_06, R.drawable.fill_draw_12_part_07, R.drawable.fill_draw_12_part_08,
		R.drawable.fill_draw_12_part_09, R.drawable.fill_draw_12_part_10, R.drawable.fill_draw_12_part_11, R.drawable.fill_draw_12_part_12,
		R.drawable.fill_draw_12_part_13, R.drawable.fill_draw_12_part_14, R.drawable.fill_draw_12_part_15, R.drawable.fill_draw_12_part_16,

		R.drawable.fill_draw_13_part_01, R.drawable.fill_draw_13_part_02, R.drawable.fill_draw_13_part_03, R.drawable.fill_draw_13_part_04,
		R.drawable.fill_draw_13_part_05, R.drawable.fill_draw_13_part_06, R.drawable.fill_draw_13_part_07, R.drawable.fill_draw_13_part_08,
		R.drawable.fill_draw_13_part_09, R.drawable.fill_draw_13_part_10, R.drawable.fill_draw_13_part_11, R.drawable.fill_draw_13_part_12,
		R.drawable.fill_draw_13_part_13, R.drawable.fill_draw_13_part_14, R.drawable.fill_draw_13_part_15, R.drawable.fill_draw_13_part_16,

		R.drawable.fill_draw_14_part_01, R.drawable.fill_draw_14_part_02, R.drawable.fill_draw_14_part_03, R.drawable.fill_draw_14_part_04,
		R.drawable.fill_draw_14_part_05, R.drawable.fill_draw_14_part_06, R.drawable.fill_draw_14_part_07, R.drawable.fill_draw_14_part_08,
		R.drawable.fill_draw_14_part_09, R.drawable.fill_draw_14_part_10, R.drawable.fill_draw_14_part_11, R.drawable.fill_draw_14_part_12,
		R.drawable.fill_draw_14_part_13, R.drawable.fill_draw_14_part_14, R.drawable.fill_draw_14_part_15, R.drawable.fill_draw_14_part_16,

		R.drawable.fill_draw_15_part_01, R.drawable.fill_draw_15_part_02, R.drawable.fill_draw_15_part_03, R.drawable.fill_draw_15_part_04,
		R.drawable.fill_draw_15_part_05, R.drawable.fill_draw_15_part_06, R.drawable.fill_draw_15_part_07, R.drawable.fill_draw_15_part_08,
		R.drawable.fill_draw_15_part_09, R.drawable.fill_draw_15_part_10, R.drawable.fill_draw_15_part_11, R.drawable.fill_draw_15_part_12,
		R.drawable.fill_draw_15_part_13, R.drawable.fill_draw_15_part_14, R.drawable.fill_draw_15_part_15, R.drawable.fill_draw_15_part_16,

		R.drawable.fill_draw_16_part_01, R.drawable.fill_draw_16_part_02, R.drawable.fill_draw_16_part_03, R.drawable.fill_draw_16_part_04,
		R.drawable.fill_draw_16_part_05, R.drawable.fill_draw_16_part_06, R.drawable.fill_draw_16_part_07, R.drawable.fill_draw_16_part_08,
		R.drawable.fill_draw_16_part_09, R.drawable.fill_draw_16_part_10, R.drawable.fill_draw_16_part_11, R.drawable.fill_draw_16_part_12,
		R.drawable.fill_draw_16_part_13, R.drawable.fill_draw_16_part_14, R.drawable.fill_draw_16_part_15, R.drawable.fill_draw_16_part_16,

		R.drawable.fill_draw_17_part_01, R.drawable.fill_draw_17_part_02, R.drawable.fill_draw_17_part_03, R.drawable.fill_draw_17_part_04,
		R.drawable.fill_draw_17_part_05, R.drawable.fill_draw_17_part_06, R.drawable.fill_draw_17_part_07, R.drawable.fill_draw_17_part_08,
		R.drawable.fill_draw_17_part_09, R.drawable.fill_draw_17_part_10, R.drawable.fill_draw_17_part_11, R.drawable.fill_draw_17_part_12,
		R.drawable.fill_draw_17_part_13, R.drawable.fill_draw_17_part_14, R.drawable.fill_draw_17_part_15, R.drawable.fill_draw_17_part_16,

		R.drawable.fill_draw_18_part_01, R.drawable.fill_draw_18_part_02, R.drawable.fill_draw_18_part_03, R.drawable.fill_draw_18_part_04,
		R.drawable.fill_draw_18_part_05, R.drawable.fill_draw_18_part_06, R.drawable.fill_draw_18_part_07, R.drawable.fill_draw_18_part_08,
		R.drawable.fill_draw_18_part_09, R.drawable.fill_draw_18_part_10, R.drawable.fill_draw_18_part_11, R.drawable.fill_draw_18_part_12,
		R.drawable.fill_draw_18_part_13, R.drawable.fill_draw_18_part_14, R.drawable.fill_draw_18_part_15, R.drawable.fill_draw_18_part_16,

		R.drawable.fill_draw_19_part_01, R.drawable.fill_draw_19_part_02, R.drawable.fill_draw_19_part_03, R.drawable.fill_draw_19_part_04,
		R.drawable.fill_draw_19_part_05, R.drawable.fill_draw_19_part_06, R.drawable.fill_draw_19_part_07, R.drawable.fill_draw_19_part_08,
		R.drawable.fill_draw_19_part_09, R.drawable.fill_draw_19_part_10, R.drawable.fill_draw_19_part_11, R.drawable.fill_draw_19_part_12,
		R.drawable.fill_draw_19_part_13, R.drawable.fill_draw_19_part_14, R.drawable.fill_draw_19_part_15, R.drawable.fill_draw_19_part_16,

		R.drawable.fill_draw_20_part_01, R.drawable.fill_draw_20_part_02, R.drawable.fill_draw_20_part_03, R.drawable.fill_draw_20_part_04,
		R.drawable.fill_draw_20_part_05, R.drawable.fill_draw_20_part_06, R.drawable.fill_draw_20_part_07, R.drawable.fill_draw_20_part_08,
		R.drawable.fill_draw_20_part_09, R.drawable.fill_draw_20_part_10, R.drawable.fill_draw_20_part_11, R.drawable.fill_draw_20_part_12,
		R.drawable.fill_draw_20_part_13, R.drawable.fill_draw_20_part_14, R.drawable.fill_draw_20_part_15, R.drawable.fill_draw_20_part_16,

		R.drawable.fill_draw_21_part_01, R.drawable.fill_draw_21_part_02, R.drawable.fill_draw_21_part_03, R.drawable.fill_draw_21_part_04,
		R.drawable.fill_draw_21_part_05, R.drawable.fill_draw_21_part_06, R.drawable.fill_draw_21_part_07, R.drawable.fill_draw_21_part_08,
		R.drawable.fill_draw_21_part_09, R.drawable.fill_draw_21_part_10, R.drawable.fill_draw_21_part_11, R.drawable.fill_draw_21_part_12,
		R.drawable.fill_draw_21_part_13, R.drawable.fill_draw_21_part_14, R.drawable.fill_draw_21_part_15, R.drawable.fill_draw_21_part_16,

		R.drawable.fill_draw_22_part_01, R.drawable.fill_draw_22_part_02, R.drawable.fill_draw_22_part_03, R.drawable.fill_draw_22_part_04,
		R.drawable.fill_draw_22_part_05, R.drawable.fill_draw_22_part_06, R.drawable.fill_draw_22_part_07, R.drawable.fill_draw_22_part_08,
		R.drawable.fill_draw_22_part_09, R.drawable.fill_draw_22_part_10, R.drawable.fill_draw_22_part_11, R.drawable.fill_draw_22_part_12,
		R.drawable.fill_draw_22_part_13, R.drawable.fill_draw_22_part_14, R.drawable.fill_draw_22_part_15, R.drawable.fill_draw_22_part_16,

		R.drawable.fill_draw_23_part_01, R.drawable.fill_draw_23_part_02, R.drawable.fill_draw_23_part_03, R.drawable.fill_draw_23_part_04,
		R.drawable.fill_draw_23_part_05, R.drawable.fill_draw_23_part_06, R.drawable.fill_draw_23_part_07, R.drawable.fill_draw_23_part_08,
		R.drawable.fill_draw_23_part_09, R.drawable.fill_draw_23_part_10, R.drawable.fill_draw_23_part_11, R.drawable.fill_draw_23_part_12,
		R.drawable.fill_draw_23_part_13, R.drawable.fill_draw_23_part_14, R.drawable.fill_draw_23_part_15, R.drawable.fill_draw_23_part_16,

		R.drawable.fill_draw_24_part_01, R.drawable.fill_draw_24_part_02, R.drawable.fill_draw_24_part_03, R.drawable.fill_draw_24_part_04,
		R.drawable.fill_draw_24_part_05, R.drawable.fill_draw_24_part_06, R.drawable.fill_draw_24_part_07, R.drawable.fill_draw_24_part_08,
		R.drawable.fill_draw_24_part_09, R.drawable.fill_draw_24_part_10, R.drawable.fill_draw_24_part_11, R.drawable.fill_draw_24_part_12,
		R.drawable.fill_draw_24_part_13, R.drawable.fill_draw_24_part_14, R.drawable.fill_draw_24_part_15, R.drawable.fill_draw_24_part_16,

		R.drawable.fill_draw_25_part_01, R.drawable.fill_draw_25_part_02, R.drawable.fill_draw_25_part_03, R.drawable.fill_draw_25_part_04,
		R.drawable.fill_draw_25_part_05, R.drawable.fill_draw_25_part_06, R.drawable.fill_draw_25_part_07, R.drawable.fill_draw_25_part_08,
		R.drawable.fill_draw_25_part_09, R.drawable.fill_draw_25_part_10, R.drawable.fill_draw_25_part_11, R.drawable.fill_draw_25_part_12,
		R.drawable.fill_draw_25_part_13, R.drawable.fill_draw_25_part_14, R.drawable.fill_draw_25_part_15, R.drawable.fill_draw_25_part_16,

		R.drawable.fill_draw_26_part_01, R.drawable.fill_draw_26_part_02, R.drawable.fill_draw_26_part_03, R.drawable.fill_draw_26_part_04,
		R.drawable.fill_draw_26_part_05, R.drawable.fill_draw_26_part_06, R.drawable.fill_draw_26_part_07, R.drawable.fill_draw_26_part_08,
		R.drawable.fill_draw_26_part_09, R.drawable.fill_draw_26_part_10, R.drawable.fill_draw_26_part_11, R.drawable.fill_draw_26_part_12,
		R.drawable.fill_draw_26_part_13, R.drawable.fill_draw_26_part_14, R.drawable.fill_draw_26_part_15, R.drawable.fill_draw_26_part_16,

		R.drawable.fill_draw_27_part_01, R.drawable.fill_draw_27_part_02, R.drawable.fill_draw_27_part_03, R.drawable.fill_draw_27_part_04,
		R.drawable.fill_draw_27_part_05, R.drawable.fill_draw_27_part_06, R.drawable.fill_draw_27_part_07, R.drawable.fill_draw_27_part_08,
		R.drawable.fill_draw_27_part_09, R.drawable.fill_draw_27_part_10, R.drawable.fill_draw_27_part_11, R.drawable.fill_draw_27_part_12,
		R.drawable.fill_draw_27_part_13, R.drawable.fill_draw_27_part_14, R.drawable.fill_draw_27_part_15, R.drawable.fill_draw_27_part_16,

		R.drawable.fill_draw_28_part_01, R.drawable.fill_draw_28_part_02, R.drawable.fill_draw_28_part_03, R.drawable.fill_draw_28_part_04,
		R.drawable.fill_draw_28_part_05, R.drawable.fill_draw_28_part_06, R.drawable.fill_draw_28_part_07, R.drawable.fill_draw_28_part_08,
		R.drawable.fill_draw_28_part_09, R.drawable.fill_draw_28_part_10, R.drawable.fill_draw_28_part_11, R.drawable.fill_draw_28_part_12,
		R.drawable.fill_draw_28_part_13, R.drawable.fill_draw_28_part_14, R.drawable.fill_draw_28_part_15, R.drawable.fill_draw_28_part_16,

		R.drawable.fill_draw_29_part_01, R.drawable.fill_draw_29_part_02, R.drawable.fill_draw_29_part_03, R.drawable.fill_draw_29_part_04,
		R.drawable.fill_draw_29_part_05, R.drawable.fill_draw_29_part_06, R.drawable.fill_draw_29_part_07, R.drawable.fill_draw_29_part_08,
		R.drawable.fill_draw_29_part_09, R.drawable.fill_draw_29_part_10, R.drawable.fill_draw_29_part_11, R.drawable.fill_draw_29_part_12,
		R.drawable.fill_draw_29_part_13, R.drawable.fill_draw_29_part_14, R.drawable.fill_draw_29_part_15, R.drawable.fill_draw_29_part_16,

		R.drawable.fill_draw_30_part_01, R.drawable.fill_draw_30_part_02, R.drawable.fill_draw_30_part_03, R.drawable.fill_draw_30_part_04,
		R.drawable.fill_draw_30_part_05, R.drawable.fill_draw_30_part_06, R.drawable.fill_draw_30_part_07, R.drawable.fill_draw_30_part_08,
		R.drawable.fill_draw_30_part_09, R.drawable.fill_draw_30_part_10, R.drawable.fill_draw_30_part_11, R.drawable.fill_draw_30_part_12,
		R.drawable.fill_draw_30_part_13, R.drawable.fill_draw_30_part_14, R.drawable.fill_draw_30_part_15, R.drawable.fill_draw_30_part_16,

		R.drawable.fill_draw_31_part_01, R.drawable.fill_draw_31_part_02, R.drawable.fill_draw_31_part_03, R.drawable.fill_draw_31_part_04,
		R.drawable.fill_draw_31_part_05, R.drawable.fill_draw_31_part_06, R.drawable.fill_draw_31_part_07, R.drawable.fill_draw_31_part_08,
		R.drawable.fill_draw_31_part_09, R.drawable.fill_draw_31_part_10, R.drawable.fill_draw_31_part_11, R.drawable.fill_draw_31_part_12,
		R.drawable.fill_draw_31_part_13, R.drawable.fill_draw_31_part_14, R.drawable.fill_draw_31_part_15, R.drawable.fill_draw_31_part_16,

		R.drawable.fill_draw_32_part_01, R.drawable.fill_draw_32_part_02, R.drawable.fill_draw_32_part_03, R.drawable.fill_draw_32_part_04,
		R.drawable.fill_draw_32_part_05, R.drawable.fill_draw_32_part_06, R.drawable.fill_draw_32_part_07, R.drawable.fill_draw_32_part_08,
		R.drawable.fill_draw_32_part_09, R.drawable.fill_draw_32_part_10, R.drawable.fill_draw_32_part_11, R.drawable.fill_draw_32_part_12,
		R.drawable.fill_draw_32_part_13, R.drawable.fill_draw_32_part_14, R.drawable.fill_draw_32_part_15, R.drawable.fill_draw_32_part_16,

		R.drawable.fill_draw_33_part_01, R.drawable.fill_draw_33_part_02, R.drawable.fill_draw_33_part_03, R.drawable.fill_draw_33_part_04,
		R.drawable.fill_draw_33_part_05, R.drawable.fill_draw_33_part_06, R.drawable.fill_draw_33_part_07, R.drawable.fill_draw_33_part_08,
		R.drawable.fill_draw_33_part_09, R.drawable.fill_draw_33_part_10, R.drawable.fill_draw_33_part_11, R.drawable.fill_draw_33_part_12,
		R.drawable.fill_draw_33_part_13, R.drawable.fill_draw_33_part_14, R.drawable.fill_draw_33_part_15, R.drawable.fill_draw_33_part_16,

		R.drawable.fill_draw_34_part_01, R.drawable.fill_draw_34_part_02, R.drawable.fill_draw_34_part_03, R.drawable.fill_draw_34_part_04,
		R.drawable.fill_draw_34_part_05, R.drawable.fill_draw_34_part_06, R.drawable.fill_draw_34_part_07, R.drawable.fill_draw_34_part_08,
		R.drawable.fill_draw_34_part_09, R.drawable.fill_draw_34_part_10, R.drawable.fill_draw_34_part_11, R.drawable.fill_draw_34_part_12,
		R.drawable.fill_draw_34_part_13, R.drawable.fill_draw_34_part_14, R.drawable.fill_draw_34_part_15, R.drawable.fill_draw_34_part_16,

		R.drawable.fill_draw_35_part_01, R.drawable.fill_draw_35_part_02, R.drawable.fill_draw_35_part_03, R.drawable.fill_draw_35_part_04,
		R.drawable.fill_draw_35_part_05, R.drawable.fill_draw_35_part_06, R.drawable.fill_draw_35_part_07, R.drawable.fill_draw_35_part_08,
		R.drawable.fill_draw_35_part_09, R.drawable.fill_draw_35_part_10, R.drawable.fill_draw_35_part_11, R.drawable.fill_draw_35_part_12,
		R.drawable.fill_draw_35_part_13, R.drawable.fill_draw_35_part_14, R.drawable.fill_draw_35_part_15, R.drawable.fill_draw_35_part_16,

		R.drawable.fill_draw_36_part_01, R.drawable.fill_draw_36_part_02, R.drawable.fill_draw_36_part_03, R.drawable.fill_draw_36_part_04,
		R.drawable.fill_draw_36_part_05, R.drawable.fill_draw_36_part_06, R.drawable.fill_draw_36_part_07, R.drawable.fill_draw_36_part_08,
		R.drawable.fill_draw_36_part_09, R.drawable.fill_draw_36_part_10, R.drawable.fill_draw_36_part_11, R.drawable.fill_draw_36_part_12,
		R.drawable.fill_draw_36_part_13, R.drawable.fill_draw_36_part_14, R.drawable.fill_draw_36_part_15, R.drawable.fill_draw_36_part_16,

		R.drawable.fill_draw_37_part_01, R.drawable.fill_draw_37_part_02, R.drawable.fill_draw_37_part_03, R.drawable.fill_draw_37_part_04,
		R.drawable.fill_draw_37_part_05, R.drawable.fill_draw_37_part_06, R.drawable.fill_draw_37_part_07, R.drawable.fill_draw_37_part_08,
		R.drawable.fill_draw_37_part_09, R.drawable.fill_draw_37_part_10, R.drawable.fill_draw_37_part_11, R.drawable.fill_draw_37_part_12,
		R.drawable.fill_draw_37_part_13, R.drawable.fill_draw_37_part_14, R.drawable.fill_draw_37_part_15, R.drawable.fill_draw_37_part_16,

		R.drawable.fill_draw_38_part_01, R.drawable.fill_draw_38_part_02, R.drawable.fill_draw_38_part_03, R.drawable.fill_draw_38_part_04,
		R.drawable.fill_draw_38_part_05, R.drawable.fill_draw_38_part_06, R.drawable.fill_draw_38_part_07, R.drawable.fill_draw_38_part_08,
		R.drawable.fill_draw_38_part_09, R.drawable.fill_draw_38_part_10, R.drawable.fill_draw_38_part_11, R.drawable.fill_draw_38_part_12,
		R.drawable.fill_draw_38_part_13, R.drawable.fill_draw_38_part_14, R.drawable.fill_draw_38_part_15, R.drawable.fill_draw_38_part_16,

		R.drawable.fill_draw_39_part_01, R.drawable.fill_draw_39_part_02, R.drawable.fill_draw_39_part_03, R.drawable.fill_draw_39_part_04,
		R.drawable.fill_draw_39_part_05, R.drawable.fill_draw_39_part_06, R.drawable.fill_draw_39_part_07, R.drawable.fill_draw_39_part_08,
		R.drawable.fill_draw_39_part_09, R.drawable.fill_draw_39_part_10, R.drawable.fill_draw_39_part_11, R.drawable.fill_draw_39_part_12,
		R.drawable.fill_draw_39_part_13, R.drawable.fill_draw_39_part_14, R.drawable.fill_draw_39_part_15, R.drawable.fill_draw_39_part_16,

		R.drawable.fill_draw_40_part_01, R.drawable.fill_draw_40_part_02, R.drawable.fill_draw_40_part_03, R.drawable.fill_draw_40_part_04,
		R.drawable.fill_draw_40_part_05, R.drawable.fill_draw_40_part_06, R.drawable.fill_draw_40_part_07, R.drawable.fill_draw_40_part_08,
		R.drawable.fill_draw_40_part_09, R.drawable.fill_draw_40_part_10, R.drawable.fill_draw_40_part_11, R.drawable.fill_draw_40_part_12,
		R.drawable.fill_draw_40_part_13, R.drawable.fill_draw_40_part_14, R.drawable.fill_draw_40_part_15, R.drawable.fill_draw_40_part_16

	};
	
	/**
	 * 填空语音文件
	 */
	public static final int[] fillSoundRaws = {
			R.raw.fill_draw_sound0,
			R.raw.fill_draw_sound1,
			R.raw.fill_draw_sound2,
			R.raw.fill_draw_sound3,
			R.raw.fill_draw_sound4,
			R.raw.fill_draw_sound5,
			R.raw.fill_draw_sound6,
			R.raw.fill_draw_sound7,
			R.raw.fill_draw_sound8,
			R.raw.fill_draw_sound9,
			R.raw.fill_draw_sound10,
			R.raw.fill_draw_sound11,
			R.raw.fill_draw_sound12,
			R.raw.fill_draw_sound13
	};

	// ---------------------------------- 追随 -----------------------------
	// 追随class
	public static final int[] followAllDrawables = {
		R.drawable.follow_draw_1_all, R.drawable.follow_draw_2_all, R.drawable.follow_draw_3_all, 
		R.drawable.follow_draw_4_all, R.drawable.follow_draw_5_all, R.drawable.follow_draw_6_all,
		R.drawable.follow_draw_7_all, R.drawable.follow_draw_8_all, R.drawable.follow_draw_9_all,
		R.drawable.follow_draw_10_all, R.drawable.follow_draw_11_all
	};
	
	// 追随class
	public static final int[] coverAllDrawables = {
		R.drawable.cover_draw_1_all, R.drawable.cover_draw_2_all, R.drawable.cover_draw_3_all, 
		R.drawable.cover_draw_4_all, R.drawable.cover_draw_5_all, R.drawable.cover_draw_6_all,
		R.drawable.cover_draw_7_all, R.drawable.cover_draw_8_all, R.drawable.cover_draw_9_all,
		R.drawable.cover_draw_10_all, R.drawable.cover_draw_11_all
	};
	
	/**
	 * Follow drawing 1's sequence: its eight part images in file order, then its finished image
	 * last, for nine entries. Names count from 1 but the indexes count from 0, so part_1 is at
	 * index 0 and part_8 at index 7. The finished image is at index 8, which equals both the part
	 * count and length minus one. That last id is the same resource as followAllDrawables[0],
	 * because follow_draw_1_all is the first entry there. No separate count is stored, so the
	 * array length is the only record of how many parts exist.
	 */
	public static final int[] followDraw1Parts = {
		R.drawable.follow_draw_1_part_1, R.drawable.follow_draw_1_part_2, 
		R.drawable.follow_draw_1_part_3, R.drawable.follow_draw_1_part_4,
		R.drawable.follow_draw_1_part_5, R.drawable.follow_draw_1_part_6,
		R.drawable.follow_draw_1_part_7, R.drawable.follow_draw_1_part_8,
		R.drawable.follow_draw_1_all
	};

	/**
	 * Follow drawing 2 has six parts and then its finished image, so the array holds seven
	 * entries. Part_k sits at index k-1, so part_6 is at index 5 and the finished image at index
	 * 6. That final id matches followAllDrawables[1]. The sequence lengths differ from drawing to
	 * drawing, so code that walks a sequence must use this array's own length rather than a shared
	 * constant. Taking the length of drawing 1's array (nine) here would run past index 6.
	 */
	public static final int[] followDraw2Parts = {
		R.drawable.follow_draw_2_part_1, R.drawable.follow_draw_2_part_2, 
		R.drawable.follow_draw_2_part_3, R.drawable.follow_draw_2_part_4,
		R.drawable.follow_draw_2_part_5, R.drawable.follow_draw_2_part_6,
		R.drawable.follow_draw_2_all
	};

	/**
	 * Follow drawing 3 has the longest sequence in the group: ten parts, part_1 through part_10,
	 * then its finished image, for eleven entries. Part_10 is at index 9 and the finished image at
	 * index 10. That last entry is the same id as followAllDrawables[2]. Because the declaration
	 * is final, no other array can be assigned to this field. Its elements can still be
	 * overwritten through the public reference, and a caller doing so would change the sequence
	 * for every later reader.
	 */
	public static final int[] followDraw3Parts = {
		R.drawable.follow_draw_3_part_1, R.drawable.follow_draw_3_part_2, 
		R.drawable.follow_draw_3_part_3, R.drawable.follow_draw_3_part_4,
		R.drawable.follow_draw_3_part_5, R.drawable.follow_draw_3_part_6,
		R.drawable.follow_draw_3_part_7, R.drawable.follow_draw_3_part_8,
		R.drawable.follow_draw_3_part_9, R.drawable.follow_draw_3_part_10,
		R.drawable.follow_draw_3_all
	};

	/**
	 * Follow drawing 4 has four parts and then its finished image, five entries in all, so indexes
	 * run from 0 to 4. The finished image at index 4 is followAllDrawables[3]. This is one of two
	 * shortest sequences; drawing 11 has the same length. Loop bounds written for a longer drawing
	 * would fail with an ArrayIndexOutOfBoundsException at index 5.
	 */
	public static final int[] followDraw4Parts = {
		R.drawable.follow_draw_4_part_1, R.drawable.follow_draw_4_part_2, 
		R.drawable.follow_draw_4_part_3, R.drawable.follow_draw_4_part_4,
		R.drawable.follow_draw_4_all
	};

	/**
	 * Follow drawing 5 has five parts, part_1 to part_5 at indexes 0 to 4, then its finished image
	 * at index 5, for six entries. That last id matches followAllDrawables[4]. Drawings 5, 6 and 7
	 * all share this length of six, but only the sizes are alike. Each array refers to that
	 * drawing's own resources, so swapping fields would show another drawing's parts.
	 */
	public static final int[] followDraw5Parts = {
		R.drawable.follow_draw_5_part_1, R.drawable.follow_draw_5_part_2, 
		R.drawable.follow_draw_5_part_3, R.drawable.follow_draw_5_part_4,
		R.drawable.follow_draw_5_part_5,
		R.drawable.follow_draw_5_all
	};

	/**
	 * Follow drawing 6 has five parts and then its finished image, six entries, with the finished
	 * image at index 5. That id is followAllDrawables[5]. The last position always repeats the
	 * finished image, so showing indexes 0 through length minus two gives only the parts.
	 * Including the last index adds the complete picture after them.
	 */
	public static final int[] followDraw6Parts = {
		R.drawable.follow_draw_6_part_1, R.drawable.follow_draw_6_part_2, 
		R.drawable.follow_draw_6_part_3, R.drawable.follow_draw_6_part_4,
		R.drawable.follow_draw_6_part_5,
		R.drawable.follow_draw_6_all
	};

	/**
	 * Follow drawing 7 has five parts, indexes 0 to 4, then its finished image at index 5, for six
	 * entries. The finished image is followAllDrawables[6]. Adding a part for this drawing means
	 * inserting the new id before follow_draw_7_all. If it is appended after it, the finished
	 * image no longer sits last, and the rule that the last index equals the part count breaks.
	 */
	public static final int[] followDraw7Parts = {
		R.drawable.follow_draw_7_part_1, R.drawable.follow_draw_7_part_2, 
		R.drawable.follow_draw_7_part_3, R.drawable.follow_draw_7_part_4,
		R.drawable.follow_draw_7_part_5,
		R.drawable.follow_draw_7_all
	};

	/**
	 * Follow drawing 8 has eight parts, part_1 to part_8 at indexes 0 to 7, then its finished
	 * image at index 8, for nine entries. That last id equals followAllDrawables[7]. Drawings 1, 8
	 * and 10 all have this length. Parts 5 to 8 are listed one per line here, but layout has no
	 * effect: only the order of ids in the initialiser sets their indexes.
	 */
	public static final int[] followDraw8Parts = {
		R.drawable.follow_draw_8_part_1, R.drawable.follow_draw_8_part_2, 
		R.drawable.follow_draw_8_part_3, R.drawable.follow_draw_8_part_4,
		R.drawable.follow_draw_8_part_5,
		R.drawable.follow_draw_8_part_6,
		R.drawable.follow_draw_8_part_7,
		R.drawable.follow_draw_8_part_8,
		R.drawable.follow_draw_8_all
	};

	/**
	 * Follow drawing 9 has six parts at indexes 0 to 5 and then its finished image at index 6,
	 * seven entries in total, the same length as drawing 2. The finished image is
	 * followAllDrawables[8]. The ids are generated constants in R, so renaming or removing any of
	 * these image resources stops this class from compiling. Nothing here fails later at run time
	 * because of that.
	 */
	public static final int[] followDraw9Parts = {
		R.drawable.follow_draw_9_part_1, R.drawable.follow_draw_9_part_2, 
		R.drawable.follow_draw_9_part_3, R.drawable.follow_draw_9_part_4,
		R.drawable.follow_draw_9_part_5,
		R.drawable.follow_draw_9_part_6,
		R.drawable.follow_draw_9_all
	};

	/**
	 * Follow drawing 10 has eight parts, part_1 to part_8 at indexes 0 to 7, then its finished
	 * image at index 8, for nine entries. That id is followAllDrawables[9]. The digit in each
	 * field name is one more than the matching index in followAllDrawables and coverAllDrawables.
	 * So followDraw10Parts belongs with entry 9 of both tables.
	 */
	public static final int[] followDraw10Parts = {
		R.drawable.follow_draw_10_part_1, R.drawable.follow_draw_10_part_2, 
		R.drawable.follow_draw_10_part_3, R.drawable.follow_draw_10_part_4,
		R.drawable.follow_draw_10_part_5,
		R.drawable.follow_draw_10_part_6,
		R.drawable.follow_draw_10_part_7,
		R.drawable.follow_draw_10_part_8,
		R.drawable.follow_draw_10_all
	};

	/**
	 * Follow drawing 11 closes the group with four parts at indexes 0 to 3 and its finished image
	 * at index 4, five entries. That id is followAllDrawables[10], the last entry of that table.
	 * There are eleven sequence fields here, one for each entry of followAllDrawables and
	 * coverAllDrawables. A twelfth drawing would need a new sequence field and a new entry
	 * appended to both tables to keep them aligned.
	 */
	public static final int[] followDraw11Parts = {
		R.drawable.follow_draw_11_part_1, R.drawable.follow_draw_11_part_2, 
		R.drawable.follow_draw_11_part_3, R.drawable.follow_draw_11_part_4,
		R.drawable.follow_draw_11_all
	};
	
}
