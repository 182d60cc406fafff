/*
 * Maps layout resource names to int IDs that Android code passes to LayoutInflater.inflate,
 * Activity.setContentView or similar calls, so the platform can find the matching layout in the
 * packaged resource table. Nothing here runs: there are only public static final int fields, with
 * no mutable state and no required call order. Each field is set from a literal, so javac treats
 * it as a constant expression and copies the value into every class that reads it. A changed value
 * therefore reaches a caller only when that caller is recompiled.
 */
package com.veltavik.android;

/**
 * Every value declared below has 0x7f0d as its upper 16 bits. The menu, plurals, raw and xml ID
 * classes beside it use 0x7f0e, 0x7f11, 0x7f12 and 0x7f16, so no layout ID here equals an ID from
 * those classes. All values are positive as signed ints, because 0x7f keeps the sign bit clear,
 * and none is 0. Code that uses 0 or -1 to mean no layout therefore cannot confuse that marker
 * with a real entry.
 */
public final class R$layout {
  /**
   * Worked value: 0x7f0d0001 is 2130706432 + 851968 + 1 = 2131558401, which is the decimal form a
   * debugger or log line prints, and its low 16 bits give entry 1. Down the class each value is
   * strictly larger than the one above it, and the names run in ASCII order, so the two orders
   * agree.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0001;
  
  public static final int abc_action_bar_up_container = 0x7f0d0002;
  
  public static final int abc_action_menu_item_layout = 0x7f0d0003;
  
  public static final int abc_action_menu_layout = 0x7f0d0004;
  
  public static final int abc_action_mode_bar = 0x7f0d0005;
  
  public static final int abc_action_mode_close_item_material = 0x7f0d0006;
  
  public static final int abc_activity_chooser_view = 0x7f0d0007;
  
  public static final int abc_activity_chooser_view_list_item = 0x7f0d0008;
  
  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0009;
  
  /**
   * The low halves are hexadecimal, so after 0x0009 this entry is 0x000a, decimal 10, and the next
   * two are 11 and 12; reading the digits as decimal would put these entries out of order.
   */
  public static final int abc_alert_dialog_material = 0x7f0d000a;
  
  public static final int abc_alert_dialog_title_material = 0x7f0d000b;
  
  public static final int abc_cascading_menu_item_layout = 0x7f0d000c;
  
  public static final int abc_dialog_title_material = 0x7f0d000d;
  
  public static final int abc_expanded_menu_layout = 0x7f0d000e;
  
  public static final int abc_list_menu_item_checkbox = 0x7f0d000f;
  
  public static final int abc_list_menu_item_icon = 0x7f0d0010;
  
  public static final int abc_list_menu_item_layout = 0x7f0d0011;
  
  public static final int abc_list_menu_item_radio = 0x7f0d0012;
  
  public static final int abc_popup_menu_header_item_layout = 0x7f0d0013;
  
  public static final int abc_popup_menu_item_layout = 0x7f0d0014;
  
  public static final int abc_screen_content_include = 0x7f0d0015;
  
  public static final int abc_screen_simple = 0x7f0d0016;
  
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0017;
  
  public static final int abc_screen_toolbar = 0x7f0d0018;
  
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0019;
  
  public static final int abc_search_view = 0x7f0d001a;
  
  public static final int abc_select_dialog_material = 0x7f0d001b;
  
  /**
   * 0x7f0d001c, decimal 2131558428, is the last entry of the abc_ group. The next constant is
   * 0x7f0d001f, so the low halves 0x001d and 0x001e are not assigned in this class, and an ID here
   * cannot be found by adding 1 to its neighbour.
   */
  public static final int abc_tooltip = 0x7f0d001c;
  
  public static final int amp_activity_eventexplorer_info = 0x7f0d001f;
  
  public static final int amp_bubble_view = 0x7f0d0020;
  
  public static final int browser_actions_context_menu_page = 0x7f0d0021;
  
  public static final int browser_actions_context_menu_row = 0x7f0d0022;
  
  /**
   * The bsp_ entries run from 0x0023 to 0x0036 without a gap, but that run is only a fact of the
   * current values. Code that loops from the first bsp_ constant to the last, or stores an offset
   * between two of them, would break when any value changed.
   */
  public static final int bsp_bottomsheet_numberpad_time_picker = 0x7f0d0023;
  
