/*
 * Maps each layout resource name to a fixed int id, with one public static final int field per
 * layout. Each id is larger than the one before it, and the names run in ascending character
 * order, so a name's place in the list matches its place in the id sequence. Fields up to
 * bsp_year_label_text_view are written in hex and the rest in decimal, but all of them lie in one
 * range whose upper 16 bits are 0x7f0d. The range has unused values, so the low 16 bits give an
 * id's position in that numbering, not a count of fields.
 */
package com.veltavik.components;

/**
 * Every field is a static final int set from a literal, which Java treats as a compile-time
 * constant. Callers compiled against this class copy the number into their own bytecode, so
 * changing a value here has no effect on a caller until that caller is recompiled. The same rule
 * lets these fields appear as case labels in a switch.
 */
public final class R$layout {
  /**
   * 0x7f0d0001 is 2131558401 in decimal. Its upper 16 bits, 0x7f0d, are shared by every layout id
   * here, and its low 16 bits are 0x0001. The lowest entry number used in this class is 1, not 0.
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
   * Entry numbers jump here from 0x1c on abc_tooltip to 0x1f, so 0x7f0d001d and 0x7f0d001e belong
   * to no field in this class. Ids ascend but are not contiguous, so code must not infer one id
   * from a neighbor by adding 1.
   */
  public static final int amp_activity_eventexplorer_info = 0x7f0d001f;

  public static final int amp_bubble_view = 0x7f0d0020;

  public static final int browser_actions_context_menu_page = 0x7f0d0021;

  public static final int browser_actions_context_menu_row = 0x7f0d0022;

  /**
   * The bsp_ fields that follow take 20 consecutive ids, 0x7f0d0023 through 0x7f0d0036, with no
   * gap.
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
   * From here on the ids are decimal literals, yet they continue the same sequence. 2131558455
   * minus 0x7f0d0000 (2131558400) leaves 55, which is 0x37, one past bsp_year_label_text_view at
   * 0x7f0d0036. The compiler treats both notations alike, so writing 0x7f0d0037 here would yield
   * the same constant.
   */
  public static final int component_base_dialog = 2131558455;

  public static final int component_bottom_sheet_dialog = 2131558456;

  public static final int component_bottom_sheet_dialog_choice = 2131558457;

  public static final int component_circuit_dialog = 2131558458;

  public static final int component_circuit_dialog_bullet_list_item = 2131558459;

  public static final int component_circuit_dialog_choice = 2131558460;

  public static final int component_circuit_dialog_numbered_list_item = 2131558461;

  public static final int component_circuit_optimizing_dialog = 2131558462;

  public static final int component_circuit_speech_dialog = 2131558463;

  public static final int component_hint_view = 2131558464;

  public static final int component_material_drawer_account_header = 2131558465;

  public static final int component_material_drawer_item_action = 2131558466;

  public static final int component_material_drawer_item_primary = 2131558467;

  public static final int component_material_drawer_item_primary_colored = 2131558468;

  public static final int component_material_drawer_section = 2131558469;

  public static final int component_settings = 2131558470;

  /**
   * The 16 component_ fields above fill 2131558455 through 2131558470 without a gap, and
   * custom_dialog takes the next value, 2131558471.
   */
  public static final int custom_dialog = 2131558471;

  /**
   * The design_ fields take the 15 consecutive values 2131558472 through 2131558486.
   */
  public static final int design_bottom_navigation_item = 2131558472;

  public static final int design_bottom_sheet_dialog = 2131558473;

  public static final int design_layout_snackbar = 2131558474;

  public static final int design_layout_snackbar_include = 2131558475;

  public static final int design_layout_tab_icon = 2131558476;

  public static final int design_layout_tab_text = 2131558477;

  public static final int design_menu_item_action_area = 2131558478;

  public static final int design_navigation_item = 2131558479;

  public static final int design_navigation_item_header = 2131558480;

  public static final int design_navigation_item_separator = 2131558481;

  public static final int design_navigation_item_subheader = 2131558482;

  public static final int design_navigation_menu = 2131558483;

  public static final int design_navigation_menu_item = 2131558484;

  public static final int design_text_input_end_icon = 2131558485;

  public static final int design_text_input_start_icon = 2131558486;

  /**
   * expand_button is 2131558487, or 0x7f0d0057, and the next field jumps to 2131558504. The 16
   * values 2131558488 through 2131558503 are therefore not assigned to any name in this class.
   */
  public static final int expand_button = 2131558487;

