/*
 * Declares a table of named integer constants, with one field for each name. The names sort by
 * character code, comparing the first character that differs, and the values rise by exactly one
 * from each field to the next. The first field holds 0x7f070006 and the last holds 0x7f0705e1.
 * That gives 1500 fields spread over 1500 consecutive values, so no two fields share a value. The
 * table keeps no state and has no methods. A caller reads a field by name, and the compiler copies
 * its value into the calling class. Because the values follow the sorted names, adding or renaming
 * one entry shifts the value of every entry after it.
 */
package com.liu.baby.draw;

/**
 * The dollar sign is part of this top-level type's own simple name, so callers must write
 * R$drawable literally; it is not a nested type. The class is final and its only constructor is
 * private, so it cannot be subclassed or instantiated. Every field is static final int with a
 * constant initializer, which makes each one a compile-time constant under Java rules. The
 * compiler copies such values into each class that reads them, so a class that was built against
 * an older copy of this table keeps the old numbers until it is recompiled.
 */
public final class R$drawable {
  /**
   * The a-prefixed names come in pairs ending in 0 and 1, and the two members of a pair get
   * adjacent values. For example, a0_tiger0 is 0x7f070006 and a0_tiger1 is 0x7f070007. Nothing in
   * this class links the two members of a pair. Code that turns a pair base plus a 0 or 1 suffix
   * into a value has to do that mapping by name. It cannot rely on arithmetic that happens to hold
   * only because of today's sorted order.
   */
  public static final int a0_tiger0 = 0x7f070006;
  public static final int a0_tiger1 = 0x7f070007;
  /**
   * a10_elefante0 comes before a1_gallo0 even though 10 is larger than 1. Names are compared one
   * character at a time: after the shared 'a1', the digit '0' (code 0x30) sorts below the
   * underscore (code 0x5F). So the whole a10 to a19 run takes values 0x7f070008 to 0x7f07001b
   * before a1 appears. Do not treat the number in the prefix as an index into these values.
   */
  public static final int a10_elefante0 = 0x7f070008;
  public static final int a10_elefante1 = 0x7f070009;
  public static final int a11_cangrejo0 = 0x7f07000a;
  public static final int a11_cangrejo1 = 0x7f07000b;
  public static final int a12_caracol0 = 0x7f07000c;
  public static final int a12_caracol1 = 0x7f07000d;
  public static final int a13_leon0 = 0x7f07000e;
  public static final int a13_leon1 = 0x7f07000f;
  public static final int a14_serpiente0 = 0x7f070010;
  public static final int a14_serpiente1 = 0x7f070011;
  public static final int a15_caballito0 = 0x7f070012;
  public static final int a15_caballito1 = 0x7f070013;
  public static final int a16_canario0 = 0x7f070014;
  public static final int a16_canario1 = 0x7f070015;
  public static final int a17_cerdo0 = 0x7f070016;
  public static final int a17_cerdo1 = 0x7f070017;
  public static final int a18_cocodrilo0 = 0x7f070018;
  public static final int a18_cocodrilo1 = 0x7f070019;
  /**
   * a19_delfin1 closes the a1x run at 0x7f07001b. The very next value, 0x7f07001c, goes to
   * a1_gallo0, because that name sorts after every two-digit prefix starting with a1. The
   * single-digit entry therefore sits between the a19 and a20 blocks rather than at the front of
   * the list.
   */
  public static final int a19_delfin0 = 0x7f07001a;
  public static final int a19_delfin1 = 0x7f07001b;
  /**
   * a1_gallo0 and a1_gallo1 take 0x7f07001c and 0x7f07001d. After them, the a20 block starts at
   * 0x7f07001e. Any new a1x name with two digits would be inserted before this pair and push both
   * of its values up by two.
   */
  public static final int a1_gallo0 = 0x7f07001c;
  public static final int a1_gallo1 = 0x7f07001d;
  /**
   * The a20 to a29 block repeats the same pattern as the a1x block. Ten pairs take twenty values,
   * from 0x7f07001e to 0x7f070031, and then the single-digit a2_caballo pair follows. An index of
   * 2 in a prefix therefore does not map to a fixed offset in this table.
   */
  public static final int a20_espada0 = 0x7f07001e;
  public static final int a20_espada1 = 0x7f07001f;
  public static final int a21_duck0 = 0x7f070020;
  public static final int a21_duck1 = 0x7f070021;
  public static final int a22_estrella0 = 0x7f070022;
  public static final int a22_estrella1 = 0x7f070023;
  public static final int a23_gallina0 = 0x7f070024;
  public static final int a23_gallina1 = 0x7f070025;
  public static final int a24_globo0 = 0x7f070026;
  public static final int a24_globo1 = 0x7f070027;
  public static final int a25_gorila0 = 0x7f070028;
  public static final int a25_gorila1 = 0x7f070029;
  public static final int a26_hipopotamo0 = 0x7f07002a;
  public static final int a26_hipopotamo1 = 0x7f07002b;
  public static final int a27_iguana0 = 0x7f07002c;
  public static final int a27_iguana1 = 0x7f07002d;
  public static final int a28_loro0 = 0x7f07002e;
  public static final int a28_loro1 = 0x7f07002f;
  public static final int a29_oso0 = 0x7f070030;
  public static final int a29_oso1 = 0x7f070031;
  /**
   * a2_caballo0 takes 0x7f070032, right after a29_oso1 at 0x7f070031. This happens for the same
   * reason as a1_gallo: the underscore after the digit sorts above every second digit. The a30
   * block then begins at 0x7f070034.
   */
  public static final int a2_caballo0 = 0x7f070032;
  public static final int a2_caballo1 = 0x7f070033;
  /**
   * The a30 to a39 pairs run from 0x7f070034 to 0x7f070047. After them come a3_gato,
   * a40_tortuga_sea and then a4_pavoreal. This three-way order comes from comparing '3' with '4'
   * first, and then '0' with '_'.
   */
  public static final int a30_oveja0 = 0x7f070034;
  public static final int a30_oveja1 = 0x7f070035;
  public static final int a31_paloma0 = 0x7f070036;
  public static final int a31_paloma1 = 0x7f070037;
  public static final int a32_patito0 = 0x7f070038;
  public static final int a32_patito1 = 0x7f070039;
  public static final int a33_pollito0 = 0x7f07003a;
  public static final int a33_pollito1 = 0x7f07003b;
  public static final int a34_pulpo0 = 0x7f07003c;
  public static final int a34_pulpo1 = 0x7f07003d;
  public static final int a35_rana0 = 0x7f07003e;
  public static final int a35_rana1 = 0x7f07003f;
  public static final int a36_raton0 = 0x7f070040;
  public static final int a36_raton1 = 0x7f070041;
  public static final int a37_raya0 = 0x7f070042;
  public static final int a37_raya1 = 0x7f070043;
  public static final int a38_tiburon0 = 0x7f070044;
  public static final int a38_tiburon1 = 0x7f070045;
  public static final int a39_tortuga0 = 0x7f070046;
  public static final int a39_tortuga1 = 0x7f070047;
  /**
   * a3_gato0 gets 0x7f070048 and a40_tortuga_sea0 gets 0x7f07004a. a3 sorts below a40 because '3'
   * is lower than '4' at the second character. After that, a40 sorts below a4_ because '0' is
   * lower than '_' at the third character.
   */
  public static final int a3_gato0 = 0x7f070048;
  public static final int a3_gato1 = 0x7f070049;
  /**
   * a40_tortuga_sea has an underscore inside the name, but that has no effect on its place. Its
   * order is fixed by the third character, '0', which already sorts below the '_' that follows a4.
   * The pair holds 0x7f07004a and 0x7f07004b.
   */
  public static final int a40_tortuga_sea0 = 0x7f07004a;
  public static final int a40_tortuga_sea1 = 0x7f07004b;
  /**
   * From a4_pavoreal through a9_mono there are no two-digit siblings left, so each single-digit
   * pair follows straight after the one before. The run covers 0x7f07004c to 0x7f070057: six pairs
   * with two values each, which is 12 values.
   */
  public static final int a4_pavoreal0 = 0x7f07004c;
  public static final int a4_pavoreal1 = 0x7f07004d;
  public static final int a5_jirafa0 = 0x7f07004e;
  public static final int a5_jirafa1 = 0x7f07004f;
  public static final int a6_perro0 = 0x7f070050;
  public static final int a6_perro1 = 0x7f070051;
  public static final int a7_conejo0 = 0x7f070052;
  public static final int a7_conejo1 = 0x7f070053;
  public static final int a8_vaca0 = 0x7f070054;
  public static final int a8_vaca1 = 0x7f070055;
  /**
   * a9_mono1, at 0x7f070057, is the last name whose second character is a digit. Every abc name
   * sorts after it, since 'b' (code 0x62) is higher than any digit code.
   */
  public static final int a9_mono0 = 0x7f070056;
  public static final int a9_mono1 = 0x7f070057;
  /**
   * The abc-prefixed run starts at 0x7f070058 and ends with abc_vector_test at 0x7f0700ab, a total
   * of 84 values. This block sits in the same sorted sequence as the app's own names. Adding or
   * removing a name inside it shifts every later constant in the file, including all of the
   * draw-related ones.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070058;
  public static final int abc_action_bar_item_background_material = 0x7f070059;
  public static final int abc_btn_borderless_material = 0x7f07005a;
  public static final int abc_btn_check_material = 0x7f07005b;
  /**
   * Numeric suffixes like _000 and _015 are zero-padded to the same width, so string order matches
   * numeric order within each family. abc_btn_check_to_on_mtrl_000 takes 0x7f07005c and
   * abc_btn_check_to_on_mtrl_015 takes 0x7f07005d. The radio and switch families work the same
   * way.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07005c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07005d;
  public static final int abc_btn_colored_material = 0x7f07005e;
  public static final int abc_btn_default_mtrl_shape = 0x7f07005f;
  public static final int abc_btn_radio_material = 0x7f070060;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070061;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070062;
  /**
   * The two switch entries end in the five-digit suffixes 00001 and 00012. Because both suffixes
   * have the same width, 00001 sorts first and gets 0x7f070063, and 00012 gets 0x7f070064. If
   * these suffixes had no zero padding, 12 would still sort after 1, but something like 2 would
   * jump ahead of 12.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070063;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070064;
  public static final int abc_cab_background_internal_bg = 0x7f070065;
  public static final int abc_cab_background_top_material = 0x7f070066;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070067;
  public static final int abc_control_background_material = 0x7f070068;
  public static final int abc_dialog_material_background = 0x7f070069;
  public static final int abc_edit_text_material = 0x7f07006a;
  /**
   * Among the abc_ic names, order depends on the text after the prefix, not on any group the names
   * might belong to. For example, abc_ic_ab_back_material (0x7f07006b) comes before
   * abc_ic_arrow_drop_right_black_24dp (0x7f07006c), because 'b' is lower than 'r' at the first
   * character after "abc_ic_a".
   */
  public static final int abc_ic_ab_back_material = 0x7f07006b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07006c;
  public static final int abc_ic_clear_material = 0x7f07006d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07006e;
  public static final int abc_ic_go_search_api_material = 0x7f07006f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070070;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070071;
  public static final int abc_ic_menu_overflow_material = 0x7f070072;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070073;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070074;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070075;
  public static final int abc_ic_search_api_material = 0x7f070076;
  /**
   * The star icons list three sizes, 16dp, 36dp and 48dp. Their size digits compare in numeric
   * order here only because every size has two digits. The full-star trio takes 0x7f070077 to
   * 0x7f070079, and the half-star trio takes the next three values.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070077;
  public static final int abc_ic_star_black_36dp = 0x7f070078;
  public static final int abc_ic_star_black_48dp = 0x7f070079;
  public static final int abc_ic_star_half_black_16dp = 0x7f07007a;
  public static final int abc_ic_star_half_black_36dp = 0x7f07007b;
  public static final int abc_ic_star_half_black_48dp = 0x7f07007c;
  public static final int abc_ic_voice_search_api_material = 0x7f07007d;
  /**
   * Names that differ only in a dark or light ending are adjacent, with dark first because 'd' is
   * lower than 'l'. For example, abc_item_background_holo_dark is 0x7f07007e and
   * abc_item_background_holo_light is 0x7f07007f.
   */
  public static final int abc_item_background_holo_dark = 0x7f07007e;
  public static final int abc_item_background_holo_light = 0x7f07007f;
  /**
   * abc_list_divider_material (0x7f070080) sorts ahead of abc_list_divider_mtrl_alpha
   * (0x7f070081). At the first character that differs, 'a' is lower than 't', so the longer name
   * does not win just by being longer.
   */
  public static final int abc_list_divider_material = 0x7f070080;
  public static final int abc_list_divider_mtrl_alpha = 0x7f070081;
  public static final int abc_list_focused_holo = 0x7f070082;
  public static final int abc_list_longpressed_holo = 0x7f070083;
  public static final int abc_list_pressed_holo_dark = 0x7f070084;
  public static final int abc_list_pressed_holo_light = 0x7f070085;
  /**
   * The four list-selector background names are ordered by the word after the shared prefix.
   * "background" sorts before "disabled", and "disabled" sorts before the bare holo names. So the
   * transition pair takes 0x7f070086 and 0x7f070087, the disabled pair takes 0x7f070088 and
   * 0x7f070089, and the plain pair takes 0x7f07008a and 0x7f07008b.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070086;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070087;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070088;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070089;
  public static final int abc_list_selector_holo_dark = 0x7f07008a;
  public static final int abc_list_selector_holo_light = 0x7f07008b;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07008c;
  public static final int abc_popup_background_mtrl_mult = 0x7f07008d;
  public static final int abc_ratingbar_indicator_material = 0x7f07008e;
  public static final int abc_ratingbar_material = 0x7f07008f;
  public static final int abc_ratingbar_small_material = 0x7f070090;
  /**
   * The two scrubber-to-pressed names end in zero-padded _000 and _005. They take 0x7f070092 and
   * 0x7f070093, and sit between the off-control name and the primary name, as character order
   * requires.
   */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070091;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070092;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070093;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070094;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070095;
  public static final int abc_seekbar_thumb_material = 0x7f070096;
  public static final int abc_seekbar_tick_mark_material = 0x7f070097;
  public static final int abc_seekbar_track_material = 0x7f070098;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070099;
  public static final int abc_spinner_textfield_background_material = 0x7f07009a;
  public static final int abc_switch_thumb_material = 0x7f07009b;
  public static final int abc_switch_track_mtrl_alpha = 0x7f07009c;
  public static final int abc_tab_indicator_material = 0x7f07009d;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07009e;
  /**
   * abc_text_cursor_material (0x7f07009f) and the six text-select handles sort before
   * abc_textfield_activated_mtrl_alpha (0x7f0700a6). After the shared "abc_text", the underscore
   * (0x5F) is lower than 'f' (0x66).
   */
  public static final int abc_text_cursor_material = 0x7f07009f;
  /**
   * The select handles form a grid of left, middle and right, each with a dark and a light
   * variant. The six entries fill 0x7f0700a0 to 0x7f0700a5, in the order left dark, left light,
   * middle dark, middle light, right dark, right light. This follows from comparing the position
   * word first and the variant word second.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0700a0;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f0700a1;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0700a2;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0700a3;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0700a4;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f0700a5;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0700a6;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0700a7;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0700a8;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0700a9;
  public static final int abc_textfield_search_material = 0x7f0700aa;
  /**
   * abc_vector_test holds 0x7f0700ab, the last value in the abc block. ad_skip_bg follows at
   * 0x7f0700ac, since "ad" sorts above every name starting with "ab".
   */
  public static final int abc_vector_test = 0x7f0700ab;
  public static final int ad_skip_bg = 0x7f0700ac;
  public static final int alpha_pic = 0x7f0700ad;
  public static final int animal0 = 0x7f0700ae;
  public static final int avd_hide_password = 0x7f0700af;
  public static final int avd_show_password = 0x7f0700b0;
  /**
   * back (0x7f0700b1) comes before back0 (0x7f0700b2). When one name is a prefix of another, the
   * shorter name sorts first. The same rule puts bowl before bowl_new and clear before
   * clear_digit_0.
   */
  public static final int back = 0x7f0700b1;
  public static final int back0 = 0x7f0700b2;
  public static final int ball = 0x7f0700b3;
  public static final int beauty = 0x7f0700b4;
  /**
   * The bg_ names sort after beauty and before bowl. The text after the prefix orders them as
   * dinosaur, land, pile00, sea, sky, which fill 0x7f0700b5 to 0x7f0700b9.
   */
  public static final int bg_dinosaur_animal = 0x7f0700b5;
  public static final int bg_land_animal = 0x7f0700b6;
  public static final int bg_pile00 = 0x7f0700b7;
  public static final int bg_sea_animal = 0x7f0700b8;
  public static final int bg_sky_animal = 0x7f0700b9;
  public static final int bowl = 0x7f0700ba;
  public static final int bowl_new = 0x7f0700bb;
  public static final int box_close = 0x7f0700bc;
  public static final int box_open = 0x7f0700bd;
  /**
   * The btn_bg names form a four-by-two grid of normal and selected. Because the index digit comes
   * first in each name, the pairs are grouped by index: btn_bg1_normal is 0x7f0700be,
   * btn_bg1_selected is 0x7f0700bf, and btn_bg4_selected is 0x7f0700c5.
   */
  public static final int btn_bg1_normal = 0x7f0700be;
  public static final int btn_bg1_selected = 0x7f0700bf;
  public static final int btn_bg2_normal = 0x7f0700c0;
  public static final int btn_bg2_selected = 0x7f0700c1;
  public static final int btn_bg3_normal = 0x7f0700c2;
  public static final int btn_bg3_selected = 0x7f0700c3;
  public static final int btn_bg4_normal = 0x7f0700c4;
  public static final int btn_bg4_selected = 0x7f0700c5;
  /**
   * character_1 to character_14 take 14 consecutive values, but in string order: 1, 10, 11, 12,
   * 13, 14, 2, 3 and so on. So character_1 is 0x7f0700c6, character_14 is 0x7f0700cb, and
   * character_2 is 0x7f0700cc. A value for character_n cannot be worked out as the first value
   * plus n minus one.
   */
  public static final int character_1 = 0x7f0700c6;
  public static final int character_10 = 0x7f0700c7;
  public static final int character_11 = 0x7f0700c8;
  public static final int character_12 = 0x7f0700c9;
  public static final int character_13 = 0x7f0700ca;
  public static final int character_14 = 0x7f0700cb;
  public static final int character_2 = 0x7f0700cc;
  public static final int character_3 = 0x7f0700cd;
  public static final int character_4 = 0x7f0700ce;
  public static final int character_5 = 0x7f0700cf;
  public static final int character_6 = 0x7f0700d0;
  public static final int character_7 = 0x7f0700d1;
  public static final int character_8 = 0x7f0700d2;
  public static final int character_9 = 0x7f0700d3;
  /**
   * character_bg1 and character_bg2 come after character_9 (0x7f0700d3), because 'b' is higher
   * than any digit. If a character_15 were added, it would land between character_14 and
   * character_2 and shift every later value by one.
   */
  public static final int character_bg1 = 0x7f0700d4;
  public static final int character_bg2 = 0x7f0700d5;
  /**
   * clear (0x7f0700d6) comes before the ten clear_digit entries, which take 0x7f0700d7 to
   * 0x7f0700e0 in digit order. Each of those has only one digit, so string order and numeric order
   * agree for them.
   */
  public static final int clear = 0x7f0700d6;
  public static final int clear_digit_0 = 0x7f0700d7;
  public static final int clear_digit_1 = 0x7f0700d8;
  public static final int clear_digit_2 = 0x7f0700d9;
  public static final int clear_digit_3 = 0x7f0700da;
  public static final int clear_digit_4 = 0x7f0700db;
  public static final int clear_digit_5 = 0x7f0700dc;
  public static final int clear_digit_6 = 0x7f0700dd;
  public static final int clear_digit_7 = 0x7f0700de;
  public static final int clear_digit_8 = 0x7f0700df;
  public static final int clear_digit_9 = 0x7f0700e0;
  /**
   * clear_digit_selected follows clear_digit_9, since 's' is higher than any digit. cloud_one and
   * cloud_two come next, because "clo" sorts after "cle".
   */
  public static final int clear_digit_selected = 0x7f0700e1;
  public static final int cloud_one = 0x7f0700e2;
  public static final int cloud_two = 0x7f0700e3;
  public static final int cognize_animal_btn_bg_selector = 0x7f0700e4;
  public static final int copy_draw_btn_bg = 0x7f0700e5;
  /**
   * The cover_draw entries show the two-digit-first effect. cover_draw_10_all (0x7f0700e6) and
   * cover_draw_11_all come before cover_draw_1_all (0x7f0700e8), because '0' and '1' sort below
   * the underscore that follows the single 1.
   */
  public static final int cover_draw_10_all = 0x7f0700e6;
  public static final int cover_draw_11_all = 0x7f0700e7;
  public static final int cover_draw_1_all = 0x7f0700e8;
  public static final int cover_draw_2_all = 0x7f0700e9;
  public static final int cover_draw_3_all = 0x7f0700ea;
  public static final int cover_draw_4_all = 0x7f0700eb;
  public static final int cover_draw_5_all = 0x7f0700ec;
  public static final int cover_draw_6_all = 0x7f0700ed;
  public static final int cover_draw_7_all = 0x7f0700ee;
  public static final int cover_draw_8_all = 0x7f0700ef;
  public static final int cover_draw_9_all = 0x7f0700f0;
  /**
   * cover_draw_btn_bg (0x7f0700f1) closes the cover_draw group, after cover_draw_9_all. Any
   * cover_draw name with a digit after the prefix sorts before the letter 'b'.
   */
  public static final int cover_draw_btn_bg = 0x7f0700f1;
  public static final int design_bottom_navigation_item_background = 0x7f0700f2;
  public static final int design_fab_background = 0x7f0700f3;
  public static final int design_ic_visibility = 0x7f0700f4;
  public static final int design_ic_visibility_off = 0x7f0700f5;
  public static final int design_password_eye = 0x7f0700f6;
  public static final int design_snackbar_background = 0x7f0700f7;
  /**
   * digit_0 to digit_9 are single digits, so their values rise in numeric order: digit_0 is
   * 0x7f0700f8 and digit_9 is 0x7f070101. digit_got_animal_bg comes next because 'g' is higher
   * than any digit.
   */
  public static final int digit_0 = 0x7f0700f8;
  public static final int digit_1 = 0x7f0700f9;
  public static final int digit_2 = 0x7f0700fa;
  public static final int digit_3 = 0x7f0700fb;
  public static final int digit_4 = 0x7f0700fc;
  public static final int digit_5 = 0x7f0700fd;
  public static final int digit_6 = 0x7f0700fe;
  public static final int digit_7 = 0x7f0700ff;
  public static final int digit_8 = 0x7f070100;
  public static final int digit_9 = 0x7f070101;
  public static final int digit_got_animal_bg = 0x7f070102;
  /**
   * The digit_like names spell numbers as words, so they sort alphabetically, not by numeric
   * value: eight, five, four, nine, one, seven, six, three, two, zero. For example,
   * digit_like_zero_1 is last at 0x7f070115, while digit_like_one sits in the middle at
   * 0x7f07010c.
   */
  public static final int digit_like_eight = 0x7f070103;
  public static final int digit_like_eight_bg = 0x7f070104;
  /**
   * Within a digit_like word, a trailing 0, 1 or 2 orders the frames. digit_like_nine has three
   * frames, 0x7f070109 to 0x7f07010b. digit_like_eight, digit_like_one and digit_like_three have
   * no frame suffix, and digit_like_eight is followed by a separate _bg entry.
   */
  public static final int digit_like_five_0 = 0x7f070105;
  public static final int digit_like_five_1 = 0x7f070106;
  public static final int digit_like_four_0 = 0x7f070107;
  public static final int digit_like_four_1 = 0x7f070108;
  public static final int digit_like_nine_0 = 0x7f070109;
  public static final int digit_like_nine_1 = 0x7f07010a;
  public static final int digit_like_nine_2 = 0x7f07010b;
  public static final int digit_like_one = 0x7f07010c;
  public static final int digit_like_seven_0 = 0x7f07010d;
  public static final int digit_like_seven_1 = 0x7f07010e;
  public static final int digit_like_six_0 = 0x7f07010f;
  public static final int digit_like_six_1 = 0x7f070110;
  public static final int digit_like_three = 0x7f070111;
  public static final int digit_like_two_0 = 0x7f070112;
  public static final int digit_like_two_1 = 0x7f070113;
  public static final int digit_like_zero_0 = 0x7f070114;
  public static final int digit_like_zero_1 = 0x7f070115;
  public static final int digit_tv_bg = 0x7f070116;
  /**
   * dinosaur_1 to dinosaur_7 run from 0x7f070117 to 0x7f07011d in numeric order, because each
   * index is a single digit. The text after the index does not affect their order.
   */
  public static final int dinosaur_1_bolon = 0x7f070117;
  public static final int dinosaur_2_euoplocephalus = 0x7f070118;
  public static final int dinosaur_3_pterosaur = 0x7f070119;
  public static final int dinosaur_4_stegosaur = 0x7f07011a;
  public static final int dinosaur_5_triceratops = 0x7f07011b;
  public static final int dinosaur_6_tanystropheus = 0x7f07011c;
  public static final int dinosaur_7_raptor = 0x7f07011d;
  public static final int disappoint = 0x7f07011e;
  /**
   * dizzy0 to dizzy2 take 0x7f07011f to 0x7f070121. They come after disappoint, because 'z' is
   * higher than 's' at the third character.
   */
  public static final int dizzy0 = 0x7f07011f;
  public static final int dizzy1 = 0x7f070120;
  public static final int dizzy2 = 0x7f070121;
  public static final int draw_animal_change_sample_bg = 0x7f070122;
  public static final int draw_animal_sample_bg = 0x7f070123;
  /**
   * draw_shape_sample1 to draw_shape_sample28 are not zero-padded, so they sort as 1, 10 to 19, 2,
   * 20 to 28, 3 to 9. draw_shape_sample1 is 0x7f070124, draw_shape_sample2 is 0x7f07012f, and
   * draw_shape_sample9 is 0x7f07013f, the last of the 28.
   */
  public static final int draw_shape_sample1 = 0x7f070124;
  public static final int draw_shape_sample10 = 0x7f070125;
  public static final int draw_shape_sample11 = 0x7f070126;
  public static final int draw_shape_sample12 = 0x7f070127;
  public static final int draw_shape_sample13 = 0x7f070128;
  public static final int draw_shape_sample14 = 0x7f070129;
  public static final int draw_shape_sample15 = 0x7f07012a;
  public static final int draw_shape_sample16 = 0x7f07012b;
  public static final int draw_shape_sample17 = 0x7f07012c;
  public static final int draw_shape_sample18 = 0x7f07012d;
  public static final int draw_shape_sample19 = 0x7f07012e;
  public static final int draw_shape_sample2 = 0x7f07012f;
  public static final int draw_shape_sample20 = 0x7f070130;
  public static final int draw_shape_sample21 = 0x7f070131;
  public static final int draw_shape_sample22 = 0x7f070132;
  public static final int draw_shape_sample23 = 0x7f070133;
  public static final int draw_shape_sample24 = 0x7f070134;
  public static final int draw_shape_sample25 = 0x7f070135;
  public static final int draw_shape_sample26 = 0x7f070136;
  public static final int draw_shape_sample27 = 0x7f070137;
  public static final int draw_shape_sample28 = 0x7f070138;
  public static final int draw_shape_sample3 = 0x7f070139;
  public static final int draw_shape_sample4 = 0x7f07013a;
  public static final int draw_shape_sample5 = 0x7f07013b;
  public static final int draw_shape_sample6 = 0x7f07013c;
  public static final int draw_shape_sample7 = 0x7f07013d;
  public static final int draw_shape_sample8 = 0x7f07013e;
  public static final int draw_shape_sample9 = 0x7f07013f;
  /**
   * drawable_bg_loading sorts after every draw_ name. After the shared "draw", '_' (0x5F) is lower
   * than 'a' (0x61). So this entry takes 0x7f070140, right after draw_shape_sample9.
   */
  public static final int drawable_bg_loading = 0x7f070140;
  public static final int false_ad_skip_bg = 0x7f070141;
  /**
   * The fill_draw block has 41 groups numbered 0 to 40. Each group has exactly 18 entries: _all,
   * _empty, then _part_01 to _part_16. Taking the groups in string order, the group at position p
   * starts at 0x7f070142 plus 18 times p. For example, group 1 is at position 11, so
   * fill_draw_1_all is 0x7f070142 plus 198, which is 0x7f070208.
   */
  public static final int fill_draw_0_all = 0x7f070142;
  /**
   * Inside a group, _all sorts before _empty ('a' is lower than 'e'), and both sort before _part
   * ('p'). So the offsets are 0 for _all, 1 for _empty, and 1 plus nn for _part_nn.
   * fill_draw_0_part_16 is therefore 0x7f070142 plus 17, which is 0x7f070153.
   */
  public static final int fill_draw_0_empty = 0x7f070143;
  /**
   * The part numbers are zero-padded to two digits, so part_01 to part_16 sort in numeric order.
   * Without the padding, part_10 would jump ahead of part_2, as it does in the follow_draw block
   * below.
   */
  public static final int fill_draw_0_part_01 = 0x7f070144;
  public static final int fill_draw_0_part_02 = 0x7f070145;
  public static final int fill_draw_0_part_03 = 0x7f070146;
  public static final int fill_draw_0_part_04 = 0x7f070147;
  public static final int fill_draw_0_part_05 = 0x7f070148;
  public static final int fill_draw_0_part_06 = 0x7f070149;
  public static final int fill_draw_0_part_07 = 0x7f07014a;
  public static final int fill_draw_0_part_08 = 0x7f07014b;
  public static final int fill_draw_0_part_09 = 0x7f07014c;
  public static final int fill_draw_0_part_10 = 0x7f07014d;
  public static final int fill_draw_0_part_11 = 0x7f07014e;
  public static final int fill_draw_0_part_12 = 0x7f07014f;
  public static final int fill_draw_0_part_13 = 0x7f070150;
  public static final int fill_draw_0_part_14 = 0x7f070151;
  public static final int fill_draw_0_part_15 = 0x7f070152;
  public static final int fill_draw_0_part_16 = 0x7f070153;
  /**
   * Group 10 comes straight after group 0 because "10" sorts below "1_". At position 1 it starts
   * at 0x7f070142 plus 18, which is 0x7f070154, matching fill_draw_10_all.
   */
  public static final int fill_draw_10_all = 0x7f070154;
  public static final int fill_draw_10_empty = 0x7f070155;
  public static final int fill_draw_10_part_01 = 0x7f070156;
  public static final int fill_draw_10_part_02 = 0x7f070157;
  public static final int fill_draw_10_part_03 = 0x7f070158;
  public static final int fill_draw_10_part_04 = 0x7f070159;
  public static final int fill_draw_10_part_05 = 0x7f07015a;
  public static final int fill_draw_10_part_06 = 0x7f07015b;
  public static final int fill_draw_10_part_07 = 0x7f07015c;
  public static final int fill_draw_10_part_08 = 0x7f07015d;
  public static final int fill_draw_10_part_09 = 0x7f07015e;
  public static final int fill_draw_10_part_10 = 0x7f07015f;
  public static final int fill_draw_10_part_11 = 0x7f070160;
  public static final int fill_draw_10_part_12 = 0x7f070161;
  public static final int fill_draw_10_part_13 = 0x7f070162;
  public static final int fill_draw_10_part_14 = 0x7f070163;
  public static final int fill_draw_10_part_15 = 0x7f070164;
  public static final int fill_draw_10_part_16 = 0x7f070165;
  public static final int fill_draw_11_all = 0x7f070166;
  public static final int fill_draw_11_empty = 0x7f070167;
  public static final int fill_draw_11_part_01 = 0x7f070168;
  public static final int fill_draw_11_part_02 = 0x7f070169;
  public static final int fill_draw_11_part_03 = 0x7f07016a;
  public static final int fill_draw_11_part_04 = 0x7f07016b;
  public static final int fill_draw_11_part_05 = 0x7f07016c;
  public static final int fill_draw_11_part_06 = 0x7f07016d;
  public static final int fill_draw_11_part_07 = 0x7f07016e;
  public static final int fill_draw_11_part_08 = 0x7f07016f;
  public static final int fill_draw_11_part_09 = 0x7f070170;
  public static final int fill_draw_11_part_10 = 0x7f070171;
  public static final int fill_draw_11_part_11 = 0x7f070172;
  public static final int fill_draw_11_part_12 = 0x7f070173;
  public static final int fill_draw_11_part_13 = 0x7f070174;
  public static final int fill_draw_11_part_14 = 0x7f070175;
  public static final int fill_draw_11_part_15 = 0x7f070176;
  public static final int fill_draw_11_part_16 = 0x7f070177;
  /**
   * Group 12 is at position 3, so its _all is 0x7f070142 plus 54, which is 0x7f070178. Its part_07
   * is 8 past that, at 0x7f070180.
   */
  public static final int fill_draw_12_all = 0x7f070178;
  public static final int fill_draw_12_empty = 0x7f070179;
  public static final int fill_draw_12_part_01 = 0x7f07017a;
  public static final int fill_draw_12_part_02 = 0x7f07017b;
  public static final int fill_draw_12_part_03 = 0x7f07017c;
  public static final int fill_draw_12_part_04 = 0x7f07017d;
  public static final int fill_draw_12_part_05 = 0x7f07017e;
  public static final int fill_draw_12_part_06 = 0x7f07017f;
  public static final int fill_draw_12_part_07 = 0x7f070180;
  public static final int fill_draw_12_part_08 = 0x7f070181;
  public static final int fill_draw_12_part_09 = 0x7f070182;
  public static final int fill_draw_12_part_10 = 0x7f070183;
  public static final int fill_draw_12_part_11 = 0x7f070184;
  public static final int fill_draw_12_part_12 = 0x7f070185;
  public static final int fill_draw_12_part_13 = 0x7f070186;
  public static final int fill_draw_12_part_14 = 0x7f070187;
  public static final int fill_draw_12_part_15 = 0x7f070188;
  public static final int fill_draw_12_part_16 = 0x7f070189;
  public static final int fill_draw_13_all = 0x7f07018a;
  public static final int fill_draw_13_empty = 0x7f07018b;
  public static final int fill_draw_13_part_01 = 0x7f07018c;
  public static final int fill_draw_13_part_02 = 0x7f07018d;
  public static final int fill_draw_13_part_03 = 0x7f07018e;
  public static final int fill_draw_13_part_04 = 0x7f07018f;
  public static final int fill_draw_13_part_05 = 0x7f070190;
  public static final int fill_draw_13_part_06 = 0x7f070191;
  public static final int fill_draw_13_part_07 = 0x7f070192;
  public static final int fill_draw_13_part_08 = 0x7f070193;
  public static final int fill_draw_13_part_09 = 0x7f070194;
  public static final int fill_draw_13_part_10 = 0x7f070195;
  public static final int fill_draw_13_part_11 = 0x7f070196;
  public static final int fill_draw_13_part_12 = 0x7f070197;
  public static final int fill_draw_13_part_13 = 0x7f070198;
  public static final int fill_draw_13_part_14 = 0x7f070199;
  public static final int fill_draw_13_part_15 = 0x7f07019a;
  public static final int fill_draw_13_part_16 = 0x7f07019b;
  /**
   * Group 14 is at position 5: 0x7f070142 plus 90 is 0x7f07019c for fill_draw_14_all, and its
   * _empty is one higher at 0x7f07019d.
   */
  public static final int fill_draw_14_all = 0x7f07019c;
  public static final int fill_draw_14_empty = 0x7f07019d;
  public static final int fill_draw_14_part_01 = 0x7f07019e;
  public static final int fill_draw_14_part_02 = 0x7f07019f;
  public static final int fill_draw_14_part_03 = 0x7f0701a0;
  public static final int fill_draw_14_part_04 = 0x7f0701a1;
  public static final int fill_draw_14_part_05 = 0x7f0701a2;
  public static final int fill_draw_14_part_06 = 0x7f0701a3;
  public static final int fill_draw_14_part_07 = 0x7f0701a4;
  public static final int fill_draw_14_part_08 = 0x7f0701a5;
  public static final int fill_draw_14_part_09 = 0x7f0701a6;
  public static final int fill_draw_14_part_10 = 0x7f0701a7;
  public static final int fill_draw_14_part_11 = 0x7f0701a8;
  public static final int fill_draw_14_part_12 = 0x7f0701a9;
  public static final int fill_draw_14_part_13 = 0x7f0701aa;
  public static final int fill_draw_14_part_14 = 0x7f0701ab;
  public static final int fill_draw_14_part_15 = 0x7f0701ac;
  public static final int fill_draw_14_part_16 = 0x7f0701ad;
  public static final int fill_draw_15_all = 0x7f0701ae;
  public static final int fill_draw_15_empty = 0x7f0701af;
  public static final int fill_draw_15_part_01 = 0x7f0701b0;
  public static final int fill_draw_15_part_02 = 0x7f0701b1;
  public static final int fill_draw_15_part_03 = 0x7f0701b2;
  public static final int fill_draw_15_part_04 = 0x7f0701b3;
  public static final int fill_draw_15_part_05 = 0x7f0701b4;
  public static final int fill_draw_15_part_06 = 0x7f0701b5;
  public static final int fill_draw_15_part_07 = 0x7f0701b6;
  public static final int fill_draw_15_part_08 = 0x7f0701b7;
  public static final int fill_draw_15_part_09 = 0x7f0701b8;
  public static final int fill_draw_15_part_10 = 0x7f0701b9;
  public static final int fill_draw_15_part_11 = 0x7f0701ba;
  public static final int fill_draw_15_part_12 = 0x7f0701bb;
  public static final int fill_draw_15_part_13 = 0x7f0701bc;
  public static final int fill_draw_15_part_14 = 0x7f0701bd;
  public static final int fill_draw_15_part_15 = 0x7f0701be;
  public static final int fill_draw_15_part_16 = 0x7f0701bf;
  public static final int fill_draw_16_all = 0x7f0701c0;
  public static final int fill_draw_16_empty = 0x7f0701c1;
  public static final int fill_draw_16_part_01 = 0x7f0701c2;
  public static final int fill_draw_16_part_02 = 0x7f0701c3;
  public static final int fill_draw_16_part_03 = 0x7f0701c4;
  public static final int fill_draw_16_part_04 = 0x7f0701c5;
  public static final int fill_draw_16_part_05 = 0x7f0701c6;
  public static final int fill_draw_16_part_06 = 0x7f0701c7;
  public static final int fill_draw_16_part_07 = 0x7f0701c8;
  public static final int fill_draw_16_part_08 = 0x7f0701c9;
  public static final int fill_draw_16_part_09 = 0x7f0701ca;
  public static final int fill_draw_16_part_10 = 0x7f0701cb;
  public static final int fill_draw_16_part_11 = 0x7f0701cc;
  public static final int fill_draw_16_part_12 = 0x7f0701cd;
  public static final int fill_draw_16_part_13 = 0x7f0701ce;
  public static final int fill_draw_16_part_14 = 0x7f0701cf;
  public static final int fill_draw_16_part_15 = 0x7f0701d0;
  public static final int fill_draw_16_part_16 = 0x7f0701d1;
  public static final int fill_draw_17_all = 0x7f0701d2;
  public static final int fill_draw_17_empty = 0x7f0701d3;
  public static final int fill_draw_17_part_01 = 0x7f0701d4;
  public static final int fill_draw_17_part_02 = 0x7f0701d5;
  public static final int fill_draw_17_part_03 = 0x7f0701d6;
  public static final int fill_draw_17_part_04 = 0x7f0701d7;
  public static final int fill_draw_17_part_05 = 0x7f0701d8;
  public static final int fill_draw_17_part_06 = 0x7f0701d9;
  public static final int fill_draw_17_part_07 = 0x7f0701da;
  public static final int fill_draw_17_part_08 = 0x7f0701db;
  public static final int fill_draw_17_part_09 = 0x7f0701dc;
  public static final int fill_draw_17_part_10 = 0x7f0701dd;
  public static final int fill_draw_17_part_11 = 0x7f0701de;
  public static final int fill_draw_17_part_12 = 0x7f0701df;
  public static final int fill_draw_17_part_13 = 0x7f0701e0;
  public static final int fill_draw_17_part_14 = 0x7f0701e1;
  public static final int fill_draw_17_part_15 = 0x7f0701e2;
  public static final int fill_draw_17_part_16 = 0x7f0701e3;
  public static final int fill_draw_18_all = 0x7f0701e4;
  public static final int fill_draw_18_empty = 0x7f0701e5;
  public static final int fill_draw_18_part_01 = 0x7f0701e6;
  public static final int fill_draw_18_part_02 = 0x7f0701e7;
  public static final int fill_draw_18_part_03 = 0x7f0701e8;
  public static final int fill_draw_18_part_04 = 0x7f0701e9;
  public static final int fill_draw_18_part_05 = 0x7f0701ea;
  public static final int fill_draw_18_part_06 = 0x7f0701eb;
  public static final int fill_draw_18_part_07 = 0x7f0701ec;
  public static final int fill_draw_18_part_08 = 0x7f0701ed;
  public static final int fill_draw_18_part_09 = 0x7f0701ee;
  public static final int fill_draw_18_part_10 = 0x7f0701ef;
  public static final int fill_draw_18_part_11 = 0x7f0701f0;
  public static final int fill_draw_18_part_12 = 0x7f0701f1;
  public static final int fill_draw_18_part_13 = 0x7f0701f2;
  public static final int fill_draw_18_part_14 = 0x7f0701f3;
  public static final int fill_draw_18_part_15 = 0x7f0701f4;
  public static final int fill_draw_18_part_16 = 0x7f0701f5;
  /**
   * Group 19, at position 10, starts at 0x7f0701f6. It is the last of the two-digit groups that
   * begin with 1, and fill_draw_1 follows it.
   */
  public static final int fill_draw_19_all = 0x7f0701f6;
  public static final int fill_draw_19_empty = 0x7f0701f7;
  public static final int fill_draw_19_part_01 = 0x7f0701f8;
  public static final int fill_draw_19_part_02 = 0x7f0701f9;
  public static final int fill_draw_19_part_03 = 0x7f0701fa;
  public static final int fill_draw_19_part_04 = 0x7f0701fb;
  public static final int fill_draw_19_part_05 = 0x7f0701fc;
  public static final int fill_draw_19_part_06 = 0x7f0701fd;
  public static final int fill_draw_19_part_07 = 0x7f0701fe;
  public static final int fill_draw_19_part_08 = 0x7f0701ff;
  public static final int fill_draw_19_part_09 = 0x7f070200;
  public static final int fill_draw_19_part_10 = 0x7f070201;
  public static final int fill_draw_19_part_11 = 0x7f070202;
  public static final int fill_draw_19_part_12 = 0x7f070203;
  public static final int fill_draw_19_part_13 = 0x7f070204;
  public static final int fill_draw_19_part_14 = 0x7f070205;
  public static final int fill_draw_19_part_15 = 0x7f070206;
  public static final int fill_draw_19_part_16 = 0x7f070207;
  /**
   * fill_draw_1 sits at position 11, after the ten groups 10 to 19. This single-digit group
   * therefore begins 198 values past the block start, at 0x7f070208, not 18 past it.
   */
  public static final int fill_draw_1_all = 0x7f070208;
  public static final int fill_draw_1_empty = 0x7f070209;
  public static final int fill_draw_1_part_01 = 0x7f07020a;
  public static final int fill_draw_1_part_02 = 0x7f07020b;
  public static final int fill_draw_1_part_03 = 0x7f07020c;
  public static final int fill_draw_1_part_04 = 0x7f07020d;
  public static final int fill_draw_1_part_05 = 0x7f07020e;
  public static final int fill_draw_1_part_06 = 0x7f07020f;
  public static final int fill_draw_1_part_07 = 0x7f070210;
  public static final int fill_draw_1_part_08 = 0x7f070211;
  public static final int fill_draw_1_part_09 = 0x7f070212;
  public static final int fill_draw_1_part_10 = 0x7f070213;
  public static final int fill_draw_1_part_11 = 0x7f070214;
  public static final int fill_draw_1_part_12 = 0x7f070215;
  public static final int fill_draw_1_part_13 = 0x7f070216;
  public static final int fill_draw_1_part_14 = 0x7f070217;
  public static final int fill_draw_1_part_15 = 0x7f070218;
  public static final int fill_draw_1_part_16 = 0x7f070219;
  /**
   * Group 20 is at position 12. 0x7f070142 plus 216 is 0x7f07021a for fill_draw_20_all, and its
   * part_16 is 17 past that, at 0x7f07022b.
   */
  public static final int fill_draw_20_all = 0x7f07021a;
  public static final int fill_draw_20_empty = 0x7f07021b;
  public static final int fill_draw_20_part_01 = 0x7f07021c;
  public static final int fill_draw_20_part_02 = 0x7f07021d;
  public static final int fill_draw_20_part_03 = 0x7f07021e;
  public static final int fill_draw_20_part_04 = 0x7f07021f;
  public static final int fill_draw_20_part_05 = 0x7f070220;
  public static final int fill_draw_20_part_06 = 0x7f070221;
  public static final int fill_draw_20_part_07 = 0x7f070222;
  public static final int fill_draw_20_part_08 = 0x7f070223;
  public static final int fill_draw_20_part_09 = 0x7f070224;
  public static final int fill_draw_20_part_10 = 0x7f070225;
  public static final int fill_draw_20_part_11 = 0x7f070226;
  public static final int fill_draw_20_part_12 = 0x7f070227;
  public static final int fill_draw_20_part_13 = 0x7f070228;
  public static final int fill_draw_20_part_14 = 0x7f070229;
  public static final int fill_draw_20_part_15 = 0x7f07022a;
  public static final int fill_draw_20_part_16 = 0x7f07022b;
  public static final int fill_draw_21_all = 0x7f07022c;
  public static final int fill_draw_21_empty = 0x7f07022d;
  public static final int fill_draw_21_part_01 = 0x7f07022e;
  public static final int fill_draw_21_part_02 = 0x7f07022f;
  public static final int fill_draw_21_part_03 = 0x7f070230;
  public static final int fill_draw_21_part_04 = 0x7f070231;
  public static final int fill_draw_21_part_05 = 0x7f070232;
  public static final int fill_draw_21_part_06 = 0x7f070233;
  public static final int fill_draw_21_part_07 = 0x7f070234;
  public static final int fill_draw_21_part_08 = 0x7f070235;
  public static final int fill_draw_21_part_09 = 0x7f070236;
  public static final int fill_draw_21_part_10 = 0x7f070237;
  public static final int fill_draw_21_part_11 = 0x7f070238;
  public static final int fill_draw_21_part_12 = 0x7f070239;
  public static final int fill_draw_21_part_13 = 0x7f07023a;
  public static final int fill_draw_21_part_14 = 0x7f07023b;
  public static final int fill_draw_21_part_15 = 0x7f07023c;
  public static final int fill_draw_21_part_16 = 0x7f07023d;
  public static final int fill_draw_22_all = 0x7f07023e;
  public static final int fill_draw_22_empty = 0x7f07023f;
  public static final int fill_draw_22_part_01 = 0x7f070240;
  public static final int fill_draw_22_part_02 = 0x7f070241;
  public static final int fill_draw_22_part_03 = 0x7f070242;
  public static final int fill_draw_22_part_04 = 0x7f070243;
  public static final int fill_draw_22_part_05 = 0x7f070244;
  public static final int fill_draw_22_part_06 = 0x7f070245;
  public static final int fill_draw_22_part_07 = 0x7f070246;
  public static final int fill_draw_22_part_08 = 0x7f070247;
  public static final int fill_draw_22_part_09 = 0x7f070248;
  public static final int fill_draw_22_part_10 = 0x7f070249;
  public static final int fill_draw_22_part_11 = 0x7f07024a;
  public static final int fill_draw_22_part_12 = 0x7f07024b;
  public static final int fill_draw_22_part_13 = 0x7f07024c;
  public static final int fill_draw_22_part_14 = 0x7f07024d;
  public static final int fill_draw_22_part_15 = 0x7f07024e;
  public static final int fill_draw_22_part_16 = 0x7f07024f;
  public static final int fill_draw_23_all = 0x7f070250;
  public static final int fill_draw_23_empty = 0x7f070251;
  public static final int fill_draw_23_part_01 = 0x7f070252;
  public static final int fill_draw_23_part_02 = 0x7f070253;
  public static final int fill_draw_23_part_03 = 0x7f070254;
  public static final int fill_draw_23_part_04 = 0x7f070255;
  public static final int fill_draw_23_part_05 = 0x7f070256;
  public static final int fill_draw_23_part_06 = 0x7f070257;
  public static final int fill_draw_23_part_07 = 0x7f070258;
  public static final int fill_draw_23_part_08 = 0x7f070259;
  public static final int fill_draw_23_part_09 = 0x7f07025a;
  public static final int fill_draw_23_part_10 = 0x7f07025b;
  public static final int fill_draw_23_part_11 = 0x7f07025c;
  public static final int fill_draw_23_part_12 = 0x7f07025d;
  public static final int fill_draw_23_part_13 = 0x7f07025e;
  public static final int fill_draw_23_part_14 = 0x7f07025f;
  public static final int fill_draw_23_part_15 = 0x7f070260;
  public static final int fill_draw_23_part_16 = 0x7f070261;
  public static final int fill_draw_24_all = 0x7f070262;
  public static final int fill_draw_24_empty = 0x7f070263;
  public static final int fill_draw_24_part_01 = 0x7f070264;
  public static final int fill_draw_24_part_02 = 0x7f070265;
  public static final int fill_draw_24_part_03 = 0x7f070266;
  public static final int fill_draw_24_part_04 = 0x7f070267;
  public static final int fill_draw_24_part_05 = 0x7f070268;
  public static final int fill_draw_24_part_06 = 0x7f070269;
  public static final int fill_draw_24_part_07 = 0x7f07026a;
  public static final int fill_draw_24_part_08 = 0x7f07026b;
  public static final int fill_draw_24_part_09 = 0x7f07026c;
  public static final int fill_draw_24_part_10 = 0x7f07026d;
  public static final int fill_draw_24_part_11 = 0x7f07026e;
  public static final int fill_draw_24_part_12 = 0x7f07026f;
  public static final int fill_draw_24_part_13 = 0x7f070270;
  public static final int fill_draw_24_part_14 = 0x7f070271;
  public static final int fill_draw_24_part_15 = 0x7f070272;
  public static final int fill_draw_24_part_16 = 0x7f070273;
  public static final int fill_draw_25_all = 0x7f070274;
  public static final int fill_draw_25_empty = 0x7f070275;
  public static final int fill_draw_25_part_01 = 0x7f070276;
  public static final int fill_draw_25_part_02 = 0x7f070277;
  public static final int fill_draw_25_part_03 = 0x7f070278;
  public static final int fill_draw_25_part_04 = 0x7f070279;
  public static final int fill_draw_25_part_05 = 0x7f07027a;
  public static final int fill_draw_25_part_06 = 0x7f07027b;
  public static final int fill_draw_25_part_07 = 0x7f07027c;
  public static final int fill_draw_25_part_08 = 0x7f07027d;
  public static final int fill_draw_25_part_09 = 0x7f07027e;
  public static final int fill_draw_25_part_10 = 0x7f07027f;
  public static final int fill_draw_25_part_11 = 0x7f070280;
  public static final int fill_draw_25_part_12 = 0x7f070281;
  public static final int fill_draw_25_part_13 = 0x7f070282;
  public static final int fill_draw_25_part_14 = 0x7f070283;
  public static final int fill_draw_25_part_15 = 0x7f070284;
  public static final int fill_draw_25_part_16 = 0x7f070285;
  public static final int fill_draw_26_all = 0x7f070286;
  public static final int fill_draw_26_empty = 0x7f070287;
  public static final int fill_draw_26_part_01 = 0x7f070288;
  public static final int fill_draw_26_part_02 = 0x7f070289;
  public static final int fill_draw_26_part_03 = 0x7f07028a;
  public static final int fill_draw_26_part_04 = 0x7f07028b;
  public static final int fill_draw_26_part_05 = 0x7f07028c;
  public static final int fill_draw_26_part_06 = 0x7f07028d;
  public static final int fill_draw_26_part_07 = 0x7f07028e;
  public static final int fill_draw_26_part_08 = 0x7f07028f;
  public static final int fill_draw_26_part_09 = 0x7f070290;
  public static final int fill_draw_26_part_10 = 0x7f070291;
  public static final int fill_draw_26_part_11 = 0x7f070292;
  public static final int fill_draw_26_part_12 = 0x7f070293;
  public static final int fill_draw_26_part_13 = 0x7f070294;
  public static final int fill_draw_26_part_14 = 0x7f070295;
  public static final int fill_draw_26_part_15 = 0x7f070296;
  public static final int fill_draw_26_part_16 = 0x7f070297;
  public static final int fill_draw_27_all = 0x7f070298;
  public static final int fill_draw_27_empty = 0x7f070299;
  public static final int fill_draw_27_part_01 = 0x7f07029a;
  public static final int fill_draw_27_part_02 = 0x7f07029b;
  public static final int fill_draw_27_part_03 = 0x7f07029c;
  public static final int fill_draw_27_part_04 = 0x7f07029d;
  public static final int fill_draw_27_part_05 = 0x7f07029e;
  public static final int fill_draw_27_part_06 = 0x7f07029f;
  public static final int fill_draw_27_part_07 = 0x7f0702a0;
  public static final int fill_draw_27_part_08 = 0x7f0702a1;
  public static final int fill_draw_27_part_09 = 0x7f0702a2;
  public static final int fill_draw_27_part_10 = 0x7f0702a3;
  public static final int fill_draw_27_part_11 = 0x7f0702a4;
  public static final int fill_draw_27_part_12 = 0x7f0702a5;
  public static final int fill_draw_27_part_13 = 0x7f0702a6;
  public static final int fill_draw_27_part_14 = 0x7f0702a7;
  public static final int fill_draw_27_part_15 = 0x7f0702a8;
  public static final int fill_draw_27_part_16 = 0x7f0702a9;
  public static final int fill_draw_28_all = 0x7f0702aa;
  public static final int fill_draw_28_empty = 0x7f0702ab;
  public static final int fill_draw_28_part_01 = 0x7f0702ac;
  public static final int fill_draw_28_part_02 = 0x7f0702ad;
  public static final int fill_draw_28_part_03 = 0x7f0702ae;
  public static final int fill_draw_28_part_04 = 0x7f0702af;
  public static final int fill_draw_28_part_05 = 0x7f0702b0;
  public static final int fill_draw_28_part_06 = 0x7f0702b1;
  public static final int fill_draw_28_part_07 = 0x7f0702b2;
  public static final int fill_draw_28_part_08 = 0x7f0702b3;
  public static final int fill_draw_28_part_09 = 0x7f0702b4;
  public static final int fill_draw_28_part_10 = 0x7f0702b5;
  public static final int fill_draw_28_part_11 = 0x7f0702b6;
  public static final int fill_draw_28_part_12 = 0x7f0702b7;
  public static final int fill_draw_28_part_13 = 0x7f0702b8;
  public static final int fill_draw_28_part_14 = 0x7f0702b9;
  public static final int fill_draw_28_part_15 = 0x7f0702ba;
  public static final int fill_draw_28_part_16 = 0x7f0702bb;
  public static final int fill_draw_29_all = 0x7f0702bc;
  public static final int fill_draw_29_empty = 0x7f0702bd;
  public static final int fill_draw_29_part_01 = 0x7f0702be;
  public static final int fill_draw_29_part_02 = 0x7f0702bf;
  public static final int fill_draw_29_part_03 = 0x7f0702c0;
  public static final int fill_draw_29_part_04 = 0x7f0702c1;
  public static final int fill_draw_29_part_05 = 0x7f0702c2;
  public static final int fill_draw_29_part_06 = 0x7f0702c3;
  public static final int fill_draw_29_part_07 = 0x7f0702c4;
  public static final int fill_draw_29_part_08 = 0x7f0702c5;
  public static final int fill_draw_29_part_09 = 0x7f0702c6;
  public static final int fill_draw_29_part_10 = 0x7f0702c7;
  public static final int fill_draw_29_part_11 = 0x7f0702c8;
  public static final int fill_draw_29_part_12 = 0x7f0702c9;
  public static final int fill_draw_29_part_13 = 0x7f0702ca;
  public static final int fill_draw_29_part_14 = 0x7f0702cb;
  public static final int fill_draw_29_part_15 = 0x7f0702cc;
  public static final int fill_draw_29_part_16 = 0x7f0702cd;
  /**
   * fill_draw_2 is at position 22, after the twenty-something groups. 0x7f070142 plus 396 is
   * 0x7f0702ce, matching fill_draw_2_all.
   */
  public static final int fill_draw_2_all = 0x7f0702ce;
  public static final int fill_draw_2_empty = 0x7f0702cf;
  public static final int fill_draw_2_part_01 = 0x7f0702d0;
  public static final int fill_draw_2_part_02 = 0x7f0702d1;
  public static final int fill_draw_2_part_03 = 0x7f0702d2;
  public static final int fill_draw_2_part_04 = 0x7f0702d3;
  public static final int fill_draw_2_part_05 = 0x7f0702d4;
  public static final int fill_draw_2_part_06 = 0x7f0702d5;
  public static final int fill_draw_2_part_07 = 0x7f0702d6;
  public static final int fill_draw_2_part_08 = 0x7f0702d7;
  public static final int fill_draw_2_part_09 = 0x7f0702d8;
  public static final int fill_draw_2_part_10 = 0x7f0702d9;
  public static final int fill_draw_2_part_11 = 0x7f0702da;
  public static final int fill_draw_2_part_12 = 0x7f0702db;
  public static final int fill_draw_2_part_13 = 0x7f0702dc;
  public static final int fill_draw_2_part_14 = 0x7f0702dd;
  public static final int fill_draw_2_part_15 = 0x7f0702de;
  public static final int fill_draw_2_part_16 = 0x7f0702df;
  /**
   * Group 30 is at position 23: 0x7f070142 plus 414 is 0x7f0702e0. The thirties then run through
   * position 32.
   */
  public static final int fill_draw_30_all = 0x7f0702e0;
  public static final int fill_draw_30_empty = 0x7f0702e1;
  public static final int fill_draw_30_part_01 = 0x7f0702e2;
  public static final int fill_draw_30_part_02 = 0x7f0702e3;
  public static final int fill_draw_30_part_03 = 0x7f0702e4;
  public static final int fill_draw_30_part_04 = 0x7f0702e5;
  public static final int fill_draw_30_part_05 = 0x7f0702e6;
  public static final int fill_draw_30_part_06 = 0x7f0702e7;
  public static final int fill_draw_30_part_07 = 0x7f0702e8;
  public static final int fill_draw_30_part_08 = 0x7f0702e9;
  public static final int fill_draw_30_part_09 = 0x7f0702ea;
  public static final int fill_draw_30_part_10 = 0x7f0702eb;
  public static final int fill_draw_30_part_11 = 0x7f0702ec;
  public static final int fill_draw_30_part_12 = 0x7f0702ed;
  public static final int fill_draw_30_part_13 = 0x7f0702ee;
  public static final int fill_draw_30_part_14 = 0x7f0702ef;
  public static final int fill_draw_30_part_15 = 0x7f0702f0;
  public static final int fill_draw_30_part_16 = 0x7f0702f1;
  public static final int fill_draw_31_all = 0x7f0702f2;
  public static final int fill_draw_31_empty = 0x7f0702f3;
  public static final int fill_draw_31_part_01 = 0x7f0702f4;
  public static final int fill_draw_31_part_02 = 0x7f0702f5;
  public static final int fill_draw_31_part_03 = 0x7f0702f6;
  public static final int fill_draw_31_part_04 = 0x7f0702f7;
  public static final int fill_draw_31_part_05 = 0x7f0702f8;
  public static final int fill_draw_31_part_06 = 0x7f0702f9;
  public static final int fill_draw_31_part_07 = 0x7f0702fa;
  public static final int fill_draw_31_part_08 = 0x7f0702fb;
  public static final int fill_draw_31_part_09 = 0x7f0702fc;
  public static final int fill_draw_31_part_10 = 0x7f0702fd;
  public static final int fill_draw_31_part_11 = 0x7f0702fe;
  public static final int fill_draw_31_part_12 = 0x7f0702ff;
  public static final int fill_draw_31_part_13 = 0x7f070300;
  public static final int fill_draw_31_part_14 = 0x7f070301;
  public static final int fill_draw_31_part_15 = 0x7f070302;
  public static final int fill_draw_31_part_16 = 0x7f070303;
  public static final int fill_draw_32_all = 0x7f070304;
  public static final int fill_draw_32_empty = 0x7f070305;
  public static final int fill_draw_32_part_01 = 0x7f070306;
  public static final int fill_draw_32_part_02 = 0x7f070307;
  public static final int fill_draw_32_part_03 = 0x7f070308;
  public static final int fill_draw_32_part_04 = 0x7f070309;
  public static final int fill_draw_32_part_05 = 0x7f07030a;
  public static final int fill_draw_32_part_06 = 0x7f07030b;
  public static final int fill_draw_32_part_07 = 0x7f07030c;
  public static final int fill_draw_32_part_08 = 0x7f07030d;
  public static final int fill_draw_32_part_09 = 0x7f07030e;
  public static final int fill_draw_32_part_10 = 0x7f07030f;
  public static final int fill_draw_32_part_11 = 0x7f070310;
  public static final int fill_draw_32_part_12 = 0x7f070311;
  public static final int fill_draw_32_part_13 = 0x7f070312;
  public static final int fill_draw_32_part_14 = 0x7f070313;
  public static final int fill_draw_32_part_15 = 0x7f070314;
  public static final int fill_draw_32_part_16 = 0x7f070315;
  public static final int fill_draw_33_all = 0x7f070316;
  public static final int fill_draw_33_empty = 0x7f070317;
  public static final int fill_draw_33_part_01 = 0x7f070318;
  public static final int fill_draw_33_part_02 = 0x7f070319;
  public static final int fill_draw_33_part_03 = 0x7f07031a;
  public static final int fill_draw_33_part_04 = 0x7f07031b;
  public static final int fill_draw_33_part_05 = 0x7f07031c;
  public static final int fill_draw_33_part_06 = 0x7f07031d;
  public static final int fill_draw_33_part_07 = 0x7f07031e;
  public static final int fill_draw_33_part_08 = 0x7f07031f;
  public static final int fill_draw_33_part_09 = 0x7f070320;
  public static final int fill_draw_33_part_10 = 0x7f070321;
  public static final int fill_draw_33_part_11 = 0x7f070322;
  public static final int fill_draw_33_part_12 = 0x7f070323;
  public static final int fill_draw_33_part_13 = 0x7f070324;
  public static final int fill_draw_33_part_14 = 0x7f070325;
  public static final int fill_draw_33_part_15 = 0x7f070326;
  public static final int fill_draw_33_part_16 = 0x7f070327;
  public static final int fill_draw_34_all = 0x7f070328;
  public static final int fill_draw_34_empty = 0x7f070329;
  public static final int fill_draw_34_part_01 = 0x7f07032a;
  public static final int fill_draw_34_part_02 = 0x7f07032b;
  public static final int fill_draw_34_part_03 = 0x7f07032c;
  public static final int fill_draw_34_part_04 = 0x7f07032d;
  public static final int fill_draw_34_part_05 = 0x7f07032e;
  public static final int fill_draw_34_part_06 = 0x7f07032f;
  public static final int fill_draw_34_part_07 = 0x7f070330;
  public static final int fill_draw_34_part_08 = 0x7f070331;
  public static final int fill_draw_34_part_09 = 0x7f070332;
  public static final int fill_draw_34_part_10 = 0x7f070333;
  public static final int fill_draw_34_part_11 = 0x7f070334;
  public static final int fill_draw_34_part_12 = 0x7f070335;
  public static final int fill_draw_34_part_13 = 0x7f070336;
  public static final int fill_draw_34_part_14 = 0x7f070337;
  public static final int fill_draw_34_part_15 = 0x7f070338;
  public static final int fill_draw_34_part_16 = 0x7f070339;
  public static final int fill_draw_35_all = 0x7f07033a;
  public static final int fill_draw_35_empty = 0x7f07033b;
  public static final int fill_draw_35_part_01 = 0x7f07033c;
  public static final int fill_draw_35_part_02 = 0x7f07033d;
  public static final int fill_draw_35_part_03 = 0x7f07033e;
  public static final int fill_draw_35_part_04 = 0x7f07033f;
  public static final int fill_draw_35_part_05 = 0x7f070340;
  public static final int fill_draw_35_part_06 = 0x7f070341;
  public static final int fill_draw_35_part_07 = 0x7f070342;
  public static final int fill_draw_35_part_08 = 0x7f070343;
  public static final int fill_draw_35_part_09 = 0x7f070344;
  public static final int fill_draw_35_part_10 = 0x7f070345;
  public static final int fill_draw_35_part_11 = 0x7f070346;
  public static final int fill_draw_35_part_12 = 0x7f070347;
  public static final int fill_draw_35_part_13 = 0x7f070348;
  public static final int fill_draw_35_part_14 = 0x7f070349;
  public static final int fill_draw_35_part_15 = 0x7f07034a;
  public static final int fill_draw_35_part_16 = 0x7f07034b;
  public static final int fill_draw_36_all = 0x7f07034c;
  public static final int fill_draw_36_empty = 0x7f07034d;
  public static final int fill_draw_36_part_01 = 0x7f07034e;
  public static final int fill_draw_36_part_02 = 0x7f07034f;
  public static final int fill_draw_36_part_03 = 0x7f070350;
  public static final int fill_draw_36_part_04 = 0x7f070351;
  public static final int fill_draw_36_part_05 = 0x7f070352;
  public static final int fill_draw_36_part_06 = 0x7f070353;
  public static final int fill_draw_36_part_07 = 0x7f070354;
  public static final int fill_draw_36_part_08 = 0x7f070355;
  public static final int fill_draw_36_part_09 = 0x7f070356;
  public static final int fill_draw_36_part_10 = 0x7f070357;
  public static final int fill_draw_36_part_11 = 0x7f070358;
  public static final int fill_draw_36_part_12 = 0x7f070359;
  public static final int fill_draw_36_part_13 = 0x7f07035a;
  public static final int fill_draw_36_part_14 = 0x7f07035b;
  public static final int fill_draw_36_part_15 = 0x7f07035c;
  public static final int fill_draw_36_part_16 = 0x7f07035d;
  public static final int fill_draw_37_all = 0x7f07035e;
  public static final int fill_draw_37_empty = 0x7f07035f;
  public static final int fill_draw_37_part_01 = 0x7f070360;
  public static final int fill_draw_37_part_02 = 0x7f070361;
  public static final int fill_draw_37_part_03 = 0x7f070362;
  public static final int fill_draw_37_part_04 = 0x7f070363;
  public static final int fill_draw_37_part_05 = 0x7f070364;
  public static final int fill_draw_37_part_06 = 0x7f070365;
  public static final int fill_draw_37_part_07 = 0x7f070366;
  public static final int fill_draw_37_part_08 = 0x7f070367;
  public static final int fill_draw_37_part_09 = 0x7f070368;
  public static final int fill_draw_37_part_10 = 0x7f070369;
  public static final int fill_draw_37_part_11 = 0x7f07036a;
  public static final int fill_draw_37_part_12 = 0x7f07036b;
  public static final int fill_draw_37_part_13 = 0x7f07036c;
  public static final int fill_draw_37_part_14 = 0x7f07036d;
  public static final int fill_draw_37_part_15 = 0x7f07036e;
  public static final int fill_draw_37_part_16 = 0x7f07036f;
  public static final int fill_draw_38_all = 0x7f070370;
  public static final int fill_draw_38_empty = 0x7f070371;
  public static final int fill_draw_38_part_01 = 0x7f070372;
  public static final int fill_draw_38_part_02 = 0x7f070373;
  public static final int fill_draw_38_part_03 = 0x7f070374;
  public static final int fill_draw_38_part_04 = 0x7f070375;
  public static final int fill_draw_38_part_05 = 0x7f070376;
  public static final int fill_draw_38_part_06 = 0x7f070377;
  public static final int fill_draw_38_part_07 = 0x7f070378;
  public static final int fill_draw_38_part_08 = 0x7f070379;
  public static final int fill_draw_38_part_09 = 0x7f07037a;
  public static final int fill_draw_38_part_10 = 0x7f07037b;
  public static final int fill_draw_38_part_11 = 0x7f07037c;
  public static final int fill_draw_38_part_12 = 0x7f07037d;
  public static final int fill_draw_38_part_13 = 0x7f07037e;
  public static final int fill_draw_38_part_14 = 0x7f07037f;
  public static final int fill_draw_38_part_15 = 0x7f070380;
  public static final int fill_draw_38_part_16 = 0x7f070381;
  public static final int fill_draw_39_all = 0x7f070382;
  public static final int fill_draw_39_empty = 0x7f070383;
  public static final int fill_draw_39_part_01 = 0x7f070384;
  public static final int fill_draw_39_part_02 = 0x7f070385;
  public static final int fill_draw_39_part_03 = 0x7f070386;
  public static final int fill_draw_39_part_04 = 0x7f070387;
  public static final int fill_draw_39_part_05 = 0x7f070388;
  public static final int fill_draw_39_part_06 = 0x7f070389;
  public static final int fill_draw_39_part_07 = 0x7f07038a;
  public static final int fill_draw_39_part_08 = 0x7f07038b;
  public static final int fill_draw_39_part_09 = 0x7f07038c;
  public static final int fill_draw_39_part_10 = 0x7f07038d;
  public static final int fill_draw_39_part_11 = 0x7f07038e;
  public static final int fill_draw_39_part_12 = 0x7f07038f;
  public static final int fill_draw_39_part_13 = 0x7f070390;
  public static final int fill_draw_39_part_14 = 0x7f070391;
  public static final int fill_draw_39_part_15 = 0x7f070392;
  public static final int fill_draw_39_part_16 = 0x7f070393;
  /**
   * fill_draw_3 is at position 33, after group 39. 0x7f070142 plus 594 is 0x7f070394 for
   * fill_draw_3_all.
   */
  public static final int fill_draw_3_all = 0x7f070394;
  public static final int fill_draw_3_empty = 0x7f070395;
  public static final int fill_draw_3_part_01 = 0x7f070396;
  public static final int fill_draw_3_part_02 = 0x7f070397;
  public static final int fill_draw_3_part_03 = 0x7f070398;
  public static final int fill_draw_3_part_04 = 0x7f070399;
  public static final int fill_draw_3_part_05 = 0x7f07039a;
  public static final int fill_draw_3_part_06 = 0x7f07039b;
  public static final int fill_draw_3_part_07 = 0x7f07039c;
  public static final int fill_draw_3_part_08 = 0x7f07039d;
  public static final int fill_draw_3_part_09 = 0x7f07039e;
  public static final int fill_draw_3_part_10 = 0x7f07039f;
  public static final int fill_draw_3_part_11 = 0x7f0703a0;
  public static final int fill_draw_3_part_12 = 0x7f0703a1;
  public static final int fill_draw_3_part_13 = 0x7f0703a2;
  public static final int fill_draw_3_part_14 = 0x7f0703a3;
  public static final int fill_draw_3_part_15 = 0x7f0703a4;
  public static final int fill_draw_3_part_16 = 0x7f0703a5;
  /**
   * Group 40 is the only two-digit group that begins with 4, so it sits at position 34, between
   * fill_draw_3 and fill_draw_4. Its _all is 0x7f070142 plus 612, which is 0x7f0703a6.
   */
  public static final int fill_draw_40_all = 0x7f0703a6;
  public static final int fill_draw_40_empty = 0x7f0703a7;
  public static final int fill_draw_40_part_01 = 0x7f0703a8;
  public static final int fill_draw_40_part_02 = 0x7f0703a9;
  public static final int fill_draw_40_part_03 = 0x7f0703aa;
  public static final int fill_draw_40_part_04 = 0x7f0703ab;
  public static final int fill_draw_40_part_05 = 0x7f0703ac;
  public static final int fill_draw_40_part_06 = 0x7f0703ad;
  public static final int fill_draw_40_part_07 = 0x7f0703ae;
  public static final int fill_draw_40_part_08 = 0x7f0703af;
  public static final int fill_draw_40_part_09 = 0x7f0703b0;
  public static final int fill_draw_40_part_10 = 0x7f0703b1;
  public static final int fill_draw_40_part_11 = 0x7f0703b2;
  public static final int fill_draw_40_part_12 = 0x7f0703b3;
  public static final int fill_draw_40_part_13 = 0x7f0703b4;
  public static final int fill_draw_40_part_14 = 0x7f0703b5;
  public static final int fill_draw_40_part_15 = 0x7f0703b6;
  public static final int fill_draw_40_part_16 = 0x7f0703b7;
  /**
   * From fill_draw_4 on, no two-digit siblings remain, so groups 4 to 9 take positions 35 to 40 in
   * a row. fill_draw_4_all is at 0x7f0703b8, and each later group starts 18 values higher.
   */
  public static final int fill_draw_4_all = 0x7f0703b8;
  public static final int fill_draw_4_empty = 0x7f0703b9;
  public static final int fill_draw_4_part_01 = 0x7f0703ba;
  public static final int fill_draw_4_part_02 = 0x7f0703bb;
  public static final int fill_draw_4_part_03 = 0x7f0703bc;
  public static final int fill_draw_4_part_04 = 0x7f0703bd;
  public static final int fill_draw_4_part_05 = 0x7f0703be;
  public static final int fill_draw_4_part_06 = 0x7f0703bf;
  public static final int fill_draw_4_part_07 = 0x7f0703c0;
  public static final int fill_draw_4_part_08 = 0x7f0703c1;
  public static final int fill_draw_4_part_09 = 0x7f0703c2;
  public static final int fill_draw_4_part_10 = 0x7f0703c3;
  public static final int fill_draw_4_part_11 = 0x7f0703c4;
  public static final int fill_draw_4_part_12 = 0x7f0703c5;
  public static final int fill_draw_4_part_13 = 0x7f0703c6;
  public static final int fill_draw_4_part_14 = 0x7f0703c7;
  public static final int fill_draw_4_part_15 = 0x7f0703c8;
  public static final int fill_draw_4_part_16 = 0x7f0703c9;
  public static final int fill_draw_5_all = 0x7f0703ca;
  public static final int fill_draw_5_empty = 0x7f0703cb;
  public static final int fill_draw_5_part_01 = 0x7f0703cc;
  public static final int fill_draw_5_part_02 = 0x7f0703cd;
  public static final int fill_draw_5_part_03 = 0x7f0703ce;
  public static final int fill_draw_5_part_04 = 0x7f0703cf;
  public static final int fill_draw_5_part_05 = 0x7f0703d0;
  public static final int fill_draw_5_part_06 = 0x7f0703d1;
  public static final int fill_draw_5_part_07 = 0x7f0703d2;
  public static final int fill_draw_5_part_08 = 0x7f0703d3;
  public static final int fill_draw_5_part_09 = 0x7f0703d4;
  public static final int fill_draw_5_part_10 = 0x7f0703d5;
  public static final int fill_draw_5_part_11 = 0x7f0703d6;
  public static final int fill_draw_5_part_12 = 0x7f0703d7;
  public static final int fill_draw_5_part_13 = 0x7f0703d8;
  public static final int fill_draw_5_part_14 = 0x7f0703d9;
  public static final int fill_draw_5_part_15 = 0x7f0703da;
  public static final int fill_draw_5_part_16 = 0x7f0703db;
  public static final int fill_draw_6_all = 0x7f0703dc;
  public static final int fill_draw_6_empty = 0x7f0703dd;
  public static final int fill_draw_6_part_01 = 0x7f0703de;
  public static final int fill_draw_6_part_02 = 0x7f0703df;
  public static final int fill_draw_6_part_03 = 0x7f0703e0;
  public static final int fill_draw_6_part_04 = 0x7f0703e1;
  public static final int fill_draw_6_part_05 = 0x7f0703e2;
  public static final int fill_draw_6_part_06 = 0x7f0703e3;
  public static final int fill_draw_6_part_07 = 0x7f0703e4;
  public static final int fill_draw_6_part_08 = 0x7f0703e5;
  public static final int fill_draw_6_part_09 = 0x7f0703e6;
  public static final int fill_draw_6_part_10 = 0x7f0703e7;
  public static final int fill_draw_6_part_11 = 0x7f0703e8;
  public static final int fill_draw_6_part_12 = 0x7f0703e9;
  public static final int fill_draw_6_part_13 = 0x7f0703ea;
  public static final int fill_draw_6_part_14 = 0x7f0703eb;
  public static final int fill_draw_6_part_15 = 0x7f0703ec;
  public static final int fill_draw_6_part_16 = 0x7f0703ed;
  public static final int fill_draw_7_all = 0x7f0703ee;
  public static final int fill_draw_7_empty = 0x7f0703ef;
  public static final int fill_draw_7_part_01 = 0x7f0703f0;
  public static final int fill_draw_7_part_02 = 0x7f0703f1;
  public static final int fill_draw_7_part_03 = 0x7f0703f2;
  public static final int fill_draw_7_part_04 = 0x7f0703f3;
  public static final int fill_draw_7_part_05 = 0x7f0703f4;
  public static final int fill_draw_7_part_06 = 0x7f0703f5;
  public static final int fill_draw_7_part_07 = 0x7f0703f6;
  public static final int fill_draw_7_part_08 = 0x7f0703f7;
  public static final int fill_draw_7_part_09 = 0x7f0703f8;
  public static final int fill_draw_7_part_10 = 0x7f0703f9;
  public static final int fill_draw_7_part_11 = 0x7f0703fa;
  public static final int fill_draw_7_part_12 = 0x7f0703fb;
  public static final int fill_draw_7_part_13 = 0x7f0703fc;
  public static final int fill_draw_7_part_14 = 0x7f0703fd;
  public static final int fill_draw_7_part_15 = 0x7f0703fe;
  public static final int fill_draw_7_part_16 = 0x7f0703ff;
  public static final int fill_draw_8_all = 0x7f070400;
  public static final int fill_draw_8_empty = 0x7f070401;
  public static final int fill_draw_8_part_01 = 0x7f070402;
  public static final int fill_draw_8_part_02 = 0x7f070403;
  public static final int fill_draw_8_part_03 = 0x7f070404;
  public static final int fill_draw_8_part_04 = 0x7f070405;
  public static final int fill_draw_8_part_05 = 0x7f070406;
  public static final int fill_draw_8_part_06 = 0x7f070407;
  public static final int fill_draw_8_part_07 = 0x7f070408;
  public static final int fill_draw_8_part_08 = 0x7f070409;
  public static final int fill_draw_8_part_09 = 0x7f07040a;
  public static final int fill_draw_8_part_10 = 0x7f07040b;
  public static final int fill_draw_8_part_11 = 0x7f07040c;
  public static final int fill_draw_8_part_12 = 0x7f07040d;
  public static final int fill_draw_8_part_13 = 0x7f07040e;
  public static final int fill_draw_8_part_14 = 0x7f07040f;
  public static final int fill_draw_8_part_15 = 0x7f070410;
  public static final int fill_draw_8_part_16 = 0x7f070411;
  /**
   * fill_draw_9 is at position 40, the last group: 0x7f070142 plus 720 is 0x7f070412. Its part_16
   * is at 0x7f070423, so the 41 groups span exactly 738 values.
   */
  public static final int fill_draw_9_all = 0x7f070412;
  public static final int fill_draw_9_empty = 0x7f070413;
  public static final int fill_draw_9_part_01 = 0x7f070414;
  public static final int fill_draw_9_part_02 = 0x7f070415;
  public static final int fill_draw_9_part_03 = 0x7f070416;
  public static final int fill_draw_9_part_04 = 0x7f070417;
  public static final int fill_draw_9_part_05 = 0x7f070418;
  public static final int fill_draw_9_part_06 = 0x7f070419;
  public static final int fill_draw_9_part_07 = 0x7f07041a;
  public static final int fill_draw_9_part_08 = 0x7f07041b;
  public static final int fill_draw_9_part_09 = 0x7f07041c;
  public static final int fill_draw_9_part_10 = 0x7f07041d;
  public static final int fill_draw_9_part_11 = 0x7f07041e;
  public static final int fill_draw_9_part_12 = 0x7f07041f;
  public static final int fill_draw_9_part_13 = 0x7f070420;
  public static final int fill_draw_9_part_14 = 0x7f070421;
  public static final int fill_draw_9_part_15 = 0x7f070422;
  public static final int fill_draw_9_part_16 = 0x7f070423;
  /**
   * fill_draw_btn_bg follows the last group, because 'b' is higher than any digit. The two
   * sample-background names come next, with "change" sorting before "sample".
   */
  public static final int fill_draw_btn_bg = 0x7f070424;
  public static final int fill_draw_change_sample_bg = 0x7f070425;
  public static final int fill_draw_sample_bg = 0x7f070426;
  public static final int finish = 0x7f070427;
  /**
   * The follow_draw groups differ in size, unlike the fill_draw block. Groups 10, 1 and 8 have
   * eight parts; 3 has ten; 2 and 9 have six; 5, 6 and 7 have five; 4 and 11 have four. Each group
   * has one _all entry before its parts. With 11 groups and 69 parts, the block covers 80 values,
   * from 0x7f070428 to 0x7f070477, so no fixed stride finds a group's start.
   */
  public static final int follow_draw_10_all = 0x7f070428;
  public static final int follow_draw_10_part_1 = 0x7f070429;
  public static final int follow_draw_10_part_2 = 0x7f07042a;
  public static final int follow_draw_10_part_3 = 0x7f07042b;
  public static final int follow_draw_10_part_4 = 0x7f07042c;
  public static final int follow_draw_10_part_5 = 0x7f07042d;
  public static final int follow_draw_10_part_6 = 0x7f07042e;
  public static final int follow_draw_10_part_7 = 0x7f07042f;
  public static final int follow_draw_10_part_8 = 0x7f070430;
  public static final int follow_draw_11_all = 0x7f070431;
  public static final int follow_draw_11_part_1 = 0x7f070432;
  public static final int follow_draw_11_part_2 = 0x7f070433;
  public static final int follow_draw_11_part_3 = 0x7f070434;
  public static final int follow_draw_11_part_4 = 0x7f070435;
  public static final int follow_draw_1_all = 0x7f070436;
  public static final int follow_draw_1_part_1 = 0x7f070437;
  public static final int follow_draw_1_part_2 = 0x7f070438;
  public static final int follow_draw_1_part_3 = 0x7f070439;
  public static final int follow_draw_1_part_4 = 0x7f07043a;
  public static final int follow_draw_1_part_5 = 0x7f07043b;
  public static final int follow_draw_1_part_6 = 0x7f07043c;
  public static final int follow_draw_1_part_7 = 0x7f07043d;
  public static final int follow_draw_1_part_8 = 0x7f07043e;
  public static final int follow_draw_2_all = 0x7f07043f;
  public static final int follow_draw_2_part_1 = 0x7f070440;
  public static final int follow_draw_2_part_2 = 0x7f070441;
  public static final int follow_draw_2_part_3 = 0x7f070442;
  public static final int follow_draw_2_part_4 = 0x7f070443;
  public static final int follow_draw_2_part_5 = 0x7f070444;
  public static final int follow_draw_2_part_6 = 0x7f070445;
  /**
   * follow_draw_3 has ten parts and its part numbers are not padded. As a result, part_10 sorts
   * right after part_1.
   */
  public static final int follow_draw_3_all = 0x7f070446;
  public static final int follow_draw_3_part_1 = 0x7f070447;
  /**
   * follow_draw_3_part_10 is 0x7f070448, between part_1 at 0x7f070447 and part_2 at 0x7f070449.
   * Code that steps through the parts in numeric order cannot add one to the previous value to get
   * the next part here.
   */
  public static final int follow_draw_3_part_10 = 0x7f070448;
  public static final int follow_draw_3_part_2 = 0x7f070449;
  public static final int follow_draw_3_part_3 = 0x7f07044a;
  public static final int follow_draw_3_part_4 = 0x7f07044b;
  public static final int follow_draw_3_part_5 = 0x7f07044c;
  public static final int follow_draw_3_part_6 = 0x7f07044d;
  public static final int follow_draw_3_part_7 = 0x7f07044e;
  public static final int follow_draw_3_part_8 = 0x7f07044f;
  public static final int follow_draw_3_part_9 = 0x7f070450;
  public static final int follow_draw_4_all = 0x7f070451;
  public static final int follow_draw_4_part_1 = 0x7f070452;
  public static final int follow_draw_4_part_2 = 0x7f070453;
  public static final int follow_draw_4_part_3 = 0x7f070454;
  public static final int follow_draw_4_part_4 = 0x7f070455;
  public static final int follow_draw_5_all = 0x7f070456;
  public static final int follow_draw_5_part_1 = 0x7f070457;
  public static final int follow_draw_5_part_2 = 0x7f070458;
  public static final int follow_draw_5_part_3 = 0x7f070459;
  public static final int follow_draw_5_part_4 = 0x7f07045a;
  public static final int follow_draw_5_part_5 = 0x7f07045b;
  public static final int follow_draw_6_all = 0x7f07045c;
  public static final int follow_draw_6_part_1 = 0x7f07045d;
  public static final int follow_draw_6_part_2 = 0x7f07045e;
  public static final int follow_draw_6_part_3 = 0x7f07045f;
  public static final int follow_draw_6_part_4 = 0x7f070460;
  public static final int follow_draw_6_part_5 = 0x7f070461;
  public static final int follow_draw_7_all = 0x7f070462;
  public static final int follow_draw_7_part_1 = 0x7f070463;
  public static final int follow_draw_7_part_2 = 0x7f070464;
  public static final int follow_draw_7_part_3 = 0x7f070465;
  public static final int follow_draw_7_part_4 = 0x7f070466;
  public static final int follow_draw_7_part_5 = 0x7f070467;
  public static final int follow_draw_8_all = 0x7f070468;
  public static final int follow_draw_8_part_1 = 0x7f070469;
  public static final int follow_draw_8_part_2 = 0x7f07046a;
  public static final int follow_draw_8_part_3 = 0x7f07046b;
  public static final int follow_draw_8_part_4 = 0x7f07046c;
  public static final int follow_draw_8_part_5 = 0x7f07046d;
  public static final int follow_draw_8_part_6 = 0x7f07046e;
  public static final int follow_draw_8_part_7 = 0x7f07046f;
  public static final int follow_draw_8_part_8 = 0x7f070470;
  public static final int follow_draw_9_all = 0x7f070471;
  public static final int follow_draw_9_part_1 = 0x7f070472;
  public static final int follow_draw_9_part_2 = 0x7f070473;
  public static final int follow_draw_9_part_3 = 0x7f070474;
  public static final int follow_draw_9_part_4 = 0x7f070475;
  public static final int follow_draw_9_part_5 = 0x7f070476;
  public static final int follow_draw_9_part_6 = 0x7f070477;
  /**
   * follow_draw_btn_bg (0x7f070478) closes the follow_draw block, after follow_draw_9_part_6.
   * food0 follows it, since 'o' is higher than 'l' at the second character.
   */
  public static final int follow_draw_btn_bg = 0x7f070478;
  /**
   * food0 to food40 make 41 entries over 0x7f070479 to 0x7f0704a1. Unlike a1_ and a10, nothing
   * follows the digit here, so the shorter food1 comes before food10. The order is 0, 1, 10 to 19,
   * 2, 20 to 29, and so on; for example, food2 is 0x7f070485.
   */
  public static final int food0 = 0x7f070479;
  public static final int food1 = 0x7f07047a;
  public static final int food10 = 0x7f07047b;
  public static final int food11 = 0x7f07047c;
  public static final int food12 = 0x7f07047d;
  public static final int food13 = 0x7f07047e;
  public static final int food14 = 0x7f07047f;
  public static final int food15 = 0x7f070480;
  public static final int food16 = 0x7f070481;
  public static final int food17 = 0x7f070482;
  public static final int food18 = 0x7f070483;
  public static final int food19 = 0x7f070484;
  public static final int food2 = 0x7f070485;
  public static final int food20 = 0x7f070486;
  public static final int food21 = 0x7f070487;
  public static final int food22 = 0x7f070488;
  public static final int food23 = 0x7f070489;
  public static final int food24 = 0x7f07048a;
  public static final int food25 = 0x7f07048b;
  public static final int food26 = 0x7f07048c;
  public static final int food27 = 0x7f07048d;
  public static final int food28 = 0x7f07048e;
  public static final int food29 = 0x7f07048f;
  public static final int food3 = 0x7f070490;
  public static final int food30 = 0x7f070491;
  public static final int food31 = 0x7f070492;
  public static final int food32 = 0x7f070493;
  public static final int food33 = 0x7f070494;
  public static final int food34 = 0x7f070495;
  public static final int food35 = 0x7f070496;
  public static final int food36 = 0x7f070497;
  public static final int food37 = 0x7f070498;
  public static final int food38 = 0x7f070499;
  public static final int food39 = 0x7f07049a;
  /**
   * food4 (0x7f07049b) is followed directly by food40 (0x7f07049c), which is the only two-digit
   * name starting with 4. Then food5 to food9 come in single-digit order.
   */
  public static final int food4 = 0x7f07049b;
  public static final int food40 = 0x7f07049c;
  public static final int food5 = 0x7f07049d;
  public static final int food6 = 0x7f07049e;
  public static final int food7 = 0x7f07049f;
  public static final int food8 = 0x7f0704a0;
  public static final int food9 = 0x7f0704a1;
  /**
   * food_animal_btn_bg_selector comes after every foodN name, because '_' is higher than any
   * digit. fruit_draw_btn_bg follows because 'r' is higher than 'o'.
   */
  public static final int food_animal_btn_bg_selector = 0x7f0704a2;
  public static final int fruit_draw_btn_bg = 0x7f0704a3;
  public static final int game_bg = 0x7f0704a4;
  /**
   * The gdt_ic run covers 0x7f0704a5 to 0x7f0704bf. Like the abc block, it sits among the app's
   * own names in the same order, so adding or removing one of its entries shifts every constant
   * from hammer0 onward.
   */
  public static final int gdt_ic_back = 0x7f0704a5;
  public static final int gdt_ic_browse = 0x7f0704a6;
  public static final int gdt_ic_download = 0x7f0704a7;
  public static final int gdt_ic_enter_fullscreen = 0x7f0704a8;
  public static final int gdt_ic_exit_fullscreen = 0x7f0704a9;
  public static final int gdt_ic_express_back_to_port = 0x7f0704aa;
  public static final int gdt_ic_express_close = 0x7f0704ab;
  public static final int gdt_ic_express_enter_fullscreen = 0x7f0704ac;
  public static final int gdt_ic_express_pause = 0x7f0704ad;
  public static final int gdt_ic_express_play = 0x7f0704ae;
  public static final int gdt_ic_express_volume_off = 0x7f0704af;
  public static final int gdt_ic_express_volume_on = 0x7f0704b0;
  public static final int gdt_ic_gesture_arrow_down = 0x7f0704b1;
  public static final int gdt_ic_gesture_arrow_right = 0x7f0704b2;
  public static final int gdt_ic_gesture_hand = 0x7f0704b3;
  public static final int gdt_ic_native_back = 0x7f0704b4;
  public static final int gdt_ic_native_download = 0x7f0704b5;
  public static final int gdt_ic_native_volume_off = 0x7f0704b6;
  public static final int gdt_ic_native_volume_on = 0x7f0704b7;
  public static final int gdt_ic_pause = 0x7f0704b8;
  public static final int gdt_ic_play = 0x7f0704b9;
  public static final int gdt_ic_progress_thumb_normal = 0x7f0704ba;
  public static final int gdt_ic_replay = 0x7f0704bb;
  public static final int gdt_ic_seekbar_background = 0x7f0704bc;
  public static final int gdt_ic_seekbar_progress = 0x7f0704bd;
  public static final int gdt_ic_volume_off = 0x7f0704be;
  public static final int gdt_ic_volume_on = 0x7f0704bf;
  /**
   * hammer0 and hammer1 come before hand: "ham" sorts below "han". That pair takes 0x7f0704c0 and
   * 0x7f0704c1.
   */
  public static final int hammer0 = 0x7f0704c0;
  public static final int hammer1 = 0x7f0704c1;
  public static final int hand = 0x7f0704c2;
  public static final int ic_dialog_loading = 0x7f0704c3;
  public static final int ic_mtrl_chip_checked_black = 0x7f0704c4;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0704c5;
  public static final int ic_mtrl_chip_close_circle = 0x7f0704c6;
  public static final int indicate_download_app_bg = 0x7f0704c7;
  public static final int install_btn_bg = 0x7f0704c8;
  public static final int laud = 0x7f0704c9;
  /**
   * The seven left_icon names differ only in the word before _digit, so they sort alphabetically
   * by that word: clear, cognize, feel, interest, move, music, write. They take 0x7f0704ca to
   * 0x7f0704d0.
   */
  public static final int left_icon_clear_digit = 0x7f0704ca;
  public static final int left_icon_cognize_digit = 0x7f0704cb;
  public static final int left_icon_feel_digit = 0x7f0704cc;
  public static final int left_icon_interest_digit = 0x7f0704cd;
  public static final int left_icon_move_digit = 0x7f0704ce;
  public static final int left_icon_music_digit = 0x7f0704cf;
  public static final int left_icon_write_digit = 0x7f0704d0;
  public static final int mtrl_snackbar_background = 0x7f0704d1;
  public static final int mtrl_tabs_default_indicator = 0x7f0704d2;
  public static final int navigation_empty_icon = 0x7f0704d3;
  public static final int next = 0x7f0704d4;
  /**
   * The notification names share a long prefix and are ordered at the first character where they
   * differ. notification_bg comes first because it is a prefix of the longer names.
   * notification_bg_low then comes before notification_bg_low_normal for the same reason.
   */
  public static final int notification_action_background = 0x7f0704d5;
  public static final int notification_bg = 0x7f0704d6;
  public static final int notification_bg_low = 0x7f0704d7;
  public static final int notification_bg_low_normal = 0x7f0704d8;
  public static final int notification_bg_low_pressed = 0x7f0704d9;
  public static final int notification_bg_normal = 0x7f0704da;
  public static final int notification_bg_normal_pressed = 0x7f0704db;
  public static final int notification_icon_background = 0x7f0704dc;
  public static final int notification_template_icon_bg = 0x7f0704dd;
  public static final int notification_template_icon_low_bg = 0x7f0704de;
  public static final int notification_tile_bg = 0x7f0704df;
  public static final int notify_panel_notification_icon_bg = 0x7f0704e0;
  /**
   * The oneline names put the two-digit indices first: oneline_10_mouse is 0x7f0704e1 and
   * oneline_1_monkey is 0x7f0704e4. The animal word after the index has no effect on the order.
   */
  public static final int oneline_10_mouse = 0x7f0704e1;
  public static final int oneline_11_rabit = 0x7f0704e2;
  public static final int oneline_12_tiger = 0x7f0704e3;
  public static final int oneline_1_monkey = 0x7f0704e4;
  public static final int oneline_2_horse = 0x7f0704e5;
  public static final int oneline_3_cook = 0x7f0704e6;
  public static final int oneline_4_snake = 0x7f0704e7;
  public static final int oneline_5_cattle = 0x7f0704e8;
  public static final int oneline_6_dragon = 0x7f0704e9;
  public static final int oneline_7_squirrel = 0x7f0704ea;
  public static final int oneline_8_owl = 0x7f0704eb;
  public static final int oneline_9_ox = 0x7f0704ec;
  /**
   * oneline_draw_btn_bg (0x7f0704ed) comes after oneline_9_ox, because 'd' is higher than any
   * digit. The other_app names follow, since 't' is higher than 'n'.
   */
  public static final int oneline_draw_btn_bg = 0x7f0704ed;
  public static final int other_app_animal = 0x7f0704ee;
  public static final int other_app_digit = 0x7f0704ef;
  public static final int other_app_sound = 0x7f0704f0;
  public static final int pattern_choose_character_btn_bg = 0x7f0704f1;
  public static final int pattern_choose_color_btn_bg = 0x7f0704f2;
  public static final int pattern_choose_digit_btn_bg = 0x7f0704f3;
  public static final int pattern_choose_graph_btn_bg = 0x7f0704f4;
  public static final int pause = 0x7f0704f5;
  public static final int pen = 0x7f0704f6;
  /**
   * piano_digit_1 to piano_digit_8 have single-digit indices, so they rise in numeric order from
   * 0x7f0704f7 to 0x7f0704fe.
   */
  public static final int piano_digit_1 = 0x7f0704f7;
  public static final int piano_digit_2 = 0x7f0704f8;
  public static final int piano_digit_3 = 0x7f0704f9;
  public static final int piano_digit_4 = 0x7f0704fa;
  public static final int piano_digit_5 = 0x7f0704fb;
  public static final int piano_digit_6 = 0x7f0704fc;
  public static final int piano_digit_7 = 0x7f0704fd;
  public static final int piano_digit_8 = 0x7f0704fe;
  public static final int plant_battle_corpse_btn_bg = 0x7f0704ff;
  /**
   * The plant_sample run lists indices 10 to 14 first, then 1 to 9. plant_sample_1_pea is
   * 0x7f070505, five values after plant_sample_10_hot_pepper at 0x7f070500.
   */
  public static final int plant_sample_10_hot_pepper = 0x7f070500;
  public static final int plant_sample_11_cherry = 0x7f070501;
  public static final int plant_sample_12_mushroom = 0x7f070502;
  public static final int plant_sample_13_nut = 0x7f070503;
  public static final int plant_sample_14_sea_grass = 0x7f070504;
  public static final int plant_sample_1_pea = 0x7f070505;
  public static final int plant_sample_2_sunflower = 0x7f070506;
  public static final int plant_sample_3_cushaw = 0x7f070507;
  public static final int plant_sample_4_clover = 0x7f070508;
  public static final int plant_sample_5_maize = 0x7f070509;
  public static final int plant_sample_6_cactus = 0x7f07050a;
  public static final int plant_sample_7_potato_mine = 0x7f07050b;
  public static final int plant_sample_8_corpse = 0x7f07050c;
  public static final int plant_sample_9_cabbage = 0x7f07050d;
  public static final int play = 0x7f07050e;
  /**
   * poetry_pic0 to poetry_pic20 make 21 entries in string order: 0, 1, 10 to 19, 2, 20, then 3 to
   * 9. So poetry_pic2 is 0x7f07051b and poetry_pic20 is 0x7f07051c.
   */
  public static final int poetry_pic0 = 0x7f07050f;
  public static final int poetry_pic1 = 0x7f070510;
  public static final int poetry_pic10 = 0x7f070511;
  public static final int poetry_pic11 = 0x7f070512;
  public static final int poetry_pic12 = 0x7f070513;
  public static final int poetry_pic13 = 0x7f070514;
  public static final int poetry_pic14 = 0x7f070515;
  public static final int poetry_pic15 = 0x7f070516;
  public static final int poetry_pic16 = 0x7f070517;
  public static final int poetry_pic17 = 0x7f070518;
  public static final int poetry_pic18 = 0x7f070519;
  public static final int poetry_pic19 = 0x7f07051a;
  public static final int poetry_pic2 = 0x7f07051b;
  public static final int poetry_pic20 = 0x7f07051c;
  public static final int poetry_pic3 = 0x7f07051d;
  public static final int poetry_pic4 = 0x7f07051e;
  public static final int poetry_pic5 = 0x7f07051f;
  public static final int poetry_pic6 = 0x7f070520;
  public static final int poetry_pic7 = 0x7f070521;
  public static final int poetry_pic8 = 0x7f070522;
  public static final int poetry_pic9 = 0x7f070523;
  public static final int quit_btn_bg_selector = 0x7f070524;
  public static final int recommand_app_item_bg = 0x7f070525;
  public static final int recommand_btn_bg = 0x7f070526;
  public static final int red_fork = 0x7f070527;
  /**
   * redo sorts after red_fork: at the fourth character, '_' (0x5F) is lower than 'o' (0x6F). So
   * red_fork is 0x7f070527 and redo is 0x7f070528.
   */
  public static final int redo = 0x7f070528;
  public static final int save = 0x7f070529;
  /**
   * sea_ani_10_dolphin (0x7f07052a) comes before sea_ani_1_crab (0x7f07052b), by the same '0'
   * below '_' rule. sea_animal_btn_bg follows sea_ani_9_conch, because '_' is lower than 'm' after
   * "sea_ani".
   */
  public static final int sea_ani_10_dolphin = 0x7f07052a;
  public static final int sea_ani_1_crab = 0x7f07052b;
  public static final int sea_ani_2_shark = 0x7f07052c;
  public static final int sea_ani_3_lobster = 0x7f07052d;
  public static final int sea_ani_4_octopus = 0x7f07052e;
  public static final int sea_ani_5_mermaid = 0x7f07052f;
  public static final int sea_ani_6_turtle = 0x7f070530;
  public static final int sea_ani_7_shell = 0x7f070531;
  public static final int sea_ani_8_fish = 0x7f070532;
  public static final int sea_ani_9_conch = 0x7f070533;
  public static final int sea_animal_btn_bg = 0x7f070534;
  /**
   * The shape names form four families of three: circle, square, stellate and tri.
   * shape_draw_btn_bg lands between circle and square, since 'd' falls between 'c' and 's'. As a
   * result, the square family starts at 0x7f070539 rather than directly after shape_circle_3.
   */
  public static final int shape_circle_1 = 0x7f070535;
  public static final int shape_circle_2 = 0x7f070536;
  public static final int shape_circle_3 = 0x7f070537;
  public static final int shape_draw_btn_bg = 0x7f070538;
  public static final int shape_square_1 = 0x7f070539;
  public static final int shape_square_2 = 0x7f07053a;
  public static final int shape_square_3 = 0x7f07053b;
  public static final int shape_stellate_1 = 0x7f07053c;
  public static final int shape_stellate_2 = 0x7f07053d;
  public static final int shape_stellate_3 = 0x7f07053e;
  public static final int shape_tri_1 = 0x7f07053f;
  public static final int shape_tri_2 = 0x7f070540;
  public static final int shape_tri_3 = 0x7f070541;
  public static final int share = 0x7f070542;
  public static final int shoot_animal_btn_bg_selector = 0x7f070543;
  /**
   * The small_btn_bg names repeat the btn_bg pattern of four indices, each with a normal and a
   * selected entry. They fill 0x7f070544 to 0x7f07054b, and each index keeps its two entries next
   * to each other.
   */
  public static final int small_btn_bg1_normal = 0x7f070544;
  public static final int small_btn_bg1_selected = 0x7f070545;
  public static final int small_btn_bg2_normal = 0x7f070546;
  public static final int small_btn_bg2_selected = 0x7f070547;
  public static final int small_btn_bg3_normal = 0x7f070548;
  public static final int small_btn_bg3_selected = 0x7f070549;
  public static final int small_btn_bg4_normal = 0x7f07054a;
  public static final int small_btn_bg4_selected = 0x7f07054b;
  /**
   * Each song name comes as a 0 and 1 pair with adjacent values. For example, song_tiger_no_ear
   * comes before song_tiger_no_tail because 'e' is lower than 't'.
   */
  public static final int song_bg0 = 0x7f07054c;
  public static final int song_bg1 = 0x7f07054d;
  public static final int song_calabash_baby0 = 0x7f07054e;
  public static final int song_calabash_baby1 = 0x7f07054f;
  public static final int song_dog0 = 0x7f070550;
  public static final int song_dog1 = 0x7f070551;
  public static final int song_donkey0 = 0x7f070552;
  public static final int song_donkey1 = 0x7f070553;
  public static final int song_oriole0 = 0x7f070554;
  public static final int song_oriole1 = 0x7f070555;
  public static final int song_pullout_radish0 = 0x7f070556;
  public static final int song_pullout_radish1 = 0x7f070557;
  public static final int song_rabbit0 = 0x7f070558;
  public static final int song_rabbit1 = 0x7f070559;
  public static final int song_swallow0 = 0x7f07055a;
  public static final int song_swallow1 = 0x7f07055b;
  public static final int song_tiger_no_ear0 = 0x7f07055c;
  public static final int song_tiger_no_ear1 = 0x7f07055d;
  public static final int song_tiger_no_tail0 = 0x7f07055e;
  public static final int song_tiger_no_tail1 = 0x7f07055f;
  public static final int sound_btn_bg_dinosaur = 0x7f070560;
  public static final int sound_btn_bg_land = 0x7f070561;
  public static final int sound_btn_bg_sea = 0x7f070562;
  public static final int sound_btn_bg_sky = 0x7f070563;
  public static final int stump = 0x7f070564;
  public static final int sun = 0x7f070565;
  /**
   * susliks_0 to susliks_7 take 0x7f070566 to 0x7f07056d. The two empty-animation families follow,
   * because 'e' is higher than any digit.
   */
  public static final int susliks_0 = 0x7f070566;
  public static final int susliks_1 = 0x7f070567;
  public static final int susliks_2 = 0x7f070568;
  public static final int susliks_3 = 0x7f070569;
  public static final int susliks_4 = 0x7f07056a;
  public static final int susliks_5 = 0x7f07056b;
  public static final int susliks_6 = 0x7f07056c;
  public static final int susliks_7 = 0x7f07056d;
  /**
   * Each susliks_empty_anim family has 16 frames, but the frame numbers are not padded. The order
   * is 1, 10 to 16, then 2 to 9. So susliks_empty_anim0_2 is 0x7f070576, eight values past frame
   * 1.
   */
  public static final int susliks_empty_anim0_1 = 0x7f07056e;
  public static final int susliks_empty_anim0_10 = 0x7f07056f;
  public static final int susliks_empty_anim0_11 = 0x7f070570;
  public static final int susliks_empty_anim0_12 = 0x7f070571;
  public static final int susliks_empty_anim0_13 = 0x7f070572;
  public static final int susliks_empty_anim0_14 = 0x7f070573;
  public static final int susliks_empty_anim0_15 = 0x7f070574;
  public static final int susliks_empty_anim0_16 = 0x7f070575;
  public static final int susliks_empty_anim0_2 = 0x7f070576;
  public static final int susliks_empty_anim0_3 = 0x7f070577;
  public static final int susliks_empty_anim0_4 = 0x7f070578;
  public static final int susliks_empty_anim0_5 = 0x7f070579;
  public static final int susliks_empty_anim0_6 = 0x7f07057a;
  public static final int susliks_empty_anim0_7 = 0x7f07057b;
  public static final int susliks_empty_anim0_8 = 0x7f07057c;
  public static final int susliks_empty_anim0_9 = 0x7f07057d;
  /**
   * The anim1 family repeats the same 16-name order starting at 0x7f07057e, so any anim1 frame is
   * exactly 16 values past the anim0 frame with the same number.
   */
  public static final int susliks_empty_anim1_1 = 0x7f07057e;
  public static final int susliks_empty_anim1_10 = 0x7f07057f;
  public static final int susliks_empty_anim1_11 = 0x7f070580;
  public static final int susliks_empty_anim1_12 = 0x7f070581;
  public static final int susliks_empty_anim1_13 = 0x7f070582;
  public static final int susliks_empty_anim1_14 = 0x7f070583;
  public static final int susliks_empty_anim1_15 = 0x7f070584;
  public static final int susliks_empty_anim1_16 = 0x7f070585;
  public static final int susliks_empty_anim1_2 = 0x7f070586;
  public static final int susliks_empty_anim1_3 = 0x7f070587;
  public static final int susliks_empty_anim1_4 = 0x7f070588;
  public static final int susliks_empty_anim1_5 = 0x7f070589;
  public static final int susliks_empty_anim1_6 = 0x7f07058a;
  public static final int susliks_empty_anim1_7 = 0x7f07058b;
  public static final int susliks_empty_anim1_8 = 0x7f07058c;
  public static final int susliks_empty_anim1_9 = 0x7f07058d;
  public static final int tell_apart_animal_btn_bg_selector = 0x7f07058e;
  public static final int test = 0x7f07058f;
  public static final int tooltip_frame_dark = 0x7f070590;
  public static final int tooltip_frame_light = 0x7f070591;
  public static final int undo = 0x7f070592;
  /**
   * Each write_digit_N entry comes before its own frames write_digit_N_0, N_1 and so on, because
   * the shorter name sorts first. The frame counts differ by digit: 7, 4, 6, 5, 9, 9, 7, 6, 9 and
   * 7 for digits 0 to 9. So write_digit_1 is at 0x7f07059b, eight values after write_digit_0.
   */
  public static final int write_digit_0 = 0x7f070593;
  public static final int write_digit_0_0 = 0x7f070594;
  public static final int write_digit_0_1 = 0x7f070595;
  public static final int write_digit_0_2 = 0x7f070596;
  public static final int write_digit_0_3 = 0x7f070597;
  public static final int write_digit_0_4 = 0x7f070598;
  public static final int write_digit_0_5 = 0x7f070599;
  public static final int write_digit_0_6 = 0x7f07059a;
  public static final int write_digit_1 = 0x7f07059b;
  public static final int write_digit_1_0 = 0x7f07059c;
  public static final int write_digit_1_1 = 0x7f07059d;
  public static final int write_digit_1_2 = 0x7f07059e;
  public static final int write_digit_1_3 = 0x7f07059f;
  public static final int write_digit_2 = 0x7f0705a0;
  public static final int write_digit_2_0 = 0x7f0705a1;
  public static final int write_digit_2_1 = 0x7f0705a2;
  public static final int write_digit_2_2 = 0x7f0705a3;
  public static final int write_digit_2_3 = 0x7f0705a4;
  public static final int write_digit_2_4 = 0x7f0705a5;
  public static final int write_digit_2_5 = 0x7f0705a6;
  public static final int write_digit_3 = 0x7f0705a7;
  public static final int write_digit_3_0 = 0x7f0705a8;
  public static final int write_digit_3_1 = 0x7f0705a9;
  public static final int write_digit_3_2 = 0x7f0705aa;
  public static final int write_digit_3_3 = 0x7f0705ab;
  public static final int write_digit_3_4 = 0x7f0705ac;
  /**
   * Digits 4 and 5 each have nine frames, 0 to 8. write_digit_4 is 0x7f0705ad, its last frame
   * write_digit_4_8 is 0x7f0705b6, and write_digit_5 follows at 0x7f0705b7.
   */
  public static final int write_digit_4 = 0x7f0705ad;
  public static final int write_digit_4_0 = 0x7f0705ae;
  public static final int write_digit_4_1 = 0x7f0705af;
  public static final int write_digit_4_2 = 0x7f0705b0;
  public static final int write_digit_4_3 = 0x7f0705b1;
  public static final int write_digit_4_4 = 0x7f0705b2;
  public static final int write_digit_4_5 = 0x7f0705b3;
  public static final int write_digit_4_6 = 0x7f0705b4;
  public static final int write_digit_4_7 = 0x7f0705b5;
  public static final int write_digit_4_8 = 0x7f0705b6;
  public static final int write_digit_5 = 0x7f0705b7;
  public static final int write_digit_5_0 = 0x7f0705b8;
  public static final int write_digit_5_1 = 0x7f0705b9;
  public static final int write_digit_5_2 = 0x7f0705ba;
  public static final int write_digit_5_3 = 0x7f0705bb;
  public static final int write_digit_5_4 = 0x7f0705bc;
  public static final int write_digit_5_5 = 0x7f0705bd;
  public static final int write_digit_5_6 = 0x7f0705be;
  public static final int write_digit_5_7 = 0x7f0705bf;
  public static final int write_digit_5_8 = 0x7f0705c0;
  public static final int write_digit_6 = 0x7f0705c1;
  public static final int write_digit_6_0 = 0x7f0705c2;
  public static final int write_digit_6_1 = 0x7f0705c3;
  public static final int write_digit_6_2 = 0x7f0705c4;
  public static final int write_digit_6_3 = 0x7f0705c5;
  public static final int write_digit_6_4 = 0x7f0705c6;
  public static final int write_digit_6_5 = 0x7f0705c7;
  public static final int write_digit_6_6 = 0x7f0705c8;
  public static final int write_digit_7 = 0x7f0705c9;
  public static final int write_digit_7_0 = 0x7f0705ca;
  public static final int write_digit_7_1 = 0x7f0705cb;
  public static final int write_digit_7_2 = 0x7f0705cc;
  public static final int write_digit_7_3 = 0x7f0705cd;
  public static final int write_digit_7_4 = 0x7f0705ce;
  public static final int write_digit_7_5 = 0x7f0705cf;
  public static final int write_digit_8 = 0x7f0705d0;
  public static final int write_digit_8_0 = 0x7f0705d1;
  public static final int write_digit_8_1 = 0x7f0705d2;
  public static final int write_digit_8_2 = 0x7f0705d3;
  public static final int write_digit_8_3 = 0x7f0705d4;
  public static final int write_digit_8_4 = 0x7f0705d5;
  public static final int write_digit_8_5 = 0x7f0705d6;
  public static final int write_digit_8_6 = 0x7f0705d7;
  public static final int write_digit_8_7 = 0x7f0705d8;
  public static final int write_digit_8_8 = 0x7f0705d9;
  /**
   * write_digit_9 opens the final group at 0x7f0705da and is followed by frames 0 to 6. The
   * write_digit block has 79 entries in all, from 0x7f070593 to 0x7f0705e1.
   */
  public static final int write_digit_9 = 0x7f0705da;
  public static final int write_digit_9_0 = 0x7f0705db;
  public static final int write_digit_9_1 = 0x7f0705dc;
  public static final int write_digit_9_2 = 0x7f0705dd;
  public static final int write_digit_9_3 = 0x7f0705de;
  public static final int write_digit_9_4 = 0x7f0705df;
  public static final int write_digit_9_5 = 0x7f0705e0;
  /**
   * write_digit_9_6 holds 0x7f0705e1, the highest value in the table. It is exactly 1499 above the
   * first field, which matches the 1500 fields in the class with no gaps.
   */
  public static final int write_digit_9_6 = 0x7f0705e1;

  /**
   * The empty private constructor stops any code outside the class from creating an instance.
   * Together with the final modifier, this leaves the type usable only as a holder of static
   * constants.
   */
  private R$drawable() {}
}