  public static final int bsp_bottomsheet_numberpad_time_picker_dialog = 0x7f0d0024;
  
  public static final int bsp_content_24h_grid_item = 0x7f0d0025;
  
  public static final int bsp_date_picker_dialog = 0x7f0d0026;
  
  public static final int bsp_date_picker_footer_buttons = 0x7f0d0027;
  
  public static final int bsp_date_picker_header_view = 0x7f0d0028;
  
  public static final int bsp_date_picker_navigation_bar = 0x7f0d0029;
  
  public static final int bsp_date_picker_selected_date = 0x7f0d002a;
  
  public static final int bsp_date_picker_view_animator = 0x7f0d002b;
  
  public static final int bsp_day_picker_content = 0x7f0d002c;
  
  public static final int bsp_dialog_time_picker_grid = 0x7f0d002d;
  
  public static final int bsp_gridpicker_text_buttons = 0x7f0d002e;
  
  public static final int bsp_numberpad_time_picker = 0x7f0d002f;
  
  public static final int bsp_numberpad_time_picker_header = 0x7f0d0030;
  
  public static final int bsp_pad_12_hours = 0x7f0d0031;
  
  public static final int bsp_pad_24_hours = 0x7f0d0032;
  
  public static final int bsp_pad_minutes = 0x7f0d0033;
  
  public static final int bsp_time_header_label = 0x7f0d0034;
  
  public static final int bsp_time_picker_dialog = 0x7f0d0035;
  
  public static final int bsp_year_label_text_view = 0x7f0d0036;
  
  /**
   * The fields are static, so code reads them through the class name without an instance. Because
   * they are final compile-time constants, they can also serve as case labels in a switch over a
   * layout ID, which a non-constant field could not.
   */
  public static final int component_base_dialog = 0x7f0d0037;
  
  public static final int component_bottom_sheet_dialog = 0x7f0d0038;
  
  public static final int component_bottom_sheet_dialog_choice = 0x7f0d0039;
  
  public static final int component_circuit_dialog = 0x7f0d003a;
  
  public static final int component_circuit_dialog_bullet_list_item = 0x7f0d003b;
  
  public static final int component_circuit_dialog_choice = 0x7f0d003c;
  
  public static final int component_circuit_dialog_numbered_list_item = 0x7f0d003d;
  
  public static final int component_circuit_optimizing_dialog = 0x7f0d003e;
  
  public static final int component_circuit_speech_dialog = 0x7f0d003f;
  
  public static final int component_hint_view = 0x7f0d0040;
  
  public static final int component_material_drawer_account_header = 0x7f0d0041;
  
  public static final int component_material_drawer_item_action = 0x7f0d0042;
  
  public static final int component_material_drawer_item_primary = 0x7f0d0043;
  
  public static final int component_material_drawer_item_primary_colored = 0x7f0d0044;
  
  public static final int component_material_drawer_section = 0x7f0d0045;
  
  public static final int component_settings = 0x7f0d0046;
  
  /**
   * custom_dialog, at 0x0047 or 71, sits between the component_ and design_ groups only because
   * its name sorts there in ASCII. Its position in the file has no meaning for Java, and the
   * lookup uses only the int value.
   */
  public static final int custom_dialog = 0x7f0d0047;
  
  public static final int design_bottom_navigation_item = 0x7f0d0048;
  
  public static final int design_bottom_sheet_dialog = 0x7f0d0049;
  
  public static final int design_layout_snackbar = 0x7f0d004a;
  
  public static final int design_layout_snackbar_include = 0x7f0d004b;
  
  public static final int design_layout_tab_icon = 0x7f0d004c;
  
  public static final int design_layout_tab_text = 0x7f0d004d;
  
  public static final int design_menu_item_action_area = 0x7f0d004e;
  
  public static final int design_navigation_item = 0x7f0d004f;
  
  public static final int design_navigation_item_header = 0x7f0d0050;
  
  public static final int design_navigation_item_separator = 0x7f0d0051;
  
  public static final int design_navigation_item_subheader = 0x7f0d0052;
  
  public static final int design_navigation_menu = 0x7f0d0053;
  
  public static final int design_navigation_menu_item = 0x7f0d0054;
  
  public static final int design_text_input_end_icon = 0x7f0d0055;
  
  public static final int design_text_input_start_icon = 0x7f0d0056;
  
