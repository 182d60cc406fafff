/*
 * Gives each drawable name listed here a fixed int value, held in a public static final field so
 * that other code can refer to the name rather than the number. The class has no state and no
 * methods, and reading a field is its only use. Values rise with the alphabetical order of the
 * names, from 2131230793 on the first field to 2131231233 on the last, so no two fields share a
 * value. Most steps are exactly one, but four numbers inside that span belong to no field, so a
 * value cannot safely be worked out from its neighbour.
 */
package com.veltavik.components;

/**
 * The final modifier blocks subclassing, and together with the private constructor at the end it
 * leaves the 437 static fields as the whole surface of the type. Every initializer is a constant
 * expression, so javac copies the number into each class that reads it. An edit here reaches those
 * classes only when they are compiled again. The same rule lets any of these fields serve as a
 * case label in a switch statement.
 */
public final class R$drawable {
    /**
     * The abc_ block runs through abc_vector_test and holds 79 fields, from 2131230793 to
     * 2131230871, each one above the field before it. For example, abc_btn_check_material is the
     * fourth entry, so 2131230793 + 3 gives its 2131230796.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230793;
    public static final int abc_action_bar_item_background_material = 2131230794;
    public static final int abc_btn_borderless_material = 2131230795;
    public static final int abc_btn_check_material = 2131230796;
    public static final int abc_btn_check_material_anim = 2131230797;
    /**
     * Names that differ only in a trailing number sort character by character, so _000 comes
     * before _015 and takes the lower value, 2131230798 against 2131230799. The _00001 and _00012
     * pair a few lines down sorts the same way.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230798;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230799;
    public static final int abc_btn_colored_material = 2131230800;
    public static final int abc_btn_default_mtrl_shape = 2131230801;
    public static final int abc_btn_radio_material = 2131230802;
    public static final int abc_btn_radio_material_anim = 2131230803;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230804;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230805;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230806;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230807;
    public static final int abc_cab_background_internal_bg = 2131230808;
    public static final int abc_cab_background_top_material = 2131230809;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230810;
    public static final int abc_control_background_material = 2131230811;
    public static final int abc_dialog_material_background = 2131230812;
    public static final int abc_edit_text_material = 2131230813;
    public static final int abc_ic_ab_back_material = 2131230814;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230815;
    public static final int abc_ic_clear_material = 2131230816;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230817;
    public static final int abc_ic_go_search_api_material = 2131230818;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230819;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230820;
    public static final int abc_ic_menu_overflow_material = 2131230821;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230822;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230823;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230824;
    public static final int abc_ic_search_api_material = 2131230825;
    public static final int abc_ic_voice_search_api_material = 2131230826;
    public static final int abc_item_background_holo_dark = 2131230827;
    public static final int abc_item_background_holo_light = 2131230828;
    public static final int abc_list_divider_material = 2131230829;
    public static final int abc_list_divider_mtrl_alpha = 2131230830;
    public static final int abc_list_focused_holo = 2131230831;
    public static final int abc_list_longpressed_holo = 2131230832;
    public static final int abc_list_pressed_holo_dark = 2131230833;
    public static final int abc_list_pressed_holo_light = 2131230834;
    /**
     * A field's slot depends on its full spelling, not on a shared stem. This transition entry
     * gets 2131230835, ahead of abc_list_selector_disabled_holo_dark at 2131230837, because b
     * sorts before d. The plain abc_list_selector_holo_dark comes later still, at 2131230839.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230835;
    public static final int abc_list_selector_background_transition_holo_light = 2131230836;
    public static final int abc_list_selector_disabled_holo_dark = 2131230837;
    public static final int abc_list_selector_disabled_holo_light = 2131230838;
    public static final int abc_list_selector_holo_dark = 2131230839;
    public static final int abc_list_selector_holo_light = 2131230840;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230841;
    public static final int abc_popup_background_mtrl_mult = 2131230842;
    public static final int abc_ratingbar_indicator_material = 2131230843;
    public static final int abc_ratingbar_material = 2131230844;
    public static final int abc_ratingbar_small_material = 2131230845;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230846;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230847;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230848;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230849;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230850;
    public static final int abc_seekbar_thumb_material = 2131230851;
    public static final int abc_seekbar_tick_mark_material = 2131230852;
    public static final int abc_seekbar_track_material = 2131230853;
    public static final int abc_spinner_mtrl_am_alpha = 2131230854;
    public static final int abc_spinner_textfield_background_material = 2131230855;
    public static final int abc_star_black_48dp = 2131230856;
    public static final int abc_star_half_black_48dp = 2131230857;
    public static final int abc_switch_thumb_material = 2131230858;
    public static final int abc_switch_track_mtrl_alpha = 2131230859;
    public static final int abc_tab_indicator_material = 2131230860;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230861;
    public static final int abc_text_cursor_material = 2131230862;
    public static final int abc_text_select_handle_left_mtrl = 2131230863;
    public static final int abc_text_select_handle_middle_mtrl = 2131230864;
    public static final int abc_text_select_handle_right_mtrl = 2131230865;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230866;
    public static final int abc_textfield_default_mtrl_alpha = 2131230867;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230868;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230869;
    public static final int abc_textfield_search_material = 2131230870;
    /**
     * abc_vector_test closes the abc_ block at 2131230871, which is 2131230793 + 78 and matches
     * its place as the 79th field.
     */
    public static final int abc_vector_test = 2131230871;
    /**
     * The four amp_ fields take 2131230872 through 2131230875, directly after abc_vector_test.
     * apple_login and the two avd_ fields then continue the run at 2131230876 to 2131230878.
     */
    public static final int amp_banner = 2131230872;
    public static final int amp_button_bg = 2131230873;
    public static final int amp_cancel = 2131230874;
    public static final int amp_logo = 2131230875;
    public static final int apple_login = 2131230876;
    public static final int avd_hide_password = 2131230877;
    public static final int avd_show_password = 2131230878;
    /**
     * The baseline_ block holds 21 fields, from 2131230879 to 2131230899. Where one name is a
     * prefix-sharing variant of another, the shorter one sorts first, because a digit ranks below
     * a letter. So baseline_check_24 gets 2131230880 and baseline_check_circle_24 gets 2131230881.
     */
    public static final int baseline_arrow_back_24 = 2131230879;
    public static final int baseline_check_24 = 2131230880;
    public static final int baseline_check_circle_24 = 2131230881;
    public static final int baseline_check_circle_outline_24 = 2131230882;
    public static final int baseline_close_24 = 2131230883;
    public static final int baseline_cloud_queue_24 = 2131230884;
    public static final int baseline_delete_24 = 2131230885;
    public static final int baseline_directions_24 = 2131230886;
    public static final int baseline_directions_add_24 = 2131230887;
    public static final int baseline_done_all_24 = 2131230888;
    public static final int baseline_fullscreen_24 = 2131230889;
    public static final int baseline_fullscreen_exit_24 = 2131230890;
    public static final int baseline_help_outline_24 = 2131230891;
    public static final int baseline_location_searching_24 = 2131230892;
    public static final int baseline_menu_24 = 2131230893;
    public static final int baseline_mic_24 = 2131230894;
    public static final int baseline_more_vert_24 = 2131230895;
    public static final int baseline_my_location_24 = 2131230896;
    public static final int baseline_navigation_24 = 2131230897;
    public static final int baseline_remove_red_eye_24 = 2131230898;
    public static final int baseline_settings_24 = 2131230899;
    /**
     * blue_check_circle stands alone at 2131230900, between baseline_settings_24 at 2131230899 and
     * the bsp_ block, because bl sorts before bs.
     */
    public static final int blue_check_circle = 2131230900;
    /**
     * The bsp_ block holds 18 fields, from 2131230901 to 2131230918. Inside it,
     * bsp_ic_add_circle_24dp at 2131230906 precedes bsp_ic_add_circle_view_24dp at 2131230907,
     * since the digit 2 sorts below v.
     */
    public static final int bsp_animated_arrow_drop_down = 2131230901;
    public static final int bsp_animated_arrow_drop_up = 2131230902;
    public static final int bsp_done_background_color = 2131230903;
    public static final int bsp_done_background_color_dark = 2131230904;
    public static final int bsp_gridpicker_button_background = 2131230905;
    public static final int bsp_ic_add_circle_24dp = 2131230906;
    public static final int bsp_ic_add_circle_view_24dp = 2131230907;
    public static final int bsp_ic_arrow_drop_down_black_24dp = 2131230908;
    public static final int bsp_ic_arrow_drop_up_black_24dp = 2131230909;
    public static final int bsp_ic_backspace_24dp = 2131230910;
    public static final int bsp_ic_chevron_end = 2131230911;
    public static final int bsp_ic_chevron_start = 2131230912;
    public static final int bsp_ic_done_24dp = 2131230913;
    public static final int bsp_ic_half_day_1_24dp = 2131230914;
    public static final int bsp_ic_half_day_2_24dp = 2131230915;
    public static final int bsp_ic_minus_circle_24dp = 2131230916;
    public static final int bsp_ic_minus_circle_view_24dp = 2131230917;
    public static final int bsp_list_divider_material = 2131230918;
    /**
     * The eight btn_ fields take 2131230919 to 2131230926. Their _mtrl and _animation names
     * interleave as the spelling dictates: checked_mtrl 919, checked_to_unchecked 920,
     * unchecked_mtrl 921, unchecked_to_checked 922, and the radio names repeat that pattern from
     * 923.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230919;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230920;
    public static final int btn_checkbox_unchecked_mtrl = 2131230921;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230922;
    public static final int btn_radio_off_mtrl = 2131230923;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230924;
    public static final int btn_radio_on_mtrl = 2131230925;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230926;
    public static final int caret_left = 2131230927;
    public static final int check_circle = 2131230928;
    public static final int checked_green_to_ouline = 2131230929;
    public static final int chevron_right = 2131230930;
    /**
     * circle, circuit_logo and circular_unbounded_ripple take 2131230931, 2131230932 and
     * 2131230933. circl sorts before circu, and circui before circul.
     */
    public static final int circle = 2131230931;
    public static final int circuit_logo = 2131230932;
    public static final int circular_unbounded_ripple = 2131230933;
    public static final int color_check = 2131230934;
    public static final int color_cross = 2131230935;
    public static final int common_full_open_on_phone = 2131230936;
    /**
     * The common_google_signin_btn_ names fill 18 values, 2131230937 to 2131230954: nine _icon_
     * entries, then nine _text_ entries. In each half, dark precedes disabled, which precedes
     * light, and the _focused, _normal and _normal_background names follow their shade. So
     * icon_dark is 937, icon_disabled is 941 and icon_light is 942.
     */
    public static final int common_google_signin_btn_icon_dark = 2131230937;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230938;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230939;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230940;
    public static final int common_google_signin_btn_icon_disabled = 2131230941;
    public static final int common_google_signin_btn_icon_light = 2131230942;
    public static final int common_google_signin_btn_icon_light_focused = 2131230943;
    public static final int common_google_signin_btn_icon_light_normal = 2131230944;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230945;
    public static final int common_google_signin_btn_text_dark = 2131230946;
    public static final int common_google_signin_btn_text_dark_focused = 2131230947;
    public static final int common_google_signin_btn_text_dark_normal = 2131230948;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230949;
    public static final int common_google_signin_btn_text_disabled = 2131230950;
    public static final int common_google_signin_btn_text_light = 2131230951;
    public static final int common_google_signin_btn_text_light_focused = 2131230952;
    public static final int common_google_signin_btn_text_light_normal = 2131230953;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230954;
    public static final int copy_outlined = 2131230955;
    public static final int courier_logos = 2131230956;
    public static final int delete_outline = 2131230957;
    /**
     * The six design_ fields take 2131230958 to 2131230963 in a single unbroken run.
     */
    public static final int design_bottom_navigation_item_background = 2131230958;
    public static final int design_fab_background = 2131230959;
    public static final int design_ic_visibility = 2131230960;
    public static final int design_ic_visibility_off = 2131230961;
    public static final int design_password_eye = 2131230962;
    public static final int design_snackbar_background = 2131230963;
    public static final int done_check_circle = 2131230964;
    public static final int duration = 2131230965;
    /**
     * edit_24px at 2131230966 precedes edit_text_background at 2131230967 because the digit 2
     * ranks below t. The _thin variant follows at 2131230968.
     */
    public static final int edit_24px = 2131230966;
    public static final int edit_text_background = 2131230967;
    public static final int edit_text_background_thin = 2131230968;
    public static final int end_location = 2131230969;
    public static final int exit_to_fullscreen_anim = 2131230970;
    public static final int expand_less = 2131230971;
    public static final int expand_more = 2131230972;
    /**
     * The four feature_ fields occupy 2131230973 to 2131230976.
     */
    public static final int feature_etas = 2131230973;
    public static final int feature_livetrack = 2131230974;
    public static final int feature_msgs = 2131230975;
    public static final int feature_pod = 2131230976;
    public static final int fullscreen_icon_state = 2131230977;
    public static final int fullscreen_to_exit_anim = 2131230978;
    public static final int gift = 2131230979;
    /**
     * google_login at 2131230980 sorts before googleg_disabled_color_18 at 2131230981, because the
     * underscore ranks below a lowercase g.
     */
    public static final int google_login = 2131230980;
    public static final int googleg_disabled_color_18 = 2131230981;
    public static final int googleg_standard_color_18 = 2131230982;
    public static final int grey_edit_text_background = 2131230983;
    public static final int help = 2131230984;
    public static final int home_outline = 2131230985;
    /**
     * The hs_beacon_ block is the largest here, with 95 fields from 2131230986 to 2131231080 and
     * no unused number inside it. A field's offset equals its position in the block minus one. For
     * example, hs_beacon_ic_message_sent is the 67th entry, so 2131230986 + 66 gives 2131231052.
     */
    public static final int hs_beacon_agent_chat_image_bubble_bg = 2131230986;
    public static final int hs_beacon_agent_chat_initial_bubble_bg = 2131230987;
    public static final int hs_beacon_agent_chat_middle_bubble_bg = 2131230988;
    public static final int hs_beacon_agent_chat_normal_bubble_bg = 2131230989;
    public static final int hs_beacon_bg_bottom_sheet_dialog = 2131230990;
    public static final int hs_beacon_bg_chat_rating_view = 2131230991;
    public static final int hs_beacon_bg_circle_dark = 2131230992;
    public static final int hs_beacon_bg_circle_with_gray_border = 2131230993;
    public static final int hs_beacon_bg_stack_indicator = 2131230994;
    public static final int hs_beacon_bottom_bg_shadow = 2131230995;
    public static final int hs_beacon_button_default = 2131230996;
    public static final int hs_beacon_button_default_bg = 2131230997;
    public static final int hs_beacon_card_bg = 2131230998;
    public static final int hs_beacon_chat_circle_close = 2131230999;
    public static final int hs_beacon_chat_ended_bg = 2131231000;
    public static final int hs_beacon_chat_hide = 2131231001;
    public static final int hs_beacon_chat_ic_all_done_tick = 2131231002;
    public static final int hs_beacon_chat_ic_attach = 2131231003;
    public static final int hs_beacon_chat_ic_tick = 2131231004;
    public static final int hs_beacon_chat_ic_tick_white = 2131231005;
    public static final int hs_beacon_chat_rating_char_count = 2131231006;
    public static final int hs_beacon_circle_and_tick = 2131231007;
    public static final int hs_beacon_conversation_footer_rate_bg = 2131231008;
    public static final int hs_beacon_conversation_list_unread_indicator = 2131231009;
    public static final int hs_beacon_conversation_reply_estimated_label_bg = 2131231010;
    public static final int hs_beacon_conversation_unread_indicator = 2131231011;
    public static final int hs_beacon_conversation_waiting_reply = 2131231012;
    public static final int hs_beacon_customer_chat_image_bubble_bg = 2131231013;
    public static final int hs_beacon_customer_chat_initial_bubble_bg = 2131231014;
    public static final int hs_beacon_customer_chat_initial_bubble_failed_bg = 2131231015;
    public static final int hs_beacon_customer_chat_normal_bubble_bg = 2131231016;
    public static final int hs_beacon_customer_chat_normal_bubble_failed_bg = 2131231017;
    public static final int hs_beacon_customer_unfurled_media_bubble_bg = 2131231018;
    public static final int hs_beacon_error_blocks = 2131231019;
    public static final int hs_beacon_error_view_bg = 2131231020;
    public static final int hs_beacon_header_curve = 2131231021;
    public static final int hs_beacon_ic_add_attachment = 2131231022;
    public static final int hs_beacon_ic_article_error = 2131231023;
    public static final int hs_beacon_ic_ask_chat_bg_light = 2131231024;
    public static final int hs_beacon_ic_ask_chat_fg_dark = 2131231025;
    public static final int hs_beacon_ic_ask_email_bg_light = 2131231026;
    public static final int hs_beacon_ic_ask_email_fg_dark = 2131231027;
    public static final int hs_beacon_ic_attachment_delete = 2131231028;
    public static final int hs_beacon_ic_attachment_type_generic = 2131231029;
    public static final int hs_beacon_ic_attachment_type_image = 2131231030;
    public static final int hs_beacon_ic_attachment_type_video = 2131231031;
    public static final int hs_beacon_ic_back = 2131231032;
    public static final int hs_beacon_ic_cannot_find_answer = 2131231033;
    public static final int hs_beacon_ic_caret_down = 2131231034;
    public static final int hs_beacon_ic_close_article = 2131231035;
    public static final int hs_beacon_ic_close_dark = 2131231036;
    public static final int hs_beacon_ic_close_light = 2131231037;
    public static final int hs_beacon_ic_config_error = 2131231038;
    public static final int hs_beacon_ic_download = 2131231039;
    public static final int hs_beacon_ic_emoji_sad = 2131231040;
    public static final int hs_beacon_ic_emoji_sad_off = 2131231041;
    public static final int hs_beacon_ic_enter_email_previous_conversations = 2131231042;
    public static final int hs_beacon_ic_error = 2131231043;
    public static final int hs_beacon_ic_exit = 2131231044;
    public static final int hs_beacon_ic_expand = 2131231045;
    public static final int hs_beacon_ic_fab_chat = 2131231046;
    public static final int hs_beacon_ic_fab_contact = 2131231047;
    public static final int hs_beacon_ic_fab_message = 2131231048;
    public static final int hs_beacon_ic_green_tick = 2131231049;
    public static final int hs_beacon_ic_handle = 2131231050;
    public static final int hs_beacon_ic_lock = 2131231051;
    /**
     * This value, 2131231052, is a worked check of the offset rule stated above for the block
     * start: 2131230986 + 66.
     */
    public static final int hs_beacon_ic_message_sent = 2131231052;
    public static final int hs_beacon_ic_notification = 2131231053;
    public static final int hs_beacon_ic_push_nofication_user = 2131231054;
    public static final int hs_beacon_ic_rating_negative_off = 2131231055;
    public static final int hs_beacon_ic_rating_negative_on = 2131231056;
    public static final int hs_beacon_ic_rating_negative_unselected = 2131231057;
    public static final int hs_beacon_ic_rating_neutral_off = 2131231058;
    public static final int hs_beacon_ic_rating_neutral_on = 2131231059;
    public static final int hs_beacon_ic_rating_positive_off = 2131231060;
    public static final int hs_beacon_ic_rating_positive_on = 2131231061;
    public static final int hs_beacon_ic_rating_positive_unselected = 2131231062;
    public static final int hs_beacon_ic_rating_search = 2131231063;
    public static final int hs_beacon_ic_rating_talk = 2131231064;
    public static final int hs_beacon_ic_search = 2131231065;
    public static final int hs_beacon_ic_search_empty = 2131231066;
    public static final int hs_beacon_ic_send = 2131231067;
    public static final int hs_beacon_ic_suggestion_custom_link = 2131231068;
    public static final int hs_beacon_ic_text_input_error = 2131231069;
    public static final int hs_beacon_ic_we_are_on_it = 2131231070;
    public static final int hs_beacon_loading_dots = 2131231071;
    public static final int hs_beacon_notif_action_reply = 2131231072;
    public static final int hs_beacon_plane = 2131231073;
    public static final int hs_beacon_previous_message_threads_bg = 2131231074;
    public static final int hs_beacon_round_outline = 2131231075;
    public static final int hs_beacon_send_chat_circle_bg = 2131231076;
    public static final int hs_beacon_skeleton_row = 2131231077;
    public static final int hs_beacon_tab_selected_indicator = 2131231078;
    public static final int hs_beacon_tap_to_retry_bg = 2131231079;
    public static final int hs_beacon_top_bg_shadow = 2131231080;
    /**
     * This is the first break in the run. hs_beacon_top_bg_shadow holds 2131231080, but this field
     * holds 2131231082, and 2131231081 belongs to no field. Stepping from one value to the next by
     * adding one would land on that unused number instead of ic_arrow_down_24dp.
     */
    public static final int ic_arrow_down_24dp = 2131231082;
    public static final int ic_arrow_top_left = 2131231083;
    public static final int ic_clock_black_24dp = 2131231084;
    public static final int ic_end = 2131231085;
    public static final int ic_keyboard_black_24dp = 2131231086;
    public static final int ic_mtrl_checked_circle = 2131231087;
    public static final int ic_mtrl_chip_checked_black = 2131231088;
    public static final int ic_mtrl_chip_checked_circle = 2131231089;
    public static final int ic_mtrl_chip_close_circle = 2131231090;
    /**
     * ic_start at 2131231092 follows ic_mtrl_chip_close_circle at 2131231090, so 2131231091 is a
     * second unused number. As a result, the ten ic_ fields spread over eleven values, 2131231082
     * to 2131231092.
     */
    public static final int ic_start = 2131231092;
    /**
     * The il_ block starts at 2131231094, skipping 2131231093, and its five fields run to
     * 2131231098.
     */
    public static final int il_add_stops_hint = 2131231094;
    public static final int il_billing_error = 2131231095;
    public static final int il_billing_warning = 2131231096;
    public static final int il_circuit_maps_handover = 2131231097;
    public static final int il_welcome_bg = 2131231098;
    public static final int improve = 2131231099;
    public static final int info_24px = 2131231100;
    public static final int location_icon_state = 2131231101;
    public static final int location_tracking_anim = 2131231102;
    public static final int location_tracking_anim_reverse = 2131231103;
    public static final int logo_color_invert = 2131231104;
    public static final int logo_nobg = 2131231105;
    public static final int mailbox_open_up = 2131231106;
    /**
     * Seven material_drawer_ fields take 2131231107 to 2131231113. They are followed directly by
     * seven material_ic_ fields at 2131231114 to 2131231120.
     */
    public static final int material_drawer_badge = 2131231107;
    public static final int material_drawer_circle_mask = 2131231108;
    public static final int material_drawer_rectangle_mask = 2131231109;
    public static final int material_drawer_shadow_bottom = 2131231110;
    public static final int material_drawer_shadow_left = 2131231111;
    public static final int material_drawer_shadow_right = 2131231112;
    public static final int material_drawer_shadow_top = 2131231113;
    public static final int material_ic_calendar_black_24dp = 2131231114;
    public static final int material_ic_clear_black_24dp = 2131231115;
    public static final int material_ic_edit_black_24dp = 2131231116;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231117;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231118;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231119;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231120;
    public static final int mini_paywall_gradient = 2131231121;
    public static final int more_horiz_24px = 2131231122;
    /**
     * The nine mtrl_ fields occupy 2131231123 to 2131231131.
     */
    public static final int mtrl_dialog_background = 2131231123;
    public static final int mtrl_dropdown_arrow = 2131231124;
    public static final int mtrl_ic_arrow_drop_down = 2131231125;
    public static final int mtrl_ic_arrow_drop_up = 2131231126;
    public static final int mtrl_ic_cancel = 2131231127;
    public static final int mtrl_ic_error = 2131231128;
    public static final int mtrl_popupmenu_background = 2131231129;
    public static final int mtrl_popupmenu_background_dark = 2131231130;
    public static final int mtrl_tabs_default_indicator = 2131231131;
    public static final int navigation_empty_icon = 2131231132;
    public static final int no_connecting_road = 2131231133;
    public static final int no_parking = 2131231134;
    public static final int north_clear = 2131231135;
    public static final int north_dismiss_circle = 2131231136;
    public static final int not_listed_location_24px = 2131231137;
    /**
     * The notification_ block holds 14 fields, from 2131231138 to 2131231151.
     * notify_panel_notification_icon_bg then comes at 2131231152, because notifi sorts before
     * notify.
     */
    public static final int notification_action_background = 2131231138;
    public static final int notification_bg = 2131231139;
    public static final int notification_bg_low = 2131231140;
    public static final int notification_bg_low_normal = 2131231141;
    public static final int notification_bg_low_pressed = 2131231142;
    public static final int notification_bg_normal = 2131231143;
    public static final int notification_bg_normal_pressed = 2131231144;
    public static final int notification_icon_background = 2131231145;
    public static final int notification_onboarding = 2131231146;
    public static final int notification_oval_blue = 2131231147;
    public static final int notification_oval_outline = 2131231148;
    public static final int notification_template_icon_bg = 2131231149;
    public static final int notification_template_icon_low_bg = 2131231150;
    public static final int notification_tile_bg = 2131231151;
    public static final int notify_panel_notification_icon_bg = 2131231152;
    public static final int nptp_ic_done_24dp = 2131231153;
    /**
     * optimization_progress_anim at 2131231154 precedes optimize at 2131231155, since optimiza
     * sorts before optimize. optimize_icon_spinning and optimize_icon_state follow at 2131231156
     * and 2131231157.
     */
    public static final int optimization_progress_anim = 2131231154;
    public static final int optimize = 2131231155;
    public static final int optimize_icon_spinning = 2131231156;
    public static final int optimize_icon_state = 2131231157;
    /**
     * The four parcel_ fields take 2131231158 to 2131231161, with each _mono name directly after
     * the name it extends.
     */
    public static final int parcel_fail = 2131231158;
    public static final int parcel_fail_mono = 2131231159;
    public static final int parcel_success = 2131231160;
    public static final int parcel_success_mono = 2131231161;
    public static final int people_24px = 2131231162;
    public static final int person_24px = 2131231163;
    public static final int photo_camera_24px = 2131231164;
    /**
     * The pin block holds 24 fields, from 2131231165 to 2131231188. Each _satellite field sits one
     * above the field it extends, for example pin_blue_active at 2131231166 and
     * pin_blue_active_satellite at 2131231167. That spacing is only a product of the sorting, so
     * code that needs the satellite value has to read its field.
     */
    public static final int pin = 2131231165;
    public static final int pin_blue_active = 2131231166;
    public static final int pin_blue_active_satellite = 2131231167;
    public static final int pin_blue_not_optimized = 2131231168;
    public static final int pin_blue_not_optimized_satellite = 2131231169;
    public static final int pin_blue_todo = 2131231170;
    public static final int pin_blue_todo_satellite = 2131231171;
    public static final int pin_done = 2131231172;
    public static final int pin_done_satellite = 2131231173;
    public static final int pin_end = 2131231174;
    public static final int pin_end_satellite = 2131231175;
    public static final int pin_error = 2131231176;
    public static final int pin_error_satellite = 2131231177;
    /**
     * pin_outline, pin_outline_add and pin_outline_duplicate, at 2131231178 to 2131231180, have no
     * _satellite partner.
     */
    public static final int pin_outline = 2131231178;
    public static final int pin_outline_add = 2131231179;
    public static final int pin_outline_duplicate = 2131231180;
    public static final int pin_red_active = 2131231181;
    public static final int pin_red_active_satellite = 2131231182;
    public static final int pin_red_not_optimized = 2131231183;
    public static final int pin_red_not_optimized_satellite = 2131231184;
    public static final int pin_red_todo = 2131231185;
    public static final int pin_red_todo_satellite = 2131231186;
    public static final int pin_start = 2131231187;
    public static final int pin_start_satellite = 2131231188;
    public static final int play = 2131231189;
    public static final int positive_rating_header = 2131231190;
    public static final int powered_by_google = 2131231191;
    public static final int preference_list_divider_material = 2131231192;
    public static final int priority = 2131231193;
    /**
     * The two priority_ _anim fields are split by priority_icon_state: asap_to_normal gets
     * 2131231194, icon_state 2131231195 and normal_to_asap 2131231196, because i sorts between a
     * and n.
     */
    public static final int priority_asap_to_normal_anim = 2131231194;
    public static final int priority_icon_state = 2131231195;
    public static final int priority_normal_to_asap_anim = 2131231196;
    public static final int product_icon_notification = 2131231197;
    public static final int progress_bar = 2131231198;
    public static final int progress_bar_avd = 2131231199;
    /**
     * rate at 2131231201 follows progress_bar_avd at 2131231199. That makes 2131231200 the fourth
     * unused number, after 2131231081, 2131231091 and 2131231093, so 441 values span 437 fields.
     */
    public static final int rate = 2131231201;
    public static final int recipient_not_in = 2131231202;
    public static final int rectangle_rounded_corners = 2131231203;
    public static final int referral_sender = 2131231204;
    public static final int refresh_24px = 2131231205;
    public static final int replay = 2131231206;
    public static final int roundtrip = 2131231207;
    /**
     * The four route_ fields take 2131231208 to 2131231211, right after roundtrip at 2131231207,
     * since roun sorts before rout.
     */
    public static final int route_delete = 2131231208;
    public static final int route_list = 2131231209;
    public static final int route_received = 2131231210;
    public static final int route_view = 2131231211;
    public static final int search_bar_background = 2131231212;
    public static final int share_android = 2131231213;
    public static final int sign = 2131231214;
    /**
     * stars_review_5 at 2131231215 precedes start_location at 2131231216, because stars sorts
     * before start.
     */
    public static final int stars_review_5 = 2131231215;
    public static final int start_location = 2131231216;
    public static final int start_team = 2131231217;
    public static final int stop_start_hint_start = 2131231218;
    public static final int teams_subscription_hero = 2131231219;
    public static final int test_custom_background = 2131231220;
    public static final int thumb_down = 2131231221;
    public static final int thumb_up = 2131231222;
    /**
     * time_window at 2131231223 precedes timer_off_24px at 2131231224, since the underscore ranks
     * below r.
     */
    public static final int time_window = 2131231223;
    public static final int timer_off_24px = 2131231224;
    public static final int tooltip_frame_dark = 2131231225;
    public static final int tooltip_frame_light = 2131231226;
    public static final int top_arrow_header = 2131231227;
    public static final int touch = 2131231228;
    public static final int undo = 2131231229;
    public static final int unsubscribe = 2131231230;
    public static final int van = 2131231231;
    public static final int vector_drawable_progress_bar_medium = 2131231232;
    /**
     * voice_hex holds the largest value, 2131231233. That is 16252414 below Integer.MAX_VALUE of
     * 2147483647, so every value here is a positive int.
     */
    public static final int voice_hex = 2131231233;

    /**
     * Only code inside this class could call the constructor, and none does, so no instance is
     * ever made and the empty body never runs.
     */
    private R$drawable() {
    }
}