  /**
   * The 52 hs_beacon_ fields run contiguously from 2131558504 to 2131558555 in character order:
   * the activity entries come first, then article_details, chat_item, includes, item and view.
   */
  public static final int hs_beacon_activity_article = 2131558504;

  public static final int hs_beacon_activity_chat = 2131558505;

  public static final int hs_beacon_activity_compose_reply = 2131558506;

  public static final int hs_beacon_activity_conversation = 2131558507;

  public static final int hs_beacon_activity_conversations = 2131558508;

  public static final int hs_beacon_activity_custom_navigate = 2131558509;

  public static final int hs_beacon_activity_full_screen_image = 2131558510;

  public static final int hs_beacon_activity_home = 2131558511;

  public static final int hs_beacon_activity_send_message = 2131558512;

  public static final int hs_beacon_article_details = 2131558513;

  public static final int hs_beacon_chat_item_agent_attachment_generic = 2131558514;

  public static final int hs_beacon_chat_item_agent_attachment_image = 2131558515;

  public static final int hs_beacon_chat_item_agent_message = 2131558516;

  public static final int hs_beacon_chat_item_agent_unfurled_media = 2131558517;

  public static final int hs_beacon_chat_item_customer_attachment_generic = 2131558518;

  public static final int hs_beacon_chat_item_customer_attachment_image = 2131558519;

  public static final int hs_beacon_chat_item_customer_message = 2131558520;

  public static final int hs_beacon_chat_item_customer_unfurled_media = 2131558521;

  public static final int hs_beacon_chat_item_line = 2131558522;

  public static final int hs_beacon_includes_chat_item_attachment_generic = 2131558523;

  public static final int hs_beacon_item_article = 2131558524;

  public static final int hs_beacon_item_article_cant_find = 2131558525;

  public static final int hs_beacon_item_conversation = 2131558526;

  public static final int hs_beacon_item_conversation_show_more = 2131558527;

  public static final int hs_beacon_item_conversations = 2131558528;

  public static final int hs_beacon_item_list_loading_more = 2131558529;

  public static final int hs_beacon_item_list_skeleton_loading = 2131558530;

  public static final int hs_beacon_view_answers = 2131558531;

  public static final int hs_beacon_view_article_card_frame = 2131558532;

  public static final int hs_beacon_view_article_rating_bar = 2131558533;

  public static final int hs_beacon_view_article_rating_bar_negative = 2131558534;

  public static final int hs_beacon_view_ask_chooser = 2131558535;

  public static final int hs_beacon_view_attachment_item = 2131558536;

  public static final int hs_beacon_view_avatar = 2131558537;

  public static final int hs_beacon_view_avatar_even_odd = 2131558538;

  public static final int hs_beacon_view_avatar_participant = 2131558539;

  public static final int hs_beacon_view_avatar_single = 2131558540;

  public static final int hs_beacon_view_bottom_end_chat_dialog = 2131558541;

  public static final int hs_beacon_view_chat_rating_sent_confirmation = 2131558542;

  public static final int hs_beacon_view_composer_bottom_bar = 2131558543;

  public static final int hs_beacon_view_composer_chat_bottom_bar = 2131558544;

  public static final int hs_beacon_view_conversation_attachment = 2131558545;

  public static final int hs_beacon_view_custom_field_dropdown_item = 2131558546;

  public static final int hs_beacon_view_custom_field_popup = 2131558547;

  public static final int hs_beacon_view_custom_field_single_line = 2131558548;

  public static final int hs_beacon_view_data_view = 2131558549;

  public static final int hs_beacon_view_email_prompt = 2131558550;

  public static final int hs_beacon_view_ended = 2131558551;

  public static final int hs_beacon_view_error = 2131558552;

  public static final int hs_beacon_view_feedback_thanks = 2131558553;

  public static final int hs_beacon_view_form = 2131558554;

  public static final int hs_beacon_view_loading = 2131558555;

  public static final int image_frame = 2131558556;

  /**
   * After image_frame at 2131558556 the next value used is 2131558566, leaving nine values without
   * a field. From here through select_dialog_singlechoice_material, 127 fields take 127
   * consecutive ids.
   */
  public static final int material_chip_input_combo = 2131558566;

  public static final int material_clock_display = 2131558567;

  public static final int material_clock_display_divider = 2131558568;

  public static final int material_clock_period_toggle = 2131558569;

  public static final int material_clock_period_toggle_land = 2131558570;

  /**
   * material_clockface_textview follows material_clock_period_toggle_land because, after the
   * shared text material_clock, the underscore character sorts below the letter f.
   */
  public static final int material_clockface_textview = 2131558571;

  public static final int material_clockface_view = 2131558572;