  /**
   * expand_button is 0x7f0d0057, decimal 2131558487. The next entry jumps to 0x7f0d0068, or 104,
   * which leaves the sixteen low values from 88 to 103 unassigned in this class.
   */
  public static final int expand_button = 0x7f0d0057;
  
  /**
   * The hs_beacon_ names take 0x0068 through 0x009b. A lookup by name, such as
   * Resources.getIdentifier with type layout, must give the full name including that prefix, and
   * it returns 0 when no such name exists.
   */
  public static final int hs_beacon_activity_article = 0x7f0d0068;
  
  public static final int hs_beacon_activity_chat = 0x7f0d0069;
  
  public static final int hs_beacon_activity_compose_reply = 0x7f0d006a;
  
  public static final int hs_beacon_activity_conversation = 0x7f0d006b;
  
  public static final int hs_beacon_activity_conversations = 0x7f0d006c;
  
  public static final int hs_beacon_activity_custom_navigate = 0x7f0d006d;
  
  public static final int hs_beacon_activity_full_screen_image = 0x7f0d006e;
  
  public static final int hs_beacon_activity_home = 0x7f0d006f;
  
  public static final int hs_beacon_activity_send_message = 0x7f0d0070;
  
  public static final int hs_beacon_article_details = 0x7f0d0071;
  
  public static final int hs_beacon_chat_item_agent_attachment_generic = 0x7f0d0072;
  
  public static final int hs_beacon_chat_item_agent_attachment_image = 0x7f0d0073;
  
  public static final int hs_beacon_chat_item_agent_message = 0x7f0d0074;
  
  public static final int hs_beacon_chat_item_agent_unfurled_media = 0x7f0d0075;
  
  public static final int hs_beacon_chat_item_customer_attachment_generic = 0x7f0d0076;
  
  public static final int hs_beacon_chat_item_customer_attachment_image = 0x7f0d0077;
  
  public static final int hs_beacon_chat_item_customer_message = 0x7f0d0078;
  
  public static final int hs_beacon_chat_item_customer_unfurled_media = 0x7f0d0079;
  
  public static final int hs_beacon_chat_item_line = 0x7f0d007a;
  
  public static final int hs_beacon_includes_chat_item_attachment_generic = 0x7f0d007b;
  
  public static final int hs_beacon_item_article = 0x7f0d007c;
  
  public static final int hs_beacon_item_article_cant_find = 0x7f0d007d;
  
  public static final int hs_beacon_item_conversation = 0x7f0d007e;
  
  public static final int hs_beacon_item_conversation_show_more = 0x7f0d007f;
  
  public static final int hs_beacon_item_conversations = 0x7f0d0080;
  
  public static final int hs_beacon_item_list_loading_more = 0x7f0d0081;
  
  public static final int hs_beacon_item_list_skeleton_loading = 0x7f0d0082;
  
  public static final int hs_beacon_view_answers = 0x7f0d0083;
  
  public static final int hs_beacon_view_article_card_frame = 0x7f0d0084;
  
  public static final int hs_beacon_view_article_rating_bar = 0x7f0d0085;
  
  public static final int hs_beacon_view_article_rating_bar_negative = 0x7f0d0086;
  
  public static final int hs_beacon_view_ask_chooser = 0x7f0d0087;
  
  public static final int hs_beacon_view_attachment_item = 0x7f0d0088;
  
  public static final int hs_beacon_view_avatar = 0x7f0d0089;
  
  public static final int hs_beacon_view_avatar_even_odd = 0x7f0d008a;
  
  public static final int hs_beacon_view_avatar_participant = 0x7f0d008b;
  
  public static final int hs_beacon_view_avatar_single = 0x7f0d008c;
  
  public static final int hs_beacon_view_bottom_end_chat_dialog = 0x7f0d008d;
  
  public static final int hs_beacon_view_chat_rating_sent_confirmation = 0x7f0d008e;
  
  public static final int hs_beacon_view_composer_bottom_bar = 0x7f0d008f;
  
  public static final int hs_beacon_view_composer_chat_bottom_bar = 0x7f0d0090;
  
  public static final int hs_beacon_view_conversation_attachment = 0x7f0d0091;
  
  public static final int hs_beacon_view_custom_field_dropdown_item = 0x7f0d0092;
  
  public static final int hs_beacon_view_custom_field_popup = 0x7f0d0093;
  
  public static final int hs_beacon_view_custom_field_single_line = 0x7f0d0094;
  
