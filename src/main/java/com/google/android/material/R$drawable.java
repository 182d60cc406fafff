/*
 * Holds one int constant per drawable name, giving each name a fixed hexadecimal identifier that
 * other code can read as a static field. Most fields are set where they are declared, so they are
 * compile-time constants. Ten fields are declared blank and get their values in the static
 * initializer at the end of the class. Every field is final, so nothing changes after class
 * initialization, and the private constructor keeps the class from being instantiated. Read in
 * declaration order, the values rise strictly, so no two names share an identifier.
 */
package com.google.android.material;

/** Resource identifier for drawable. This file is auto-generated. DO NOT MODIFY. */
public final class R$drawable {
  /**
   * This field is a static final int with a constant initializer, so javac copies its value into
   * every class that reads it. A changed value here therefore reaches only readers that are
   * recompiled along with this class. Fields like this one may also serve as switch case labels
   * and annotation arguments.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080049;

  public static final int abc_action_bar_item_background_material = 0x7f08004a;

  public static final int abc_btn_borderless_material = 0x7f08004b;

  public static final int abc_btn_check_material = 0x7f08004c;

  public static final int abc_btn_check_material_anim = 0x7f08004d;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08004e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004f;

  public static final int abc_btn_colored_material = 0x7f080050;

  public static final int abc_btn_default_mtrl_shape = 0x7f080051;

  public static final int abc_btn_radio_material = 0x7f080052;

  public static final int abc_btn_radio_material_anim = 0x7f080053;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080054;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080055;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080056;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080057;

  public static final int abc_cab_background_internal_bg = 0x7f080058;

  public static final int abc_cab_background_top_material = 0x7f080059;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08005a;

  public static final int abc_control_background_material = 0x7f08005b;

  public static final int abc_dialog_material_background = 0x7f08005c;

  public static final int abc_edit_text_material = 0x7f08005d;

  public static final int abc_ic_ab_back_material = 0x7f08005e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005f;

  public static final int abc_ic_clear_material = 0x7f080060;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080061;

  public static final int abc_ic_go_search_api_material = 0x7f080062;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080063;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080064;

  public static final int abc_ic_menu_overflow_material = 0x7f080065;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080066;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080067;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080068;

  public static final int abc_ic_search_api_material = 0x7f080069;

  public static final int abc_ic_voice_search_api_material = 0x7f08006a;

  public static final int abc_item_background_holo_dark = 0x7f08006b;

  public static final int abc_item_background_holo_light = 0x7f08006c;

  public static final int abc_list_divider_material = 0x7f08006d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08006e;

  public static final int abc_list_focused_holo = 0x7f08006f;

  public static final int abc_list_longpressed_holo = 0x7f080070;

  public static final int abc_list_pressed_holo_dark = 0x7f080071;

  public static final int abc_list_pressed_holo_light = 0x7f080072;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080073;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080074;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080075;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080076;

  public static final int abc_list_selector_holo_dark = 0x7f080077;

  public static final int abc_list_selector_holo_light = 0x7f080078;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080079;

  public static final int abc_popup_background_mtrl_mult = 0x7f08007a;

  public static final int abc_ratingbar_indicator_material = 0x7f08007b;

  public static final int abc_ratingbar_material = 0x7f08007c;

  public static final int abc_ratingbar_small_material = 0x7f08007d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08007e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080080;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080081;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080082;

  public static final int abc_seekbar_thumb_material = 0x7f080083;

  public static final int abc_seekbar_tick_mark_material = 0x7f080084;

  public static final int abc_seekbar_track_material = 0x7f080085;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080086;

  public static final int abc_spinner_textfield_background_material = 0x7f080087;

  public static final int abc_switch_thumb_material = 0x7f08008a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08008b;

  public static final int abc_tab_indicator_material = 0x7f08008c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08008d;

  public static final int abc_text_cursor_material = 0x7f08008e;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080092;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080093;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080094;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080095;

  public static final int abc_textfield_search_material = 0x7f080096;

  public static final int abc_vector_test = 0x7f080097;

  public static final int avd_hide_password = 0x7f08009d;

  public static final int avd_show_password = 0x7f08009e;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800c7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c8;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ca;

  public static final int btn_radio_off_mtrl = 0x7f0800cb;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800cc;

  public static final int btn_radio_on_mtrl = 0x7f0800cd;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ce;

  /**
   * Left blank here and given its value by the static initializer below, so it is not a constant
   * variable. Readers fetch it from this class at run time instead of inlining it, and it cannot
   * appear as a switch case label. Its value there, 0x7f0800ee, is one below
   * design_fab_background's 0x7f0800ef, so the ascending order still holds.
   */
  public static final int design_bottom_navigation_item_background;

