/*
 * Gives each drawable name a fixed int id, one public static final constant per name, so other
 * code can pass the id wherever the platform expects a drawable reference. Each id is exactly one
 * above the one before it, in the order listed. The run goes from 0x7f080049 to 0x7f080201, 441
 * fields in all. Every value shares the high bytes 0x7f08, which in the platform's resource id
 * layout are the package byte and the type byte, so only the low 16 bits tell entries apart. There
 * is no state that changes and no call order to respect.
 */
package com.veltavik.importer;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated. Callers read its fields statically, as in R$drawable.pin_done, and the class has
 * no behaviour of its own.
 */
public final class R$drawable {
  /**
   * Every field is an int compile-time constant, so the Java compiler copies the value into each
   * class that reads it rather than loading it from here. If a value changes, classes built
   * against the old value keep using the old one until they are recompiled. Split of this id:
   * 0x7f080049 has package byte 0x7f, type byte 0x08 and entry 0x0049, which is 73 in decimal. As
   * a whole int it is 2131230793.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080049;

  /**
   * The field k places after the first carries 0x7f080049 + k. Here k is 1, so the value is
   * 0x7f08004a, or 2131230794 in decimal.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08004a;

  /**
   * No two fields share a value, because each is one above the previous. Any id listed here
   * therefore maps back to exactly one field name.
   */
  public static final int abc_btn_borderless_material = 0x7f08004b;

  /**
   * Being constant variables, these fields can serve as case labels in a switch. Two labels with
   * equal values would not compile, and the one-step run rules that out for any mix of these
   * fields.
   */
  public static final int abc_btn_check_material = 0x7f08004c;

  public static final int abc_btn_check_material_anim = 0x7f08004d;

  /**
   * Entry index worked from the value: 0x7f08004e minus the shared base 0x7f080000 leaves 0x4e,
   * decimal 78. That is five above the first field's 73, matching its fifth place after that
   * field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08004e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004f;

  public static final int abc_btn_colored_material = 0x7f080050;

  public static final int abc_btn_default_mtrl_shape = 0x7f080051;

  public static final int abc_btn_radio_material = 0x7f080052;

  public static final int abc_btn_radio_material_anim = 0x7f080053;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080054;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080055;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080056;

  /**
   * Value 0x57 is 87. It is 14 steps past 73, and 14 fields precede it in this class, so position
   * and entry agree.
   */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080057;

  public static final int abc_cab_background_internal_bg = 0x7f080058;

  public static final int abc_cab_background_top_material = 0x7f080059;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08005a;

  public static final int abc_control_background_material = 0x7f08005b;

  public static final int abc_dialog_material_background = 0x7f08005c;

  public static final int abc_edit_text_material = 0x7f08005d;

  /**
   * The high byte 0x7f is below 0x80, so every value here stays positive as a signed Java int.
   * This one is 2131230814, the shared base 2131230720 plus entry 94.
   */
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

  /**
   * Entry 0x6d is 109, 36 above the first entry, and 36 fields are declared before it. Counting
   * fields from the top is a quick check of any value in the list.
   */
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

  /**
   * Entry 0x79 is 121, so this field sits 48 places after the first (121 minus 73). It agrees with
   * the 48 fields declared above it.
   */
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

  /**
   * Entry 0x88 is 136. Adding 63 steps to the first entry 73 reproduces it.
   */
  public static final int abc_star_black_48dp = 0x7f080088;

  public static final int abc_star_half_black_48dp = 0x7f080089;

  public static final int abc_switch_thumb_material = 0x7f08008a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08008b;

  public static final int abc_tab_indicator_material = 0x7f08008c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08008d;

  public static final int abc_text_cursor_material = 0x7f08008e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08008f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080090;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080091;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080092;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080093;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080094;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080095;

  public static final int abc_textfield_search_material = 0x7f080096;

  /**
   * Entry 0x97 is 151, the 78th step after the first entry. The next field continues at 0x98
   * without a gap. Keeping the one-step run after a new name is placed between existing ones would
   * mean moving every later value up by one.
   */
  public static final int abc_vector_test = 0x7f080097;

  /**
   * Entry 0x98 is 152, one above the field before it. It is also 79 steps after the first entry,
   * which matches the 79 fields that precede it here.
   */
  public static final int amp_banner = 0x7f080098;

  public static final int amp_button_bg = 0x7f080099;

