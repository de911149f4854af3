/*
 * Maps drawable resource names to the int identifiers that the platform's resource lookups expect.
 * Every member is a public static final int compile-time constant with no behaviour, and the class
 * holds no state. A caller passes one of these ints wherever a drawable id is required. The
 * platform then resolves it against the packaged resource table, so each value must equal the
 * entry that table holds under the same name. The numbers are fixed by the resource build, not
 * chosen here, and the class cannot be instantiated.
 */
package com.obvadex.share;

/**
 * Final with only static constants and a private constructor, so it works purely as a namespace
 * for ids. It is never created or subclassed.
 */
public final class R$drawable {
  /**
   * Ids follow the platform's package-type-entry layout. For 0x7f070007, the top byte 0x7f is the
   * package, the next byte 0x07 is the resource type, and the low sixteen bits 0x0007 give entry
   * 7. Every constant in this class shares the 0x7f07 prefix, so only the low sixteen bits tell
   * them apart.
   */
  public static final int _xpopup_shadow = 0x7f070007;

  /**
   * Each initializer is a constant expression, so javac copies the literal value into every class
   * that reads it. Changing a number here reaches a caller only after that caller is recompiled.
   * Otherwise it keeps resolving the old id.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  public static final int abc_btn_check_material = 0x7f07000b;

  public static final int abc_btn_check_material_anim = 0x7f07000c;

  /**
   * Names that differ only in a numeric suffix are still separate entries with their own ids, here
   * 0x0d and 0x0e. Their values need not follow from the suffix digits.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

  public static final int abc_btn_colored_material = 0x7f07000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070010;

  public static final int abc_btn_radio_material = 0x7f070011;

  public static final int abc_btn_radio_material_anim = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  /**
   * All values are positive because the top byte 0x7f is below 0x80. None of them is zero, so a
   * zero id can never collide with a constant here.
   */
  public static final int abc_control_background_material = 0x7f07001a;

  public static final int abc_dialog_material_background = 0x7f07001b;

  public static final int abc_edit_text_material = 0x7f07001c;

  public static final int abc_ic_ab_back_material = 0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

  public static final int abc_ic_clear_material = 0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_go_search_api_material = 0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_overflow_material = 0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_search_api_material = 0x7f070028;

  public static final int abc_ic_star_black_16dp = 0x7f070029;

  public static final int abc_ic_star_black_36dp = 0x7f07002a;

  public static final int abc_ic_star_black_48dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002c;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002d;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002e;

  public static final int abc_ic_voice_search_api_material = 0x7f07002f;

  public static final int abc_item_background_holo_dark = 0x7f070030;

  public static final int abc_item_background_holo_light = 0x7f070031;

  public static final int abc_list_divider_material = 0x7f070032;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070033;

  public static final int abc_list_focused_holo = 0x7f070034;

  public static final int abc_list_longpressed_holo = 0x7f070035;

  public static final int abc_list_pressed_holo_dark = 0x7f070036;

  public static final int abc_list_pressed_holo_light = 0x7f070037;

  /**
   * Long names are kept exactly as the resource table spells them. Renaming a field here without
   * renaming the resource leaves the two out of step.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070038;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070039;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_disabled_holo_light = 0x7f07003b;

  public static final int abc_list_selector_holo_dark = 0x7f07003c;

  public static final int abc_list_selector_holo_light = 0x7f07003d;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003e;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003f;

  public static final int abc_ratingbar_indicator_material = 0x7f070040;

  public static final int abc_ratingbar_material = 0x7f070041;

  public static final int abc_ratingbar_small_material = 0x7f070042;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070043;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070044;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070045;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070046;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070047;

  public static final int abc_seekbar_thumb_material = 0x7f070048;

  public static final int abc_seekbar_tick_mark_material = 0x7f070049;

  public static final int abc_seekbar_track_material = 0x7f07004a;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f07004b;

  public static final int abc_spinner_textfield_background_material = 0x7f07004c;

  public static final int abc_switch_thumb_material = 0x7f07004d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004e;

  public static final int abc_tab_indicator_material = 0x7f07004f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070050;

  public static final int abc_text_cursor_material = 0x7f070051;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070055;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070056;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070057;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005a;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005b;

  public static final int abc_textfield_search_material = 0x7f07005c;

  public static final int abc_vector_test = 0x7f07005d;

  public static final int avd_hide_password = 0x7f07005e;

  public static final int avd_show_password = 0x7f07005f;

  /**
   * The entry index jumps from 0x5f on the previous constant to 0x62 here. Ids in this class are
   * therefore not contiguous, and no code should compute one id by adding an offset to another.
   */
  public static final int brvah_sample_footer_loading = 0x7f070062;

  public static final int brvah_sample_footer_loading_progress = 0x7f070063;

  public static final int btn_checkbox_checked_mtrl = 0x7f070064;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070065;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070066;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070067;

  public static final int btn_radio_off_mtrl = 0x7f070068;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070069;

  public static final int btn_radio_on_mtrl = 0x7f07006a;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006b;