  public static final int material_drawer = 2131558573;

  public static final int material_drawer_compact_header = 2131558574;

  public static final int material_drawer_fits_not = 2131558575;

  public static final int material_drawer_header = 2131558576;

  public static final int material_drawer_item_container = 2131558577;

  public static final int material_drawer_item_divider = 2131558578;

  public static final int material_drawer_item_expandable = 2131558579;

  public static final int material_drawer_item_expandable_badge = 2131558580;

  public static final int material_drawer_item_mini = 2131558581;

  public static final int material_drawer_item_mini_profile = 2131558582;

  public static final int material_drawer_item_primary = 2131558583;

  public static final int material_drawer_item_profile = 2131558584;

  public static final int material_drawer_item_profile_setting = 2131558585;

  public static final int material_drawer_item_secondary = 2131558586;

  public static final int material_drawer_item_secondary_switch = 2131558587;

  public static final int material_drawer_item_secondary_toggle = 2131558588;

  public static final int material_drawer_item_section = 2131558589;

  public static final int material_drawer_item_switch = 2131558590;

  public static final int material_drawer_item_toggle = 2131558591;

  public static final int material_drawer_recycler_view = 2131558592;

  public static final int material_drawer_slider = 2131558593;

  public static final int material_radial_view_group = 2131558594;

  public static final int material_textinput_timepicker = 2131558595;

  public static final int material_time_chip = 2131558596;

  public static final int material_time_input = 2131558597;

  public static final int material_timepicker = 2131558598;

  public static final int material_timepicker_dialog = 2131558599;

  public static final int material_timepicker_textinput_display = 2131558600;

  /**
   * materialize sorts after every material_ name because the underscore (0x5F) is lower than the
   * letter i (0x69). That is why it gets 2131558601, directly after
   * material_timepicker_textinput_display.
   */
  public static final int materialize = 2131558601;

  public static final int mtrl_alert_dialog = 2131558602;

  public static final int mtrl_alert_dialog_actions = 2131558603;

  public static final int mtrl_alert_dialog_title = 2131558604;

  public static final int mtrl_alert_select_dialog_item = 2131558605;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558606;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558607;

  public static final int mtrl_calendar_day = 2131558608;

  public static final int mtrl_calendar_day_of_week = 2131558609;

  /**
   * days_of_week follows day_of_week for the same character-order reason: underscore sorts below
   * the letter s, so day_of_week takes 2131558609 and days_of_week takes 2131558610.
   */
  public static final int mtrl_calendar_days_of_week = 2131558610;

  public static final int mtrl_calendar_horizontal = 2131558611;

  public static final int mtrl_calendar_month = 2131558612;

  public static final int mtrl_calendar_month_labeled = 2131558613;

  public static final int mtrl_calendar_month_navigation = 2131558614;

  public static final int mtrl_calendar_months = 2131558615;

  public static final int mtrl_calendar_vertical = 2131558616;

  public static final int mtrl_calendar_year = 2131558617;

  public static final int mtrl_layout_snackbar = 2131558618;

  public static final int mtrl_layout_snackbar_include = 2131558619;

  public static final int mtrl_picker_actions = 2131558620;

  public static final int mtrl_picker_dialog = 2131558621;

  public static final int mtrl_picker_fullscreen = 2131558622;

  public static final int mtrl_picker_header_dialog = 2131558623;

  public static final int mtrl_picker_header_fullscreen = 2131558624;

  public static final int mtrl_picker_header_selection_text = 2131558625;

  public static final int mtrl_picker_header_title_text = 2131558626;

  public static final int mtrl_picker_header_toggle = 2131558627;

  public static final int mtrl_picker_text_input_date = 2131558628;

  public static final int mtrl_picker_text_input_date_range = 2131558629;

  public static final int north_dismiss_footer = 2131558630;

  public static final int north_navigation = 2131558631;

  public static final int notification_action = 2131558632;

  public static final int notification_action_tombstone = 2131558633;

  public static final int notification_template_custom_big = 2131558634;

  public static final int notification_template_icon_group = 2131558635;

  public static final int notification_template_part_chronometer = 2131558636;

  public static final int notification_template_part_time = 2131558637;

  /**
   * A name that is a prefix of other names sorts first, so preference at 2131558638 precedes
   * preference_category and every other preference_ field.
   */
  public static final int preference = 2131558638;

  public static final int preference_category = 2131558639;

  public static final int preference_category_material = 2131558640;

  public static final int preference_dialog_edittext = 2131558641;

  public static final int preference_dropdown = 2131558642;

  public static final int preference_dropdown_material = 2131558643;