  public static final int amp_cancel = 0x7f08009a;

  public static final int amp_logo = 0x7f08009b;

  public static final int apple_login = 0x7f08009c;

  public static final int avd_hide_password = 0x7f08009d;

  public static final int avd_show_password = 0x7f08009e;

  /**
   * The 21 fields that share this prefix take the contiguous entries 0x9f through 0xb3, decimal
   * 159 to 179. The first of them is 86 steps after the class's first entry.
   */
  public static final int baseline_arrow_back_24 = 0x7f08009f;

  public static final int baseline_check_24 = 0x7f0800a0;

  public static final int baseline_check_circle_24 = 0x7f0800a1;

  public static final int baseline_check_circle_outline_24 = 0x7f0800a2;

  public static final int baseline_close_24 = 0x7f0800a3;

  public static final int baseline_cloud_queue_24 = 0x7f0800a4;

  public static final int baseline_delete_24 = 0x7f0800a5;

  public static final int baseline_directions_24 = 0x7f0800a6;

  public static final int baseline_directions_add_24 = 0x7f0800a7;

  public static final int baseline_done_all_24 = 0x7f0800a8;

  public static final int baseline_fullscreen_24 = 0x7f0800a9;

  public static final int baseline_fullscreen_exit_24 = 0x7f0800aa;

  public static final int baseline_help_outline_24 = 0x7f0800ab;

  public static final int baseline_location_searching_24 = 0x7f0800ac;

  public static final int baseline_menu_24 = 0x7f0800ad;

  public static final int baseline_mic_24 = 0x7f0800ae;

  public static final int baseline_more_vert_24 = 0x7f0800af;

  public static final int baseline_my_location_24 = 0x7f0800b0;

  public static final int baseline_navigation_24 = 0x7f0800b1;

  public static final int baseline_remove_red_eye_24 = 0x7f0800b2;

  public static final int baseline_settings_24 = 0x7f0800b3;

  /**
   * Entry 0xb4 is 180. It comes right after the prefix group that ended at 179, so group
   * boundaries cause no jump in numbering.
   */
  public static final int blue_check_circle = 0x7f0800b4;

  /**
   * The 18 fields with this prefix occupy entries 0xb5 to 0xc6, decimal 181 to 198. That is the
   * same one-step pattern as the rest of the class.
   */
  public static final int bsp_animated_arrow_drop_down = 0x7f0800b5;

  public static final int bsp_animated_arrow_drop_up = 0x7f0800b6;

  public static final int bsp_done_background_color = 0x7f0800b7;

  public static final int bsp_done_background_color_dark = 0x7f0800b8;

  public static final int bsp_gridpicker_button_background = 0x7f0800b9;

  public static final int bsp_ic_add_circle_24dp = 0x7f0800ba;

  public static final int bsp_ic_add_circle_view_24dp = 0x7f0800bb;

  public static final int bsp_ic_arrow_drop_down_black_24dp = 0x7f0800bc;

  public static final int bsp_ic_arrow_drop_up_black_24dp = 0x7f0800bd;

  public static final int bsp_ic_backspace_24dp = 0x7f0800be;

  public static final int bsp_ic_chevron_end = 0x7f0800bf;

  public static final int bsp_ic_chevron_start = 0x7f0800c0;

  public static final int bsp_ic_done_24dp = 0x7f0800c1;

  public static final int bsp_ic_half_day_1_24dp = 0x7f0800c2;

  public static final int bsp_ic_half_day_2_24dp = 0x7f0800c3;

  public static final int bsp_ic_minus_circle_24dp = 0x7f0800c4;

  public static final int bsp_ic_minus_circle_view_24dp = 0x7f0800c5;

  public static final int bsp_list_divider_material = 0x7f0800c6;

