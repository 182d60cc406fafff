/*
 * Holds int IDs named for layouts, with no behaviour and no mutable state, for callers that pass
 * an integer layout ID. Each field is a static final int set from a literal, so it is a
 * compile-time constant: the compiler copies its value into every class that reads it, and reading
 * it does not even trigger loading of this class. A caller compiled against an older value keeps
 * that old value until it is recompiled. No call order or shared state applies, since static field
 * access is the only use.
 */
package com.veltavik.analytics;

/**
 * Final with a private constructor, the class can be neither extended nor created by other
 * classes. Because every field is a constant expression, these IDs can serve as case labels in a
 * switch.
 */
public final class R$layout
{
  /**
   * Values rise strictly in declaration order, from 2131558401 here to 2131558714 at the end, and
   * no two fields share a value. Any mix of them can therefore sit in one switch without a
   * duplicate-label error.
   */
  public static final int abc_action_bar_title_item = 2131558401;
  
  /**
   * The first four fields happen to run 2131558401 to 2131558404 without a gap, but later runs
   * break. Code must not derive one ID by adding an offset to another.
   */
  public static final int abc_action_bar_up_container = 2131558402;
  public static final int abc_action_menu_item_layout = 2131558403;
  public static final int abc_action_menu_layout = 2131558404;
  
  /**
   * The constructor sits among the fields, but its position has no effect. Every field is fixed at
   * compile time, so none depends on initialisation order.
   */
  private R$layout() {}
  