  public static final int hs_beacon_view_data_view = 0x7f0d0095;
  
  public static final int hs_beacon_view_email_prompt = 0x7f0d0096;
  
  public static final int hs_beacon_view_ended = 0x7f0d0097;
  
  public static final int hs_beacon_view_error = 0x7f0d0098;
  
  public static final int hs_beacon_view_feedback_thanks = 0x7f0d0099;
  
  public static final int hs_beacon_view_form = 0x7f0d009a;
  
  public static final int hs_beacon_view_loading = 0x7f0d009b;
  
  /**
   * image_frame is 0x009c, or 156, and the next field is 0x00a6, or 166, so the low values 157 to
   * 165 are not assigned in this class.
   */
  public static final int image_frame = 0x7f0d009c;
  
  public static final int material_chip_input_combo = 0x7f0d00a6;
  
  public static final int material_clock_display = 0x7f0d00a7;
  
  public static final int material_clock_display_divider = 0x7f0d00a8;
  
  public static final int material_clock_period_toggle = 0x7f0d00a9;
  
  public static final int material_clock_period_toggle_land = 0x7f0d00aa;
  
  public static final int material_clockface_textview = 0x7f0d00ab;
  
  public static final int material_clockface_view = 0x7f0d00ac;
  
  /**
   * The material_drawer_ group spans 0x00ad to 0x00c1. Within it,
   * material_drawer_item_mini_profile at 0x00b6 comes right after material_drawer_item_mini at
   * 0x00b5, because a shorter name sorts before any longer name that begins with it.
   */
  public static final int material_drawer = 0x7f0d00ad;
  
  public static final int material_drawer_compact_header = 0x7f0d00ae;
  
  public static final int material_drawer_fits_not = 0x7f0d00af;
  
  public static final int material_drawer_header = 0x7f0d00b0;
  
  public static final int material_drawer_item_container = 0x7f0d00b1;
  
  public static final int material_drawer_item_divider = 0x7f0d00b2;
  
  public static final int material_drawer_item_expandable = 0x7f0d00b3;
  
  public static final int material_drawer_item_expandable_badge = 0x7f0d00b4;
  
  public static final int material_drawer_item_mini = 0x7f0d00b5;
  
  public static final int material_drawer_item_mini_profile = 0x7f0d00b6;
  
  public static final int material_drawer_item_primary = 0x7f0d00b7;
  
  public static final int material_drawer_item_profile = 0x7f0d00b8;
  
  public static final int material_drawer_item_profile_setting = 0x7f0d00b9;
  
  public static final int material_drawer_item_secondary = 0x7f0d00ba;
  
  public static final int material_drawer_item_secondary_switch = 0x7f0d00bb;
  
  public static final int material_drawer_item_secondary_toggle = 0x7f0d00bc;
  
  public static final int material_drawer_item_section = 0x7f0d00bd;
  
  public static final int material_drawer_item_switch = 0x7f0d00be;
  
  public static final int material_drawer_item_toggle = 0x7f0d00bf;
  
  public static final int material_drawer_recycler_view = 0x7f0d00c0;
  
  public static final int material_drawer_slider = 0x7f0d00c1;
  
  public static final int material_radial_view_group = 0x7f0d00c2;
  
  public static final int material_textinput_timepicker = 0x7f0d00c3;
  
  public static final int material_time_chip = 0x7f0d00c4;
  
  public static final int material_time_input = 0x7f0d00c5;
  
  public static final int material_timepicker = 0x7f0d00c6;
  
  public static final int material_timepicker_dialog = 0x7f0d00c7;
  
  public static final int material_timepicker_textinput_display = 0x7f0d00c8;
  
  /**
   * materialize, at 0x00c9, follows material_timepicker_textinput_display at 0x00c8. The
   * underscore, code 0x5F, sorts below the letter i, code 0x69, so every material_ name comes
   * before it.
   */
  public static final int materialize = 0x7f0d00c9;
  
  /**
   * mtrl_alert_dialog begins the names of the two entries after it, which is why it takes the
   * lowest of the three values, 0x00ca.
   */
  public static final int mtrl_alert_dialog = 0x7f0d00ca;
  
  public static final int mtrl_alert_dialog_actions = 0x7f0d00cb;
  
  public static final int mtrl_alert_dialog_title = 0x7f0d00cc;
  
  public static final int mtrl_alert_select_dialog_item = 0x7f0d00cd;
  
  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d00ce;
  
  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d00cf;
  