  /**
   * Entry 0xc7 is 199: 73 plus the 126 fields that precede it.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800c7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c8;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ca;

  public static final int btn_radio_off_mtrl = 0x7f0800cb;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800cc;

  public static final int btn_radio_on_mtrl = 0x7f0800cd;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ce;

  public static final int caret_left = 0x7f0800cf;

  public static final int check_circle = 0x7f0800d0;

  public static final int checked_green_to_ouline = 0x7f0800d1;

  public static final int chevron_right = 0x7f0800d2;

  public static final int circle = 0x7f0800d3;

  public static final int circuit_logo = 0x7f0800d4;

  public static final int circular_unbounded_ripple = 0x7f0800d5;

  public static final int color_check = 0x7f0800d6;

  public static final int color_cross = 0x7f0800d7;

  public static final int common_full_open_on_phone = 0x7f0800d8;

  /**
   * The 18 fields that start here and share this name prefix take the contiguous entries 0xd9 to
   * 0xea, decimal 217 to 234.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800d9;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800da;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800db;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800dc;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800dd;

  public static final int common_google_signin_btn_icon_light = 0x7f0800de;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800df;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800e0;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800e1;

  public static final int common_google_signin_btn_text_dark = 0x7f0800e2;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800e3;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800e4;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800e5;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800e6;

  public static final int common_google_signin_btn_text_light = 0x7f0800e7;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800e8;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800e9;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800ea;

  public static final int copy_outlined = 0x7f0800eb;

  public static final int courier_logos = 0x7f0800ec;

  public static final int delete_outline = 0x7f0800ed;

  /**
   * The six fields with this prefix hold entries 0xee to 0xf3, decimal 238 to 243.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800ee;

  public static final int design_fab_background = 0x7f0800ef;

  public static final int design_ic_visibility = 0x7f0800f0;

  public static final int design_ic_visibility_off = 0x7f0800f1;

  public static final int design_password_eye = 0x7f0800f2;

  public static final int design_snackbar_background = 0x7f0800f3;

  public static final int done_check_circle = 0x7f0800f4;

  /**
   * Entry 0xf5 is 245, 172 steps after the first entry and behind 172 earlier fields.
   */
  public static final int duration = 0x7f0800f5;

  public static final int edit_24px = 0x7f0800f6;

  public static final int edit_text_background = 0x7f0800f7;

  public static final int edit_text_background_thin = 0x7f0800f8;

  public static final int end_location = 0x7f0800f9;

  public static final int exit_to_fullscreen_anim = 0x7f0800fa;

  public static final int expand_less = 0x7f0800fb;

  public static final int expand_more = 0x7f0800fc;

  public static final int feature_etas = 0x7f0800fd;

  public static final int feature_livetrack = 0x7f0800fe;

  public static final int feature_msgs = 0x7f0800ff;

  /**
   * Entry 0x100 is 256. The count passes from 0xff to 0x100 inside the low 16 bits, which have
   * room up to 0xffff. The type byte 0x08 is therefore left unchanged.
   */
  public static final int feature_pod = 0x7f080100;

  public static final int fullscreen_icon_state = 0x7f080101;

  public static final int fullscreen_to_exit_anim = 0x7f080102;

  public static final int gift = 0x7f080103;

  public static final int google_login = 0x7f080104;

  public static final int googleg_disabled_color_18 = 0x7f080105;

  public static final int googleg_standard_color_18 = 0x7f080106;

  public static final int grey_edit_text_background = 0x7f080107;

  public static final int help = 0x7f080108;

  public static final int home_outline = 0x7f080109;

  /**
   * The 95 fields that start here and share this prefix run contiguously from entry 0x10a to
   * 0x168, decimal 266 to 360. They make up the largest block in the class.
   */
  public static final int hs_beacon_agent_chat_image_bubble_bg = 0x7f08010a;

  public static final int hs_beacon_agent_chat_initial_bubble_bg = 0x7f08010b;

  public static final int hs_beacon_agent_chat_middle_bubble_bg = 0x7f08010c;

  public static final int hs_beacon_agent_chat_normal_bubble_bg = 0x7f08010d;

  public static final int hs_beacon_bg_bottom_sheet_dialog = 0x7f08010e;

  public static final int hs_beacon_bg_chat_rating_view = 0x7f08010f;

  public static final int hs_beacon_bg_circle_dark = 0x7f080110;

  public static final int hs_beacon_bg_circle_with_gray_border = 0x7f080111;

  public static final int hs_beacon_bg_stack_indicator = 0x7f080112;

  public static final int hs_beacon_bottom_bg_shadow = 0x7f080113;

  public static final int hs_beacon_button_default = 0x7f080114;

  public static final int hs_beacon_button_default_bg = 0x7f080115;

  public static final int hs_beacon_card_bg = 0x7f080116;

  public static final int hs_beacon_chat_circle_close = 0x7f080117;

  public static final int hs_beacon_chat_ended_bg = 0x7f080118;

  public static final int hs_beacon_chat_hide = 0x7f080119;