  public static final int preference_information = 2131558644;

  public static final int preference_information_material = 2131558645;

  public static final int preference_list_fragment = 2131558646;

  public static final int preference_material = 2131558647;

  public static final int preference_recyclerview = 2131558648;

  public static final int preference_widget_checkbox = 2131558649;

  public static final int preference_widget_seekbar = 2131558650;

  public static final int preference_widget_seekbar_material = 2131558651;

  public static final int preference_widget_switch = 2131558652;

  public static final int preference_widget_switch_compat = 2131558653;

  public static final int remote_notification_collapsed = 2131558654;

  public static final int remote_notification_expanded = 2131558655;

  public static final int row_card_centered_2_line = 2131558656;

  public static final int row_card_header = 2131558657;

  /**
   * Digits compare as characters too, so row_card_icon_1_line_divider (2131558658) precedes
   * row_card_icon_2_line_divider (2131558659).
   */
  public static final int row_card_icon_1_line_divider = 2131558658;

  public static final int row_card_icon_2_line_divider = 2131558659;

  public static final int row_centered_hero_empty = 2131558660;

  public static final int row_centered_icon_1_line = 2131558661;

  public static final int row_divider = 2131558662;

  public static final int row_finish_footer = 2131558663;

  public static final int row_hint = 2131558664;

  public static final int row_large_title = 2131558665;

  public static final int row_matched_stop_search = 2131558666;

  public static final int row_navigate_loading = 2131558667;

  public static final int row_navigate_stop = 2131558668;

  public static final int row_review = 2131558669;

  public static final int row_route_setup_checkbox = 2131558670;

  public static final int row_route_setup_header = 2131558671;

  public static final int row_route_setup_option = 2131558672;

  public static final int row_search_connection_error = 2131558673;

  public static final int row_search_header = 2131558674;

  public static final int row_search_overview_choose_location = 2131558675;

  public static final int row_search_results_loading = 2131558676;

  public static final int row_search_results_start_end_header = 2131558677;

  public static final int row_setup_card = 2131558678;

  public static final int row_sheet_option = 2131558679;

  public static final int row_sheet_title_subtitle = 2131558680;

  public static final int row_spacer = 2131558681;

  public static final int row_subscription_authority_block = 2131558682;

  public static final int row_subscription_block = 2131558683;

  public static final int row_subscription_grey_block = 2131558684;

  public static final int row_subscription_reasons_block = 2131558685;

  public static final int row_title_description = 2131558686;

  public static final int row_wide_button = 2131558687;

  public static final int row_wide_image = 2131558688;

  public static final int row_wizard_choice = 2131558689;

  public static final int select_dialog_item_material = 2131558690;

  public static final int select_dialog_multichoice_material = 2131558691;

  public static final int select_dialog_singlechoice_material = 2131558692;

  /**
   * The seven values 2131558693 through 2131558699, between select_dialog_singlechoice_material at
   * 2131558692 and this field, are unused here. The 16 fields from here to the end take 2131558700
   * through 2131558715 without a gap.
   */
  public static final int support_simple_spinner_dropdown_item = 2131558700;

  public static final int test_action_chip = 2131558701;

  public static final int test_chip_zero_corner_radius = 2131558702;

  public static final int test_design_checkbox = 2131558703;

  public static final int test_design_radiobutton = 2131558704;

  public static final int test_reflow_chipgroup = 2131558705;

  public static final int test_toolbar = 2131558706;

  public static final int test_toolbar_custom_background = 2131558707;

  public static final int test_toolbar_elevation = 2131558708;

  public static final int test_toolbar_surface = 2131558709;

  /**
   * test_ names precede text_ names because s sorts below x, which puts
   * text_view_with_line_height_from_appearance at 2131558710, right after test_toolbar_surface.
   */
  public static final int text_view_with_line_height_from_appearance = 2131558710;

  public static final int text_view_with_line_height_from_layout = 2131558711;

  public static final int text_view_with_line_height_from_style = 2131558712;

  public static final int text_view_with_theme_line_height = 2131558713;

  public static final int text_view_without_line_height = 2131558714;

  /**
   * The last and highest layout id, 2131558715, is 0x7f0d013b, so entry numbers reach 0x13b (315),
   * while the unused values keep the field count below that. It stays under the R$menu ids, which
   * begin at 0x7f0e0001, so no layout id here equals an id in the other classes shown.
   */
  public static final int view_holder_empty_view = 2131558715;

  /**
   * Being private, this constructor blocks instantiation from outside. Because the class is also
   * final, the fields are reached only as static members.
   */
  private R$layout() {
  }
}