  public static final int mtrl_calendar_day = 0x7f0d00d0;
  
  public static final int mtrl_calendar_day_of_week = 0x7f0d00d1;
  
  public static final int mtrl_calendar_days_of_week = 0x7f0d00d2;
  
  public static final int mtrl_calendar_horizontal = 0x7f0d00d3;
  
  public static final int mtrl_calendar_month = 0x7f0d00d4;
  
  public static final int mtrl_calendar_month_labeled = 0x7f0d00d5;
  
  public static final int mtrl_calendar_month_navigation = 0x7f0d00d6;
  
  public static final int mtrl_calendar_months = 0x7f0d00d7;
  
  public static final int mtrl_calendar_vertical = 0x7f0d00d8;
  
  public static final int mtrl_calendar_year = 0x7f0d00d9;
  
  public static final int mtrl_layout_snackbar = 0x7f0d00da;
  
  public static final int mtrl_layout_snackbar_include = 0x7f0d00db;
  
  public static final int mtrl_picker_actions = 0x7f0d00dc;
  
  public static final int mtrl_picker_dialog = 0x7f0d00dd;
  
  public static final int mtrl_picker_fullscreen = 0x7f0d00de;
  
  public static final int mtrl_picker_header_dialog = 0x7f0d00df;
  
  public static final int mtrl_picker_header_fullscreen = 0x7f0d00e0;
  
  public static final int mtrl_picker_header_selection_text = 0x7f0d00e1;
  
  public static final int mtrl_picker_header_title_text = 0x7f0d00e2;
  
  public static final int mtrl_picker_header_toggle = 0x7f0d00e3;
  
  public static final int mtrl_picker_text_input_date = 0x7f0d00e4;
  
  public static final int mtrl_picker_text_input_date_range = 0x7f0d00e5;
  
  public static final int north_dismiss_footer = 0x7f0d00e6;
  
  public static final int north_navigation = 0x7f0d00e7;
  
  public static final int notification_action = 0x7f0d00e8;
  
  public static final int notification_action_tombstone = 0x7f0d00e9;
  
  public static final int notification_template_custom_big = 0x7f0d00ea;
  
  public static final int notification_template_icon_group = 0x7f0d00eb;
  
  public static final int notification_template_part_chronometer = 0x7f0d00ec;
  
  public static final int notification_template_part_time = 0x7f0d00ed;
  
  /**
   * preference, at 0x00ee or decimal 2131558638, also starts the preference_ names. The short name
   * sorts first, so preference_category lands on 0x00ef right after it.
   */
  public static final int preference = 0x7f0d00ee;
  
  public static final int preference_category = 0x7f0d00ef;
  
  public static final int preference_category_material = 0x7f0d00f0;
  
  public static final int preference_dialog_edittext = 0x7f0d00f1;
  
  public static final int preference_dropdown = 0x7f0d00f2;
  
  public static final int preference_dropdown_material = 0x7f0d00f3;
  
  public static final int preference_information = 0x7f0d00f4;
  
  public static final int preference_information_material = 0x7f0d00f5;
  
  public static final int preference_list_fragment = 0x7f0d00f6;
  
  public static final int preference_material = 0x7f0d00f7;
  
  public static final int preference_recyclerview = 0x7f0d00f8;
  
  public static final int preference_widget_checkbox = 0x7f0d00f9;
  
  public static final int preference_widget_seekbar = 0x7f0d00fa;
  
  public static final int preference_widget_seekbar_material = 0x7f0d00fb;
  
  public static final int preference_widget_switch = 0x7f0d00fc;
  
  public static final int preference_widget_switch_compat = 0x7f0d00fd;
  
  public static final int remote_notification_collapsed = 0x7f0d00fe;
  
  /**
   * remote_notification_expanded, at 0x7f0d00ff, is the last value whose low half fits in one
   * byte. The next one is 0x7f0d0100, so entry numbers here need at least 9 bits and the full int
   * must be kept.
   */
  public static final int remote_notification_expanded = 0x7f0d00ff;
  
  /**
   * The row_ entries take 0x0100 through 0x0121, which is decimal 2131558656 to 2131558689, with
   * no gap inside the group.
   */
  public static final int row_card_centered_2_line = 0x7f0d0100;
  
  public static final int row_card_header = 0x7f0d0101;
  