  public static final int hs_beacon_chat_ic_all_done_tick = 0x7f08011a;

  public static final int hs_beacon_chat_ic_attach = 0x7f08011b;

  public static final int hs_beacon_chat_ic_tick = 0x7f08011c;

  public static final int hs_beacon_chat_ic_tick_white = 0x7f08011d;

  public static final int hs_beacon_chat_rating_char_count = 0x7f08011e;

  public static final int hs_beacon_circle_and_tick = 0x7f08011f;

  public static final int hs_beacon_conversation_footer_rate_bg = 0x7f080120;

  public static final int hs_beacon_conversation_list_unread_indicator = 0x7f080121;

  public static final int hs_beacon_conversation_reply_estimated_label_bg = 0x7f080122;

  public static final int hs_beacon_conversation_unread_indicator = 0x7f080123;

  public static final int hs_beacon_conversation_waiting_reply = 0x7f080124;

  public static final int hs_beacon_customer_chat_image_bubble_bg = 0x7f080125;

  public static final int hs_beacon_customer_chat_initial_bubble_bg = 0x7f080126;

  public static final int hs_beacon_customer_chat_initial_bubble_failed_bg = 0x7f080127;

  public static final int hs_beacon_customer_chat_normal_bubble_bg = 0x7f080128;

  public static final int hs_beacon_customer_chat_normal_bubble_failed_bg = 0x7f080129;

  public static final int hs_beacon_customer_unfurled_media_bubble_bg = 0x7f08012a;

  public static final int hs_beacon_error_blocks = 0x7f08012b;

  public static final int hs_beacon_error_view_bg = 0x7f08012c;

  public static final int hs_beacon_header_curve = 0x7f08012d;

  public static final int hs_beacon_ic_add_attachment = 0x7f08012e;

  public static final int hs_beacon_ic_article_error = 0x7f08012f;

  public static final int hs_beacon_ic_ask_chat_bg_light = 0x7f080130;

  public static final int hs_beacon_ic_ask_chat_fg_dark = 0x7f080131;

  public static final int hs_beacon_ic_ask_email_bg_light = 0x7f080132;

  public static final int hs_beacon_ic_ask_email_fg_dark = 0x7f080133;

  public static final int hs_beacon_ic_attachment_delete = 0x7f080134;

  public static final int hs_beacon_ic_attachment_type_generic = 0x7f080135;

  public static final int hs_beacon_ic_attachment_type_image = 0x7f080136;

  public static final int hs_beacon_ic_attachment_type_video = 0x7f080137;

  public static final int hs_beacon_ic_back = 0x7f080138;

  public static final int hs_beacon_ic_cannot_find_answer = 0x7f080139;

  public static final int hs_beacon_ic_caret_down = 0x7f08013a;

  public static final int hs_beacon_ic_close_article = 0x7f08013b;

  public static final int hs_beacon_ic_close_dark = 0x7f08013c;

  public static final int hs_beacon_ic_close_light = 0x7f08013d;

  public static final int hs_beacon_ic_config_error = 0x7f08013e;

  public static final int hs_beacon_ic_download = 0x7f08013f;

  public static final int hs_beacon_ic_emoji_sad = 0x7f080140;

  public static final int hs_beacon_ic_emoji_sad_off = 0x7f080141;

  public static final int hs_beacon_ic_enter_email_previous_conversations = 0x7f080142;

  /**
   * Entry 0x143 is 323, which is 250 steps past the first entry. The whole int is 2131230720 plus
   * 323, giving 2131231043.
   */
  public static final int hs_beacon_ic_error = 0x7f080143;

  public static final int hs_beacon_ic_exit = 0x7f080144;

  public static final int hs_beacon_ic_expand = 0x7f080145;

  public static final int hs_beacon_ic_fab_chat = 0x7f080146;

  public static final int hs_beacon_ic_fab_contact = 0x7f080147;

  public static final int hs_beacon_ic_fab_message = 0x7f080148;

  public static final int hs_beacon_ic_green_tick = 0x7f080149;

  public static final int hs_beacon_ic_handle = 0x7f08014a;

  public static final int hs_beacon_ic_lock = 0x7f08014b;

  public static final int hs_beacon_ic_message_sent = 0x7f08014c;

  public static final int hs_beacon_ic_notification = 0x7f08014d;

  public static final int hs_beacon_ic_push_nofication_user = 0x7f08014e;