  public static final int design_fab_background = 0x7f0800ef;

  public static final int design_ic_visibility = 0x7f0800f0;

  public static final int design_ic_visibility_off = 0x7f0800f1;

  /**
   * Another blank final, which Java requires the static initializer to assign exactly once. Its
   * value, 0x7f0800f2, falls between design_ic_visibility_off (0x7f0800f1) and
   * design_snackbar_background (0x7f0800f3).
   */
  public static final int design_password_eye;

  public static final int design_snackbar_background = 0x7f0800f3;

  /**
   * Blank, like the next field; the two take 0x7f08016c and 0x7f08016e, both below
   * ic_mtrl_checked_circle's 0x7f08016f.
   */
  public static final int ic_clock_black_24dp;

  public static final int ic_keyboard_black_24dp;

  public static final int ic_mtrl_checked_circle = 0x7f08016f;

  public static final int ic_mtrl_chip_checked_black = 0x7f080170;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080171;

  public static final int ic_mtrl_chip_close_circle = 0x7f080172;

  /**
   * The calendar and edit icons are blank finals that receive 0x7f08018a and 0x7f08018c. These
   * values interleave with the clear icon's 0x7f08018b, which is declared between them.
   */
  public static final int material_ic_calendar_black_24dp;

  public static final int material_ic_clear_black_24dp = 0x7f08018b;

  public static final int material_ic_edit_black_24dp;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08018d;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08018e;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08018f;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080190;

  public static final int mtrl_dialog_background = 0x7f080193;

  /**
   * This field, mtrl_ic_arrow_drop_down and mtrl_ic_cancel are blank and get 0x7f080194,
   * 0x7f080195 and 0x7f080197. Together with mtrl_ic_arrow_drop_up's 0x7f080196, they fill the run
   * between mtrl_dialog_background (0x7f080193) and mtrl_ic_error (0x7f080198).
   */
  public static final int mtrl_dropdown_arrow;

  public static final int mtrl_ic_arrow_drop_down;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080196;

  public static final int mtrl_ic_cancel;

  public static final int mtrl_ic_error = 0x7f080198;

  public static final int mtrl_popupmenu_background = 0x7f080199;

  public static final int mtrl_popupmenu_background_dark = 0x7f08019a;

  public static final int mtrl_tabs_default_indicator = 0x7f08019b;

  /**
   * Assigned 0x7f08019c in the static initializer, one above mtrl_tabs_default_indicator's value.
   */
  public static final int navigation_empty_icon;

  public static final int notification_action_background = 0x7f0801a2;

  public static final int notification_bg = 0x7f0801a3;

  public static final int notification_bg_low = 0x7f0801a4;

  public static final int notification_bg_low_normal = 0x7f0801a5;

  public static final int notification_bg_low_pressed = 0x7f0801a6;

  public static final int notification_bg_normal = 0x7f0801a7;

  public static final int notification_bg_normal_pressed = 0x7f0801a8;

  public static final int notification_icon_background = 0x7f0801a9;

  public static final int notification_template_icon_bg = 0x7f0801ad;

  public static final int notification_template_icon_low_bg = 0x7f0801ae;

  public static final int notification_tile_bg = 0x7f0801af;

  public static final int notify_panel_notification_icon_bg = 0x7f0801b0;

  public static final int test_custom_background = 0x7f0801f4;

  public static final int tooltip_frame_dark = 0x7f0801f9;

  public static final int tooltip_frame_light = 0x7f0801fa;

  // Assigned at class initialization so these are not compile-time constants.
  static {
    // Each of the ten blank finals above gets exactly one assignment here. Dropping a line is a
    // compile error, because a blank static final must be definitely assigned when the initializer
    // ends, and a second assignment to the same field is rejected too. The JVM runs this block
    // before the first read of any of these non-constant fields, so readers never see their
    // default zero.
    design_bottom_navigation_item_background = 0x7f0800ee;
    design_password_eye = 0x7f0800f2;
    ic_clock_black_24dp = 0x7f08016c;
    ic_keyboard_black_24dp = 0x7f08016e;
    material_ic_calendar_black_24dp = 0x7f08018a;
    material_ic_edit_black_24dp = 0x7f08018c;
    mtrl_dropdown_arrow = 0x7f080194;
    mtrl_ic_arrow_drop_down = 0x7f080195;
    mtrl_ic_cancel = 0x7f080197;
    navigation_empty_icon = 0x7f08019c;
  }

  /**
   * Private and empty so no instance can be created; every member is static, so none is needed.
   */
  private R$drawable() {}
}