  public static final int row_card_icon_1_line_divider = 0x7f0d0102;
  
  public static final int row_card_icon_2_line_divider = 0x7f0d0103;
  
  public static final int row_centered_hero_empty = 0x7f0d0104;
  
  public static final int row_centered_icon_1_line = 0x7f0d0105;
  
  public static final int row_divider = 0x7f0d0106;
  
  public static final int row_finish_footer = 0x7f0d0107;
  
  public static final int row_hint = 0x7f0d0108;
  
  public static final int row_large_title = 0x7f0d0109;
  
  public static final int row_matched_stop_search = 0x7f0d010a;
  
  public static final int row_navigate_loading = 0x7f0d010b;
  
  public static final int row_navigate_stop = 0x7f0d010c;
  
  public static final int row_review = 0x7f0d010d;
  
  public static final int row_route_setup_checkbox = 0x7f0d010e;
  
  public static final int row_route_setup_header = 0x7f0d010f;
  
  public static final int row_route_setup_option = 0x7f0d0110;
  
  public static final int row_search_connection_error = 0x7f0d0111;
  
  public static final int row_search_header = 0x7f0d0112;
  
  public static final int row_search_overview_choose_location = 0x7f0d0113;
  
  public static final int row_search_results_loading = 0x7f0d0114;
  
  public static final int row_search_results_start_end_header = 0x7f0d0115;
  
  public static final int row_setup_card = 0x7f0d0116;
  
  public static final int row_sheet_option = 0x7f0d0117;
  
  public static final int row_sheet_title_subtitle = 0x7f0d0118;
  
  public static final int row_spacer = 0x7f0d0119;
  
  public static final int row_subscription_authority_block = 0x7f0d011a;
  
  public static final int row_subscription_block = 0x7f0d011b;
  
  public static final int row_subscription_grey_block = 0x7f0d011c;
  
  public static final int row_subscription_reasons_block = 0x7f0d011d;
  
  public static final int row_title_description = 0x7f0d011e;
  
  public static final int row_wide_button = 0x7f0d011f;
  
  public static final int row_wide_image = 0x7f0d0120;
  
  public static final int row_wizard_choice = 0x7f0d0121;
  
  public static final int select_dialog_item_material = 0x7f0d0122;
  
  public static final int select_dialog_multichoice_material = 0x7f0d0123;
  
  public static final int select_dialog_singlechoice_material = 0x7f0d0124;
  
  /**
   * select_dialog_singlechoice_material above is 0x0124, or 292, and this value is 0x012c, or 300,
   * which leaves 293 to 299 unassigned in this class.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0d012c;
  
  /**
   * The names starting test_ use the same public static final int form as every other entry, so
   * they carry no visibility or build restriction here.
   */
  public static final int test_action_chip = 0x7f0d012d;
  
  public static final int test_chip_zero_corner_radius = 0x7f0d012e;
  
  public static final int test_design_checkbox = 0x7f0d012f;
  
  public static final int test_design_radiobutton = 0x7f0d0130;
  
  public static final int test_reflow_chipgroup = 0x7f0d0131;
  
  public static final int test_toolbar = 0x7f0d0132;
  
  public static final int test_toolbar_custom_background = 0x7f0d0133;
  
  public static final int test_toolbar_elevation = 0x7f0d0134;
  
  public static final int test_toolbar_surface = 0x7f0d0135;
  
  /**
   * The three text_view_with_line_height_from_ names are ordered by their last word.
   * text_view_with_theme_line_height and text_view_without_line_height follow because, at the
   * first differing character, l sorts before t and the underscore sorts before o.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0d0136;
  
  public static final int text_view_with_line_height_from_layout = 0x7f0d0137;
  
  public static final int text_view_with_line_height_from_style = 0x7f0d0138;
  
  public static final int text_view_with_theme_line_height = 0x7f0d0139;
  
  public static final int text_view_without_line_height = 0x7f0d013a;
  
  /**
   * view_holder_empty_view, at 0x7f0d013b or decimal 2131558715 (entry 315), is the highest layout
   * ID in the class. Every layout ID here therefore lies between 2131558401 and 2131558715
   * inclusive.
   */
  public static final int view_holder_empty_view = 0x7f0d013b;
  
  /**
   * With this private constructor and final on the class, the type can be neither instantiated nor
   * subclassed, so it works only as a holder of the static constants above.
   */
  private R$layout() {}
}