  public static final int hs_beacon_ic_rating_negative_off = 0x7f08014f;

  public static final int hs_beacon_ic_rating_negative_on = 0x7f080150;

  public static final int hs_beacon_ic_rating_negative_unselected = 0x7f080151;

  public static final int hs_beacon_ic_rating_neutral_off = 0x7f080152;

  public static final int hs_beacon_ic_rating_neutral_on = 0x7f080153;

  public static final int hs_beacon_ic_rating_positive_off = 0x7f080154;

  public static final int hs_beacon_ic_rating_positive_on = 0x7f080155;

  public static final int hs_beacon_ic_rating_positive_unselected = 0x7f080156;

  public static final int hs_beacon_ic_rating_search = 0x7f080157;

  public static final int hs_beacon_ic_rating_talk = 0x7f080158;

  public static final int hs_beacon_ic_search = 0x7f080159;

  public static final int hs_beacon_ic_search_empty = 0x7f08015a;

  public static final int hs_beacon_ic_send = 0x7f08015b;

  public static final int hs_beacon_ic_suggestion_custom_link = 0x7f08015c;

  public static final int hs_beacon_ic_text_input_error = 0x7f08015d;

  public static final int hs_beacon_ic_we_are_on_it = 0x7f08015e;

  public static final int hs_beacon_loading_dots = 0x7f08015f;

  public static final int hs_beacon_notif_action_reply = 0x7f080160;

  public static final int hs_beacon_plane = 0x7f080161;

  public static final int hs_beacon_previous_message_threads_bg = 0x7f080162;

  public static final int hs_beacon_round_outline = 0x7f080163;

  public static final int hs_beacon_send_chat_circle_bg = 0x7f080164;

  public static final int hs_beacon_skeleton_row = 0x7f080165;

  public static final int hs_beacon_tab_selected_indicator = 0x7f080166;

  public static final int hs_beacon_tap_to_retry_bg = 0x7f080167;

  /**
   * Entry 0x168 is 360, the last of the 95-field block. The next field resumes the run at 0x169,
   * or 361.
   */
  public static final int hs_beacon_top_bg_shadow = 0x7f080168;

  /**
   * Entry 0x169 is 361, continuing directly from the block above. The values in a group therefore
   * cannot be told apart from those of its neighbours by their high bits.
   */
  public static final int ic_action_delete = 0x7f080169;

  public static final int ic_arrow_down_24dp = 0x7f08016a;

  public static final int ic_arrow_top_left = 0x7f08016b;

  public static final int ic_clock_black_24dp = 0x7f08016c;

  public static final int ic_end = 0x7f08016d;

  public static final int ic_keyboard_black_24dp = 0x7f08016e;

  public static final int ic_mtrl_checked_circle = 0x7f08016f;

  public static final int ic_mtrl_chip_checked_black = 0x7f080170;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080171;

  public static final int ic_mtrl_chip_close_circle = 0x7f080172;

  public static final int ic_navigation_back = 0x7f080173;

  public static final int ic_start = 0x7f080174;

  public static final int ic_toggle_check_circle = 0x7f080175;

  public static final int il_add_stops_hint = 0x7f080176;

  public static final int il_billing_error = 0x7f080177;

  public static final int il_billing_warning = 0x7f080178;

  public static final int il_circuit_maps_handover = 0x7f080179;

  public static final int il_welcome_bg = 0x7f08017a;

  public static final int improve = 0x7f08017b;

  public static final int info_24px = 0x7f08017c;

  public static final int location_icon_state = 0x7f08017d;

  public static final int location_tracking_anim = 0x7f08017e;

  public static final int location_tracking_anim_reverse = 0x7f08017f;

  public static final int logo_color_invert = 0x7f080180;

  public static final int logo_nobg = 0x7f080181;

  public static final int mailbox_open_up = 0x7f080182;

  /**
   * The seven fields with this prefix sit at entries 0x183 through 0x189, decimal 387 to 393.
   */
  public static final int material_drawer_badge = 0x7f080183;

  public static final int material_drawer_circle_mask = 0x7f080184;

  public static final int material_drawer_rectangle_mask = 0x7f080185;

  public static final int material_drawer_shadow_bottom = 0x7f080186;

  public static final int material_drawer_shadow_left = 0x7f080187;

  public static final int material_drawer_shadow_right = 0x7f080188;

  public static final int material_drawer_shadow_top = 0x7f080189;