  /**
   * From here on, two declarations share each source line. Each is still a separate public static
   * final int, so splitting them onto their own lines changes nothing.
   */
  public static final int abc_action_mode_bar = 2131558405; public static final int abc_action_mode_close_item_material = 2131558406;
  public static final int abc_activity_chooser_view = 2131558407; public static final int abc_activity_chooser_view_list_item = 2131558408;
  public static final int abc_alert_dialog_button_bar_material = 2131558409; public static final int abc_alert_dialog_material = 2131558410;
  public static final int abc_alert_dialog_title_material = 2131558411; public static final int abc_cascading_menu_item_layout = 2131558412;
  public static final int abc_dialog_title_material = 2131558413; public static final int abc_expanded_menu_layout = 2131558414;
  public static final int abc_list_menu_item_checkbox = 2131558415; public static final int abc_list_menu_item_icon = 2131558416;
  public static final int abc_list_menu_item_layout = 2131558417; public static final int abc_list_menu_item_radio = 2131558418;
  public static final int abc_popup_menu_header_item_layout = 2131558419; public static final int abc_popup_menu_item_layout = 2131558420;
  public static final int abc_screen_content_include = 2131558421; public static final int abc_screen_simple = 2131558422;
  public static final int abc_screen_simple_overlay_action_mode = 2131558423; public static final int abc_screen_toolbar = 2131558424;
  public static final int abc_search_dropdown_item_icons_2line = 2131558425; public static final int abc_search_view = 2131558426;
  public static final int abc_select_dialog_material = 2131558427; public static final int abc_tooltip = 2131558428;
  /**
   * The run jumps here: abc_tooltip above is 2131558428 and this field is 2131558431. That leaves
   * 2131558429 and 2131558430 held by no field in this class.
   */
  public static final int amp_activity_eventexplorer_info = 2131558431; public static final int amp_bubble_view = 2131558432;
  public static final int browser_actions_context_menu_page = 2131558433; public static final int browser_actions_context_menu_row = 2131558434;
  /**
   * custom_dialog is 2131558471, which is 37 above browser_actions_context_menu_row at 2131558434.
   * Mapping an ID back to a name therefore needs a lookup, not an array indexed by value minus a
   * base.
   */
  public static final int custom_dialog = 2131558471;
  public static final int design_bottom_navigation_item = 2131558472; public static final int design_bottom_sheet_dialog = 2131558473;
  public static final int design_layout_snackbar = 2131558474; public static final int design_layout_snackbar_include = 2131558475;
  public static final int design_layout_tab_icon = 2131558476; public static final int design_layout_tab_text = 2131558477;
  public static final int design_menu_item_action_area = 2131558478; public static final int design_navigation_item = 2131558479;
  public static final int design_navigation_item_header = 2131558480; public static final int design_navigation_item_separator = 2131558481;
  public static final int design_navigation_item_subheader = 2131558482; public static final int design_navigation_menu = 2131558483;
  public static final int design_navigation_menu_item = 2131558484; public static final int design_text_input_end_icon = 2131558485;
  /**
   * The second field here, hs_beacon_activity_article, starts a gap-free run of 52 values,
   * 2131558504 through 2131558555, that ends at hs_beacon_view_loading.
   */
  public static final int design_text_input_start_icon = 2131558486; public static final int hs_beacon_activity_article = 2131558504;
  public static final int hs_beacon_activity_chat = 2131558505; public static final int hs_beacon_activity_compose_reply = 2131558506;
  public static final int hs_beacon_activity_conversation = 2131558507; public static final int hs_beacon_activity_conversations = 2131558508;
  public static final int hs_beacon_activity_custom_navigate = 2131558509; public static final int hs_beacon_activity_full_screen_image = 2131558510;
  public static final int hs_beacon_activity_home = 2131558511; public static final int hs_beacon_activity_send_message = 2131558512;
  public static final int hs_beacon_article_details = 2131558513; public static final int hs_beacon_chat_item_agent_attachment_generic = 2131558514;
  public static final int hs_beacon_chat_item_agent_attachment_image = 2131558515; public static final int hs_beacon_chat_item_agent_message = 2131558516;
  public static final int hs_beacon_chat_item_agent_unfurled_media = 2131558517; public static final int hs_beacon_chat_item_customer_attachment_generic = 2131558518;
  public static final int hs_beacon_chat_item_customer_attachment_image = 2131558519; public static final int hs_beacon_chat_item_customer_message = 2131558520;
  public static final int hs_beacon_chat_item_customer_unfurled_media = 2131558521; public static final int hs_beacon_chat_item_line = 2131558522;
  public static final int hs_beacon_includes_chat_item_attachment_generic = 2131558523; public static final int hs_beacon_item_article = 2131558524;
  public static final int hs_beacon_item_article_cant_find = 2131558525; public static final int hs_beacon_item_conversation = 2131558526;
  public static final int hs_beacon_item_conversation_show_more = 2131558527; public static final int hs_beacon_item_conversations = 2131558528;
  public static final int hs_beacon_item_list_loading_more = 2131558529; public static final int hs_beacon_item_list_skeleton_loading = 2131558530;
  public static final int hs_beacon_view_answers = 2131558531; public static final int hs_beacon_view_article_card_frame = 2131558532;
  public static final int hs_beacon_view_article_rating_bar = 2131558533; public static final int hs_beacon_view_article_rating_bar_negative = 2131558534;
  public static final int hs_beacon_view_ask_chooser = 2131558535; public static final int hs_beacon_view_attachment_item = 2131558536;
  public static final int hs_beacon_view_avatar = 2131558537; public static final int hs_beacon_view_avatar_even_odd = 2131558538;
  public static final int hs_beacon_view_avatar_participant = 2131558539; public static final int hs_beacon_view_avatar_single = 2131558540;
  public static final int hs_beacon_view_bottom_end_chat_dialog = 2131558541; public static final int hs_beacon_view_chat_rating_sent_confirmation = 2131558542;
  public static final int hs_beacon_view_composer_bottom_bar = 2131558543; public static final int hs_beacon_view_composer_chat_bottom_bar = 2131558544;
  public static final int hs_beacon_view_conversation_attachment = 2131558545; public static final int hs_beacon_view_custom_field_dropdown_item = 2131558546;
  public static final int hs_beacon_view_custom_field_popup = 2131558547; public static final int hs_beacon_view_custom_field_single_line = 2131558548;
  public static final int hs_beacon_view_data_view = 2131558549; public static final int hs_beacon_view_email_prompt = 2131558550;
  public static final int hs_beacon_view_ended = 2131558551; public static final int hs_beacon_view_error = 2131558552;
  public static final int hs_beacon_view_feedback_thanks = 2131558553; public static final int hs_beacon_view_form = 2131558554;
  /**
   * Two prefixes share this source line, and the value jumps from 2131558555 to 2131558602, a gap
   * of 47. How fields are grouped on a line says nothing about their values.
   */
  public static final int hs_beacon_view_loading = 2131558555; public static final int mtrl_alert_dialog = 2131558602;
  public static final int mtrl_alert_dialog_actions = 2131558603; public static final int mtrl_alert_dialog_title = 2131558604;
  public static final int mtrl_alert_select_dialog_item = 2131558605; public static final int mtrl_alert_select_dialog_multichoice = 2131558606;
  public static final int mtrl_alert_select_dialog_singlechoice = 2131558607; public static final int mtrl_calendar_day = 2131558608;
  public static final int mtrl_calendar_day_of_week = 2131558609; public static final int mtrl_calendar_days_of_week = 2131558610;
  public static final int mtrl_calendar_horizontal = 2131558611; public static final int mtrl_calendar_month = 2131558612;
  public static final int mtrl_calendar_month_labeled = 2131558613; public static final int mtrl_calendar_month_navigation = 2131558614;
  public static final int mtrl_calendar_months = 2131558615; public static final int mtrl_calendar_vertical = 2131558616;
  public static final int mtrl_calendar_year = 2131558617; public static final int mtrl_layout_snackbar = 2131558618;
  public static final int mtrl_layout_snackbar_include = 2131558619; public static final int mtrl_picker_actions = 2131558620;
  public static final int mtrl_picker_dialog = 2131558621; public static final int mtrl_picker_fullscreen = 2131558622;
  public static final int mtrl_picker_header_dialog = 2131558623; public static final int mtrl_picker_header_fullscreen = 2131558624;
  public static final int mtrl_picker_header_selection_text = 2131558625; public static final int mtrl_picker_header_title_text = 2131558626;
  public static final int mtrl_picker_header_toggle = 2131558627; public static final int mtrl_picker_text_input_date = 2131558628;
  /**
   * notification_action at 2131558632 follows mtrl_picker_text_input_date_range at 2131558629, so
   * 2131558630 and 2131558631 belong to no field here.
   */
  public static final int mtrl_picker_text_input_date_range = 2131558629; public static final int notification_action = 2131558632;
  public static final int notification_action_tombstone = 2131558633; public static final int notification_template_custom_big = 2131558634;
  public static final int notification_template_icon_group = 2131558635; public static final int notification_template_part_chronometer = 2131558636;
  /**
   * select_dialog_item_material jumps to 2131558690, which is 53 past
   * notification_template_part_time at 2131558637. This is the largest gap in the class.
   */
  public static final int notification_template_part_time = 2131558637; public static final int select_dialog_item_material = 2131558690;
  public static final int select_dialog_multichoice_material = 2131558691; public static final int select_dialog_singlechoice_material = 2131558692;
  /**
   * Values resume at 2131558700 after 2131558692, and from here they run without a gap to the last
   * field at 2131558714.
   */
  public static final int support_simple_spinner_dropdown_item = 2131558700; public static final int test_action_chip = 2131558701;
  public static final int test_chip_zero_corner_radius = 2131558702; public static final int test_design_checkbox = 2131558703;
  public static final int test_design_radiobutton = 2131558704; public static final int test_reflow_chipgroup = 2131558705;
  public static final int test_toolbar = 2131558706; public static final int test_toolbar_custom_background = 2131558707;
  public static final int test_toolbar_elevation = 2131558708; public static final int test_toolbar_surface = 2131558709;
  public static final int text_view_with_line_height_from_appearance = 2131558710; public static final int text_view_with_line_height_from_layout = 2131558711;
  public static final int text_view_with_line_height_from_style = 2131558712; public static final int text_view_with_theme_line_height = 2131558713;
  
  /**
   * This last field holds the largest value in the class; no field above exceeds 2131558714.
   */
  public static final int text_view_without_line_height = 2131558714;
}
