/*
 * Holds integer identifiers for layout resources, one public static final int per layout name,
 * grouped by name prefix and listed in rising value order. Every value begins with 0x7f0d. Android
 * resource IDs keep the package in the top byte, the resource type in the next byte and the entry
 * index in the low 16 bits, so 0x7f0d000a is entry 10 of this type. Android lookups such as
 * LayoutInflater.inflate take these ints, not the names. The class keeps no state and needs no
 * call order.
 */
package com.veltavik.api;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated and serves only as a namespace for the constants.
 */
public final class R$layout {
  /**
   * Each field is static, final and set from a literal, so under Java's rules it is a constant
   * variable. Its value is copied into every class that reads it at compile time, and a changed
   * number here reaches those classes only after they are recompiled. The same rule lets these
   * fields serve as case labels in a switch. The abc_ group below fills indices 0x0001 through
   * 0x001c with no gaps, 28 entries in all.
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
  public static final int abc_tooltip = 0x7f0d001c;
  /**
   * The index jumps from 0x001c to 0x001f here, so 0x001d and 0x001e have no field in this class.
   * Code that steps through the IDs one at a time from 0x7f0d0001 would reach numbers with no name
   * here.
   */
  public static final int amp_activity_eventexplorer_info = 0x7f0d001f;
  public static final int amp_bubble_view = 0x7f0d0020;
  /**
   * These two entries follow on directly at 0x0021 and 0x0022, right after the amp_ pair at 0x001f
   * and 0x0020.
   */
  public static final int browser_actions_context_menu_page = 0x7f0d0021;
  public static final int browser_actions_context_menu_row = 0x7f0d0022;
  /**
   * This entry stands alone at 0x0047, which leaves the 36 indices from 0x0023 to 0x0046 with no
   * name in this class.
   */
  public static final int custom_dialog = 0x7f0d0047;
  /**
   * The design_ group runs without gaps from 0x0048 to 0x0056, 15 entries.
   */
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
   * After 0x0056 the next index here is 0x0068, so 17 values are skipped. The hs_beacon_ group
   * then runs without gaps from 0x0068 to 0x009b, 52 entries, in subgroups for activity,
   * chat_item, includes, item and view names.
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
  /**
   * Agent and customer variants come in matching sets of four: attachment_generic,
   * attachment_image, message and unfurled_media. Each customer entry is exactly four indices
   * above its agent twin, for example 0x0072 and 0x0076.
   */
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
   * The mtrl_ group starts at 0x00ca after a gap of 46 indices, 0x009c to 0x00c9, and runs without
   * gaps to 0x00e5, 28 entries.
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
  /**
   * Indices 0x00e6 and 0x00e7 are skipped. The six notification_ entries fill 0x00e8 to 0x00ed.
   */
  public static final int notification_action = 0x7f0d00e8;
  public static final int notification_action_tombstone = 0x7f0d00e9;
  public static final int notification_template_custom_big = 0x7f0d00ea;
  public static final int notification_template_icon_group = 0x7f0d00eb;
  public static final int notification_template_part_chronometer = 0x7f0d00ec;
  public static final int notification_template_part_time = 0x7f0d00ed;
  /**
   * From here the entry index passes 0xff, for example 0x0122 is 290, so it spans both bytes of
   * the low 16-bit field. The 52 indices from 0x00ee to 0x0121 have no name in this class.
   */
  public static final int select_dialog_item_material = 0x7f0d0122;
  public static final int select_dialog_multichoice_material = 0x7f0d0123;
  public static final int select_dialog_singlechoice_material = 0x7f0d0124;
  /**
   * This single entry sits at 0x012c. It is reached after seven unnamed indices, 0x0125 to 0x012b.
   */
  public static final int support_simple_spinner_dropdown_item = 0x7f0d012c;
  /**
   * The nine test_ entries run without gaps from 0x012d to 0x0135.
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
   * The text_view_ group fills 0x0136 to 0x013a. Its last entry, 0x013a or 314, is the highest
   * index in the class.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0d0136;
  public static final int text_view_with_line_height_from_layout = 0x7f0d0137;
  public static final int text_view_with_line_height_from_style = 0x7f0d0138;
  public static final int text_view_with_theme_line_height = 0x7f0d0139;
  public static final int text_view_without_line_height = 0x7f0d013a;

  /**
   * The constructor is empty and exists only to block construction, since every member is static.
   */
  private R$layout() {}
}