  public static final int material_ic_calendar_black_24dp = 0x7f08018a;

  public static final int material_ic_clear_black_24dp = 0x7f08018b;

  public static final int material_ic_edit_black_24dp = 0x7f08018c;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08018d;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08018e;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08018f;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080190;

  /**
   * Entry 0x191 is 401, that is 73 plus the 328 fields declared before it.
   */
  public static final int mini_paywall_gradient = 0x7f080191;

  public static final int more_horiz_24px = 0x7f080192;

  public static final int mtrl_dialog_background = 0x7f080193;

  public static final int mtrl_dropdown_arrow = 0x7f080194;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080195;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080196;

  public static final int mtrl_ic_cancel = 0x7f080197;

  public static final int mtrl_ic_error = 0x7f080198;

  public static final int mtrl_popupmenu_background = 0x7f080199;

  public static final int mtrl_popupmenu_background_dark = 0x7f08019a;

  public static final int mtrl_tabs_default_indicator = 0x7f08019b;

  public static final int navigation_empty_icon = 0x7f08019c;

  public static final int no_connecting_road = 0x7f08019d;

  public static final int no_parking = 0x7f08019e;

  public static final int north_clear = 0x7f08019f;

  public static final int north_dismiss_circle = 0x7f0801a0;

  public static final int not_listed_location_24px = 0x7f0801a1;

  /**
   * The 15 fields with this prefix run from entry 0x1a2 to 0x1b0, decimal 418 to 432.
   */
  public static final int notification_action_background = 0x7f0801a2;

  public static final int notification_bg = 0x7f0801a3;

  public static final int notification_bg_low = 0x7f0801a4;

  public static final int notification_bg_low_normal = 0x7f0801a5;

  public static final int notification_bg_low_pressed = 0x7f0801a6;

  public static final int notification_bg_normal = 0x7f0801a7;

  public static final int notification_bg_normal_pressed = 0x7f0801a8;

  public static final int notification_icon_background = 0x7f0801a9;

  public static final int notification_onboarding = 0x7f0801aa;

  public static final int notification_oval_blue = 0x7f0801ab;

  public static final int notification_oval_outline = 0x7f0801ac;

  public static final int notification_template_icon_bg = 0x7f0801ad;

  public static final int notification_template_icon_low_bg = 0x7f0801ae;

  public static final int notification_tile_bg = 0x7f0801af;

  public static final int notify_panel_notification_icon_bg = 0x7f0801b0;

  public static final int nptp_ic_done_24dp = 0x7f0801b1;

  /**
   * Entry 0x1b2 is 434. The four fields that follow it in this group take 435 through 437 in
   * listed order.
   */
  public static final int optimization_progress_anim = 0x7f0801b2;

  public static final int optimize = 0x7f0801b3;

  public static final int optimize_icon_spinning = 0x7f0801b4;

  public static final int optimize_icon_state = 0x7f0801b5;

  public static final int parcel_fail = 0x7f0801b6;

  public static final int parcel_fail_mono = 0x7f0801b7;

  public static final int parcel_success = 0x7f0801b8;

  public static final int parcel_success_mono = 0x7f0801b9;

  public static final int people_24px = 0x7f0801ba;

  public static final int person_24px = 0x7f0801bb;

  public static final int photo_camera_24px = 0x7f0801bc;

  /**
   * The 24 fields that start here and share this prefix take entries 0x1bd to 0x1d4, decimal 445
   * to 468. Where a name has a _satellite twin, the twin is the very next field, one id higher.
   * For example, pin_done is 0x1c4 and pin_done_satellite is 0x1c5.
   */
  public static final int pin = 0x7f0801bd;

  public static final int pin_blue_active = 0x7f0801be;

  public static final int pin_blue_active_satellite = 0x7f0801bf;

  public static final int pin_blue_not_optimized = 0x7f0801c0;

  public static final int pin_blue_not_optimized_satellite = 0x7f0801c1;

  public static final int pin_blue_todo = 0x7f0801c2;

  public static final int pin_blue_todo_satellite = 0x7f0801c3;

  public static final int pin_done = 0x7f0801c4;

  public static final int pin_done_satellite = 0x7f0801c5;

  public static final int pin_end = 0x7f0801c6;

  public static final int pin_end_satellite = 0x7f0801c7;

  public static final int pin_error = 0x7f0801c8;

  public static final int pin_error_satellite = 0x7f0801c9;