  public static final int common_bg_ovl_solide_f6_radius_3 = 0x7f07006c;

  public static final int design_bottom_navigation_item_background = 0x7f07006d;

  public static final int design_fab_background = 0x7f07006e;

  public static final int design_ic_visibility = 0x7f07006f;

  public static final int design_ic_visibility_off = 0x7f070070;

  public static final int design_password_eye = 0x7f070071;

  public static final int design_snackbar_background = 0x7f070072;

  /**
   * Another jump, from entry 0x72 to 0x8f. Fields appear in name order, and entry numbers rise
   * with that order but skip values between neighbours.
   */
  public static final int ic_launcher_background = 0x7f07008f;

  public static final int ic_launcher_foreground = 0x7f070090;

  public static final int ic_launcher_round = 0x7f070091;

  public static final int ic_mtrl_checked_circle = 0x7f070092;

  public static final int ic_mtrl_chip_checked_black = 0x7f070093;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070094;

  public static final int ic_mtrl_chip_close_circle = 0x7f070095;

  /**
   * Entries 0x98 through 0xa3 run without gaps across this block of names, one id per field.
   */
  public static final int icon_back = 0x7f070098;

  public static final int icon_loading_progress = 0x7f070099;

  public static final int icon_titlebar_delete = 0x7f07009a;

  public static final int icon_titlebar_search = 0x7f07009b;

  public static final int icon_titlebar_voice = 0x7f07009c;

  public static final int icon_toast_hint_fault = 0x7f07009d;

  public static final int icon_toast_hint_success = 0x7f07009e;

  public static final int icon_toast_hint_warn = 0x7f07009f;

  public static final int icon_weixin_image = 0x7f0700a0;

  public static final int icon_weixin_mian = 0x7f0700a1;

  public static final int icon_weixin_quan = 0x7f0700a2;

  public static final int icon_weixin_qun = 0x7f0700a3;

  /**
   * The entry index jumps from 0xa3 to 0x1f2, which is entry 498. This shows that the low sixteen
   * bits can grow well past the count of fields in the class.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0701f2;

  public static final int material_ic_clear_black_24dp = 0x7f0701f3;

  public static final int material_ic_edit_black_24dp = 0x7f0701f4;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701f5;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701f6;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701f7;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701f8;

  /**
   * Entry 0x25e is 606, a jump from 0x1f8 on the field above. The ordering still holds: a field
   * later in the class never has a smaller id here.
   */
  public static final int mtrl_dialog_background = 0x7f07025e;

  public static final int mtrl_dropdown_arrow = 0x7f07025f;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070260;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070261;

  public static final int mtrl_ic_cancel = 0x7f070262;

  public static final int mtrl_ic_error = 0x7f070263;

  public static final int mtrl_popupmenu_background = 0x7f070264;

  public static final int mtrl_popupmenu_background_dark = 0x7f070265;

  public static final int mtrl_tabs_default_indicator = 0x7f070266;

  public static final int navigation_empty_icon = 0x7f070267;

  /**
   * The names from here through the next several fields run from 0x268 to 0x273 in single steps.
   */
  public static final int notification_action_background = 0x7f070268;

  public static final int notification_bg = 0x7f070269;

  public static final int notification_bg_low = 0x7f07026a;

  public static final int notification_bg_low_normal = 0x7f07026b;

  public static final int notification_bg_low_pressed = 0x7f07026c;

  public static final int notification_bg_normal = 0x7f07026d;

  public static final int notification_bg_normal_pressed = 0x7f07026e;

  public static final int notification_icon_background = 0x7f07026f;

  public static final int notification_template_icon_bg = 0x7f070270;

  public static final int notification_template_icon_low_bg = 0x7f070271;

  public static final int notification_tile_bg = 0x7f070272;

  public static final int notify_panel_notification_icon_bg = 0x7f070273;

  /**
   * The three fields starting here take consecutive entries 0x274, 0x275 and 0x276. Lookups depend
   * only on the value, so their order in the source matters to no caller.
   */
  public static final int share_bg = 0x7f070274;

  public static final int share_red_package = 0x7f070275;

  public static final int share_title_desc = 0x7f070276;

  /**
   * Entry 0x286 is 646, skipping up from 0x276.
   */
  public static final int test_custom_background = 0x7f070286;

  public static final int titlebar_bottom_shadow = 0x7f070287;

  public static final int titlebar_loading_progress = 0x7f070288;

  /**
   * Entries 0x289 through 0x28b follow one another directly.
   */
  public static final int toast_bg_hint = 0x7f070289;

  public static final int tooltip_frame_dark = 0x7f07028a;

  public static final int tooltip_frame_light = 0x7f07028b;

  /**
   * This is the largest id in the class, entry 0x29e, or 670. Because values only rise down the
   * class, a new constant placed by name order would, in the layout shown, carry an id that keeps
   * that rising sequence.
   */
  public static final int wx_shape_bg = 0x7f07029e;

  /**
   * Blocks construction, since an instance would carry no data. All access goes through the static
   * fields.
   */
  private R$drawable() {}
}