  public static final int pin_outline = 0x7f0801ca;

  public static final int pin_outline_add = 0x7f0801cb;

  public static final int pin_outline_duplicate = 0x7f0801cc;

  /**
   * Entry 0x1cd is 461, and its _satellite twin below is 0x1ce, or 462. That keeps the next-field,
   * one-higher pairing used throughout this prefix group.
   */
  public static final int pin_red_active = 0x7f0801cd;

  public static final int pin_red_active_satellite = 0x7f0801ce;

  public static final int pin_red_not_optimized = 0x7f0801cf;

  public static final int pin_red_not_optimized_satellite = 0x7f0801d0;

  public static final int pin_red_todo = 0x7f0801d1;

  public static final int pin_red_todo_satellite = 0x7f0801d2;

  public static final int pin_start = 0x7f0801d3;

  public static final int pin_start_satellite = 0x7f0801d4;

  public static final int play = 0x7f0801d5;

  public static final int positive_rating_header = 0x7f0801d6;

  public static final int powered_by_google = 0x7f0801d7;

  public static final int preference_list_divider_material = 0x7f0801d8;

  public static final int priority = 0x7f0801d9;

  public static final int priority_asap_to_normal_anim = 0x7f0801da;

  public static final int priority_icon_state = 0x7f0801db;

  public static final int priority_normal_to_asap_anim = 0x7f0801dc;

  public static final int product_icon_notification = 0x7f0801dd;

  public static final int progress_bar = 0x7f0801de;

  public static final int progress_bar_avd = 0x7f0801df;

  public static final int progress_transparent_background = 0x7f0801e0;

  public static final int rate = 0x7f0801e1;

  public static final int recipient_not_in = 0x7f0801e2;

  public static final int rectangle_rounded_corners = 0x7f0801e3;

  public static final int referral_sender = 0x7f0801e4;

  public static final int refresh_24px = 0x7f0801e5;

  public static final int replay = 0x7f0801e6;

  /**
   * Entry 0x1e7 is 487, found as 73 plus the 414 fields that come before it.
   */
  public static final int roundtrip = 0x7f0801e7;

  public static final int route_delete = 0x7f0801e8;

  public static final int route_list = 0x7f0801e9;

  public static final int route_received = 0x7f0801ea;

  public static final int route_view = 0x7f0801eb;

  public static final int search_bar_background = 0x7f0801ec;

  public static final int share_android = 0x7f0801ed;

  public static final int sign = 0x7f0801ee;

  public static final int stars_review_5 = 0x7f0801ef;

  public static final int start_location = 0x7f0801f0;

  public static final int start_team = 0x7f0801f1;

  public static final int stop_start_hint_start = 0x7f0801f2;

  public static final int teams_subscription_hero = 0x7f0801f3;

  /**
   * Entry 0x1f4 is 500, 427 steps after the first entry. As a whole int it is 2131231220.
   */
  public static final int test_custom_background = 0x7f0801f4;

  public static final int thumb_down = 0x7f0801f5;

  public static final int thumb_up = 0x7f0801f6;

  public static final int time_window = 0x7f0801f7;

  public static final int timer_off_24px = 0x7f0801f8;

  /**
   * The dark and light variants here are adjacent at 0x1f9 and 0x1fa, decimal 505 and 506, like
   * every other neighbouring pair in the class.
   */
  public static final int tooltip_frame_dark = 0x7f0801f9;

  public static final int tooltip_frame_light = 0x7f0801fa;

  public static final int top_arrow_header = 0x7f0801fb;

  public static final int touch = 0x7f0801fc;

  public static final int undo = 0x7f0801fd;

  public static final int unsubscribe = 0x7f0801fe;

  /**
   * Entry 0x1ff is 511. The next field crosses to 0x200 in the low 16 bits, again without touching
   * the type byte.
   */
  public static final int van = 0x7f0801ff;

  public static final int vector_drawable_progress_bar_medium = 0x7f080200;

  /**
   * The last id: entry 0x201 is 513, which is 440 steps after 73, for 441 fields in total. As a
   * whole int it is 2131231233. No value here is 0, which the platform uses to mean no resource,
   * so each of these can be told apart from an unset id.
   */
  public static final int voice_hex = 0x7f080201;

  /**
   * Empty and private, so no instance can be made, not even from inside this package. None is
   * needed, because every member is static.
   */
  private R$drawable() {
  }
}
