/*
 * Gives each named style a fixed int identifier, so code can refer to a style by value instead of
 * by its name. Every field is a public static final int whose hex literal begins with 0x7f14, so
 * only the low 16 bits tell one entry from another. The fields are listed in the ASCII order of
 * their Java names, and that order often differs from the numeric order of the values, so fields
 * that sit side by side in the source can be hundreds of entries apart. Nothing here holds mutable
 * state or needs a call order; callers only read constants, and because each one is a compile-time
 * constant, javac copies its value into every class that uses it.
 */
package com.veltavik.importer;

/**
 * Holds only constants and is final with a private constructor, so there is nothing to create or
 * extend; the name is used as it stands. Because every field is a compile-time constant, a changed
 * value reaches other classes only after they are recompiled, since they carry their own copy of
 * the number. The same property lets any of these fields serve as a case label in a switch over a
 * style identifier.
 */
public final class R$style {
  /**
   * The value splits as 0xPPTTEEEE in the Android resource identifier layout: 0x7f is the package
   * byte, 0x14 is the type byte shared by the whole table, and 0x0000 is the entry index. In
   * decimal, this first value is 127 × 16777216 + 20 × 65536 + 0 = 2132017152, which is the number
   * a log shows when it prints the identifier without hex formatting.
   */
  public static final int AlertDialog_AppCompat = 0x7f140000;

  /**
   * Entry 0x0001 sits one above AlertDialog_AppCompat. Here the next name and the next value line
   * up, but that only holds inside runs where the ASCII order of names matches the value order, so
   * no field's value should be worked out by adding to a neighbour's.
   */
  public static final int AlertDialog_AppCompat_Light = 0x7f140001;

  /**
   * Entry index 0x0002 = 2. In ASCII order "Al" sorts before "An", which places this name between
   * the AlertDialog and Animation fields. ThemeOverlayColorAccentRed, a name of similar shape,
   * sits much later at entry 0x02a3, so names that look related do not get nearby values.
   */
  public static final int AndroidThemeColorAccentYellow = 0x7f140002;

  /**
   * The three Animation_AppCompat_ fields hold 0x0003 through 0x0005, a short run where source
   * order and value order agree.
   */
  public static final int Animation_AppCompat_Dialog = 0x7f140003;

  public static final int Animation_AppCompat_DropDownUp = 0x7f140004;

  public static final int Animation_AppCompat_Tooltip = 0x7f140005;

  /**
   * Animation_Design_ and Animation_MaterialComponents_ take 0x0006 and 0x0007. "D" sorts before
   * "M" in ASCII, and that matches the value order here.
   */
  public static final int Animation_Design_BottomSheetDialog = 0x7f140006;

  public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f140007;

  /**
   * Entry 0x0008 = 8 is the last value below the BSP_ run. The name sorts after the Animation
   * fields because "Ap" comes after "An".
   */
  public static final int AppPreferenceFragmentCompatStyle = 0x7f140008;

  /**
   * The BSP_ run covers entries 0x0009 through 0x0021: twenty-five fields with twenty-five
   * consecutive values and no holes. Inside this run the source position predicts the value, so
   * the n-th BSP_ field, counted from zero, has entry 9 + n; for example, n = 24 gives 33 = 0x21.
   */
  public static final int BSP_BasePadButtonStyle = 0x7f140009;

  /**
   * This field (0x000a) follows BSP_BasePadButtonStyle (0x0009) because "P" (0x50) has a lower
   * character code than "_" (0x5F). The listing consistently puts an underscore after any
   * uppercase letter at the same position.
   */
  public static final int BSP_Base_GridPickerTextButtonStyle = 0x7f14000a;

  public static final int BSP_BottomSheetDialogTheme = 0x7f14000b;

  public static final int BSP_ButtonBackgroundStyle = 0x7f14000c;

  public static final int BSP_GridPickerButtonStyle = 0x7f14000d;

  public static final int BSP_GridPickerTextButtonStyle = 0x7f14000e;

  /**
   * The two GridTimePicker fields hold 0x000f = 15 and 0x0010 = 16. The base style is listed first
   * and also has the lower value.
   */
  public static final int BSP_GridTimePicker_BaseFabStyle = 0x7f14000f;

  public static final int BSP_GridTimePicker_FabStyle = 0x7f140010;

  public static final int BSP_ModalStyle = 0x7f140011;

  /**
   * The seven BSP_NumberPadTimePicker_ fields hold 0x0012 through 0x0018 (18 to 24) and appear in
   * the same order as their values.
   */
  public static final int BSP_NumberPadTimePicker_AltTextButtonStyle = 0x7f140012;

  public static final int BSP_NumberPadTimePicker_BackspaceStyle = 0x7f140013;

  public static final int BSP_NumberPadTimePicker_Base_FabStyle = 0x7f140014;

  public static final int BSP_NumberPadTimePicker_Base_InputTimeStyle = 0x7f140015;

  public static final int BSP_NumberPadTimePicker_FabStyle = 0x7f140016;

  public static final int BSP_NumberPadTimePicker_InputAmPmStyle = 0x7f140017;

  public static final int BSP_NumberPadTimePicker_InputTimeStyle = 0x7f140018;

  public static final int BSP_PadButtonStyle = 0x7f140019;

  public static final int BSP_PadButtonStyle_Numeric = 0x7f14001a;

  public static final int BSP_PadButtonStyle_Numeric_Minute = 0x7f14001b;

  public static final int BSP_SelectableButton = 0x7f14001c;

  /**
   * BSP_ampm_label (0x001d) comes after BSP_SelectableButton (0x001c) because lowercase "a" (0x61)
   * sorts above every uppercase letter. The same rule places all the lowercase hs_beacon_ names at
   * the end of the class.
   */
  public static final int BSP_ampm_label = 0x7f14001d;

  public static final int BSP_day_of_week_label_condensed = 0x7f14001e;

  public static final int BSP_done_button_light = 0x7f14001f;

  public static final int BSP_time_label = 0x7f140020;

  /**
   * This holds 0x0021 = 33, the last value of the BSP_ run. The next value, 0x0022, belongs to
   * Base_AlertDialog_AppCompat further down, not to BaseComponent_BottomSheet, which comes next in
   * the source.
   */
  public static final int BSP_time_label_thin = 0x7f140021;

  /**
   * Entry 0x00fe = 254 follows the BSP_ run's 0x0021 in the source, a jump of 221 entries. "BaseC"
   * sorts before "Base_" by character code (0x43 < 0x5F), but the value order puts all the Base_
   * fields first, so the two orders split apart here.
   */
  public static final int BaseComponent_BottomSheet = 0x7f1400fe;

  public static final int BaseComponent_ThemedDrawerItem = 0x7f1400ff;

  /**
   * BaseTheme_Driver is 0x0100 = 256 and BaseTheme_Kit below is 0x0101 = 257. The value 0x0102
   * continues at BezelImageView, which comes after every Base_ field in the source.
   */
  public static final int BaseTheme_Driver = 0x7f140100;

  public static final int BaseTheme_Kit = 0x7f140101;

  /**
   * The numbering restarts at 0x0022 = 34, one past BSP_time_label_thin's 0x0021. The Base_ fields
   * fill the whole span between the BSP_ run and BaseComponent_BottomSheet's 0x00fe.
   */
  public static final int Base_AlertDialog_AppCompat = 0x7f140022;

  public static final int Base_AlertDialog_AppCompat_Light = 0x7f140023;

  public static final int Base_Animation_AppCompat_Dialog = 0x7f140024;

  public static final int Base_Animation_AppCompat_DropDownUp = 0x7f140025;

  public static final int Base_Animation_AppCompat_Tooltip = 0x7f140026;

  /**
   * Base_CardView takes 0x0027 = 39, one past Base_Animation_AppCompat_Tooltip at 0x0026. In this
   * stretch, source order and value order still match.
   */
  public static final int Base_CardView = 0x7f140027;

  /**
   * This field holds 0x0029, while the next field holds 0x0028. "TitleBackground" sorts before
   * "Title_" because "B" (0x42) is below "_" (0x5F), but the values run the other way. Any scan
   * that looks for a value by position, or any re-sort of the listing by value, has to allow for
   * swapped pairs like this one.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f140029;

  /**
   * 0x0028 = 40 is one below the field just above it, the first of several places where a later
   * field in the source has the smaller value.
   */
  public static final int Base_DialogWindowTitle_AppCompat = 0x7f140028;

  /**
   * The Title_Icon, Title_Panel and Title_Text fields take 0x002a, 0x002b and 0x002c (42, 43 and
   * 44), which matches their source order.
   */
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f14002a;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f14002b;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f14002c;

  /**
   * The Base_TextAppearance_ run covers 0x002d through 0x0060: fifty-two fields in step with
   * fifty-two consecutive values. Inside it, position predicts value;
   * Base_TextAppearance_AppCompat is entry 45, and each field after it adds one.
   */
  public static final int Base_TextAppearance_AppCompat = 0x7f14002d;

  public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f14002e;

  public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f14002f;

  public static final int Base_TextAppearance_AppCompat_Button = 0x7f140030;

  public static final int Base_TextAppearance_AppCompat_Caption = 0x7f140031;

  public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f140032;

  public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f140033;

  public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f140034;

  public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f140035;

  public static final int Base_TextAppearance_AppCompat_Headline = 0x7f140036;

  public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f140037;

  public static final int Base_TextAppearance_AppCompat_Large = 0x7f140038;

  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f140039;

  /**
   * Entry 0x003a = 58. "Light" sorts between "Large_Inverse" and "Medium" by character ("Li" is
   * after "La" and before "M"), and the values follow the same order.
   */
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f14003a;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f14003b;

  public static final int Base_TextAppearance_AppCompat_Medium = 0x7f14003c;

  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f14003d;

  public static final int Base_TextAppearance_AppCompat_Menu = 0x7f14003e;

  public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f14003f;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f140040;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f140041;

  public static final int Base_TextAppearance_AppCompat_Small = 0x7f140042;

  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f140043;

  public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f140044;

  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f140045;

  public static final int Base_TextAppearance_AppCompat_Title = 0x7f140046;

  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f140047;

  public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f140048;

  /**
   * The Widget_ subgroup of this run holds 0x0049 through 0x0059 (73 to 89). "ActionBar" before
   * "ActionMode" before "Button" holds in both orders.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f140049;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f14004a;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f14004b;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f14004c;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f14004d;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f14004e;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f14004f;

  public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f140050;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f140051;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f140052;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f140053;

  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f140054;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f140055;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f140056;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f140057;

  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f140058;

  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f140059;

  /**
   * The four Base_TextAppearance_MaterialComponents_ fields hold 0x005a through 0x005d. Headline6
   * comes before Subtitle2 because "H" sorts below "S".
   */
  public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f14005a;

  public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f14005b;

  public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f14005c;

  public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f14005d;

  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f14005e;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f14005f;

  /**
   * 0x0060 = 96 ends the Base_TextAppearance_ run. The next value, 0x0061, belongs to
   * Base_Theme_AppCompat, because the Base_ThemeOverlay_ fields listed next carry higher values.
   */
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f140060;

  /**
   * The Base_ThemeOverlay_ fields hold 0x0082 through 0x008d, yet they appear before the
   * Base_Theme_ fields (0x0061 to 0x0081) because "O" (0x4F) sorts below "_" (0x5F). The value
   * 0x0082 = 130 is thirty-three past the 0x0061 = 97 that starts Base_Theme_.
   */
  public static final int Base_ThemeOverlay_AppCompat = 0x7f140082;

  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f140083;

  public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f140084;

  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f140085;

  public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f140086;

  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f140087;

  public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f140088;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f140089;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f14008a;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f14008b;

  public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f14008c;

  /**
   * 0x008d = 141 is the last Base_ThemeOverlay_ value. The sequence continues at 0x008e with
   * Base_V14_Theme_MaterialComponents, after all the Base_Theme_ fields.
   */
  public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f14008d;

  /**
   * Base_Theme_AppCompat is 0x0061 = 97, right after the 0x0060 of
   * Base_TextAppearance_Widget_AppCompat_Toolbar_Title. So the value order runs TextAppearance,
   * then Theme, then ThemeOverlay, even though the source lists ThemeOverlay first.
   */
  public static final int Base_Theme_AppCompat = 0x7f140061;

  public static final int Base_Theme_AppCompat_CompactMenu = 0x7f140062;

  public static final int Base_Theme_AppCompat_Dialog = 0x7f140063;

  /**
   * This field holds 0x0067 but is listed ahead of Dialog_Alert (0x0064), Dialog_FixedSize
   * (0x0065) and Dialog_MinWidth (0x0066), because "W" sorts before "_". In value order it comes
   * after all three.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f140067;

  public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f140064;

  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f140065;

  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f140066;

  public static final int Base_Theme_AppCompat_Light = 0x7f140068;

  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f140069;

  public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f14006a;

  /**
   * Same pattern in the Light group: 0x006e is listed before the Light_Dialog_ fields at 0x006b
   * through 0x006d.
   */
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f14006e;

  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f14006b;

  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f14006c;

  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f14006d;

  /**
   * Base_Theme_MaterialComponents starts its group at 0x006f = 111, one past the Light group's
   * highest value, 0x006e.
   */
  public static final int Base_Theme_MaterialComponents = 0x7f14006f;

  public static final int Base_Theme_MaterialComponents_Bridge = 0x7f140070;

  public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f140071;

  public static final int Base_Theme_MaterialComponents_Dialog = 0x7f140072;

  /**
   * 0x0077 is listed ahead of Dialog_Alert through Dialog_MinWidth (0x0073 to 0x0076), the third
   * DialogWhenLarge field placed before its lower-valued Dialog_ siblings.
   */
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f140077;

  public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f140073;

  public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f140074;

  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f140075;

  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f140076;

  public static final int Base_Theme_MaterialComponents_Light = 0x7f140078;

  public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f140079;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f14007a;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f14007b;

  public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f14007c;

  /**
   * 0x0081 = 129 is the highest Base_Theme_ value, even though Light_Dialog_MinWidth, listed last
   * in this group, holds 0x0080.
   */
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f140081;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f14007d;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f14007e;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f14007f;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f140080;

  /**
   * The Base_V14_ThemeOverlay_ fields hold 0x0097 through 0x0099 but are listed before the
   * Base_V14_Theme_ fields (0x008e to 0x0096), following the same "O" before "_" rule.
   */
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f140097;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f140098;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f140099;

  /**
   * 0x008e = 142 directly follows the 0x008d of
   * Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog in value, although many lines
   * separate them.
   */
  public static final int Base_V14_Theme_MaterialComponents = 0x7f14008e;

  public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f14008f;

  public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f140090;

  public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f140091;

  public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f140092;

  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f140093;

  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f140094;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f140095;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f140096;

  /**
   * 0x00a2 comes after the whole Base_V21_Theme_ run (0x009a to 0x00a1) in value, but it is listed
   * before that run.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f1400a2;

  public static final int Base_V21_Theme_AppCompat = 0x7f14009a;

  public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f14009b;

  public static final int Base_V21_Theme_AppCompat_Light = 0x7f14009c;

  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f14009d;

  public static final int Base_V21_Theme_MaterialComponents = 0x7f14009e;

  public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f14009f;

  public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f1400a0;

  public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f1400a1;

  /**
   * The V22, V23, V26 and V28 fields hold 0x00a3 through 0x00ab with no holes.
   * Base_V26_Widget_AppCompat_Toolbar at 0x00a9 sits between the V26 and V28 theme pairs.
   */
  public static final int Base_V22_Theme_AppCompat = 0x7f1400a3;

  public static final int Base_V22_Theme_AppCompat_Light = 0x7f1400a4;

  public static final int Base_V23_Theme_AppCompat = 0x7f1400a5;

  public static final int Base_V23_Theme_AppCompat_Light = 0x7f1400a6;

  public static final int Base_V26_Theme_AppCompat = 0x7f1400a7;

  public static final int Base_V26_Theme_AppCompat_Light = 0x7f1400a8;

  public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f1400a9;

  public static final int Base_V28_Theme_AppCompat = 0x7f1400aa;

  public static final int Base_V28_Theme_AppCompat_Light = 0x7f1400ab;

  /**
   * Base_V7_ names come after Base_V28_ because digits compare one character at a time: "7" (0x37)
   * is above "2" (0x32), so "V7" sorts after "V28" even though 7 < 28. Their values, 0x00ac
   * through 0x00b3, also follow V28's, but this 0x00b0 field is listed before the Base_V7_Theme_
   * fields at 0x00ac through 0x00af.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1400b0;

  public static final int Base_V7_Theme_AppCompat = 0x7f1400ac;

  public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f1400ad;

  public static final int Base_V7_Theme_AppCompat_Light = 0x7f1400ae;

  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f1400af;

  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1400b1;

  public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1400b2;

  public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1400b3;

  /**
   * The Base_Widget_ run covers 0x00b4 through 0x00fd: seventy-four fields, and the value set is
   * dense, but the ButtonBar entries below break the match between position and value.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 0x7f1400b4;

  public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1400b5;

  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1400b6;

  public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1400b7;

  public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1400b8;

  public static final int Base_Widget_AppCompat_ActionButton = 0x7f1400b9;

  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1400ba;

  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1400bb;

  public static final int Base_Widget_AppCompat_ActionMode = 0x7f1400bc;

  public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1400bd;

  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1400be;

  public static final int Base_Widget_AppCompat_Button = 0x7f1400bf;

  /**
   * ButtonBar holds 0x00c5 and ButtonBar_AlertDialog holds 0x00c6, yet both are listed before
   * Button_Borderless at 0x00c0. The "B" in "ButtonBar" sorts before the "_" in "Button_", while
   * the values put the Button_ fields (0x00c0 to 0x00c4) first.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1400c5;

  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1400c6;

  public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1400c0;

  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1400c1;

  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1400c2;

  public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1400c3;

  public static final int Base_Widget_AppCompat_Button_Small = 0x7f1400c4;

  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1400c7;

  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1400c8;

  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1400c9;

  /**
   * DrawerArrowToggle takes 0x00ca = 202 and its _Common variant takes 0x00cb. The base name sorts
   * first, as a prefix always does.
   */
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1400ca;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1400cb;

  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1400cc;

  public static final int Base_Widget_AppCompat_EditText = 0x7f1400cd;

  public static final int Base_Widget_AppCompat_ImageButton = 0x7f1400ce;

  public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1400cf;

  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1400d0;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1400d1;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1400d2;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1400d3;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1400d4;

  public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1400d5;

  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1400d6;

  public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1400d7;

  public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1400d8;

  public static final int Base_Widget_AppCompat_ListView = 0x7f1400d9;

  public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1400da;

  public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1400db;

  public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1400dc;

  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1400dd;

  public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1400de;

  public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1400df;

  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1400e0;

  public static final int Base_Widget_AppCompat_RatingBar = 0x7f1400e1;

  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1400e2;

  public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1400e3;

  public static final int Base_Widget_AppCompat_SearchView = 0x7f1400e4;

  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1400e5;

  public static final int Base_Widget_AppCompat_SeekBar = 0x7f1400e6;

  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1400e7;

  public static final int Base_Widget_AppCompat_Spinner = 0x7f1400e8;

  public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1400e9;

  public static final int Base_Widget_AppCompat_TextView = 0x7f1400ea;

  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1400eb;

  public static final int Base_Widget_AppCompat_Toolbar = 0x7f1400ec;

  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1400ed;

  /**
   * Base_Widget_Design_TabLayout (0x00ee) falls between the AppCompat widgets, which end at
   * 0x00ed, and the MaterialComponents widgets, which start at 0x00ef. "D" sorts between "A" and
   * "M".
   */
  public static final int Base_Widget_Design_TabLayout = 0x7f1400ee;

  public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1400ef;

  public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f1400f0;

  public static final int Base_Widget_MaterialComponents_Chip = 0x7f1400f1;

  public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f1400f2;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1400f3;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1400f4;

  public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f1400f5;

  public static final int Base_Widget_MaterialComponents_ProgressIndicator = 0x7f1400f6;

  public static final int Base_Widget_MaterialComponents_ProgressIndicator_Circular = 0x7f1400f7;

  public static final int Base_Widget_MaterialComponents_ProgressIndicator_Custom = 0x7f1400f8;

  public static final int Base_Widget_MaterialComponents_ProgressIndicator_Linear = 0x7f1400f9;

  public static final int Base_Widget_MaterialComponents_Slider = 0x7f1400fa;

  public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1400fb;

  public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1400fc;

  /**
   * 0x00fd = 253 is the last Base_Widget_ value, directly below BaseComponent_BottomSheet's 0x00fe
   * = 254. That is where the value order picks up again after the Base_ block.
   */
  public static final int Base_Widget_MaterialComponents_TextView = 0x7f1400fd;

  /**
   * 0x0102 = 258 follows BaseTheme_Kit's 0x0101. From here through EmptyTheme, source order and
   * value order agree.
   */
  public static final int BezelImageView = 0x7f140102;

  /**
   * The Button_ group holds 0x0103 through 0x010c: ten fields with ten consecutive values, in the
   * same order in both views.
   */
  public static final int Button = 0x7f140103;

  public static final int Button_EditRoute = 0x7f140104;

  public static final int Button_Icon = 0x7f140105;

  public static final int Button_Light = 0x7f140106;

  public static final int Button_Login = 0x7f140107;

  public static final int Button_Outline = 0x7f140108;

  public static final int Button_Outline_Small = 0x7f140109;

  public static final int Button_Text = 0x7f14010a;

  public static final int Button_ToggleGroup = 0x7f14010b;

  public static final int Button_ToggleGroup_Child = 0x7f14010c;

  /**
   * The three CardView fields hold 0x010d through 0x010f, and the four CircuitDialog fields after
   * them hold 0x0110 through 0x0113.
   */
  public static final int CardView = 0x7f14010d;

  public static final int CardView_Dark = 0x7f14010e;

  public static final int CardView_Light = 0x7f14010f;

  public static final int CircuitDialog = 0x7f140110;

  public static final int CircuitDialog_Animation_Style = 0x7f140111;

  public static final int CircuitDialog_CheckedTextView = 0x7f140112;

  public static final int CircuitDialog_Title = 0x7f140113;

  /**
   * 0x0114 = 276. The next value, 0x0115, is Material_DrawerArrowStyle much further down, while
   * the next field in the source, MaterialAlertDialog_MaterialComponents, holds 0x0117.
   */
  public static final int EmptyTheme = 0x7f140114;

  /**
   * 0x0117 = 279 starts ten MaterialAlertDialog_ fields that run through 0x0120 without a break.
   */
  public static final int MaterialAlertDialog_MaterialComponents = 0x7f140117;

  public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 0x7f140118;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 0x7f140119;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 0x7f14011a;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f14011b;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 0x7f14011c;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f14011d;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 0x7f14011e;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f14011f;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 0x7f140120;

  /**
   * MaterialBaseBaseTheme fields hold 0x0121 through 0x0123, and the MaterialBaseTheme fields
   * after them hold 0x0124 through 0x012a. Both groups follow source order.
   */
  public static final int MaterialBaseBaseTheme = 0x7f140121;

  public static final int MaterialBaseBaseTheme_Light = 0x7f140122;

  public static final int MaterialBaseBaseTheme_Light_DarkToolbar = 0x7f140123;

  public static final int MaterialBaseTheme = 0x7f140124;

  public static final int MaterialBaseTheme_AlertDialog = 0x7f140125;

  public static final int MaterialBaseTheme_Dialog = 0x7f140126;

  public static final int MaterialBaseTheme_Light = 0x7f140127;

  public static final int MaterialBaseTheme_Light_AlertDialog = 0x7f140128;

  public static final int MaterialBaseTheme_Light_DarkToolbar = 0x7f140129;

  public static final int MaterialBaseTheme_Light_Dialog = 0x7f14012a;

  /**
   * The MaterialDrawerTheme fields hold 0x012d through 0x0138 but are listed before the
   * MaterialDrawer_ fields (0x012b and 0x012c), because "T" sorts before "_".
   */
  public static final int MaterialDrawerTheme = 0x7f14012d;

  public static final int MaterialDrawerTheme_ActionBar = 0x7f14012e;

  public static final int MaterialDrawerTheme_ActionBar_TranslucentStatus = 0x7f14012f;

  public static final int MaterialDrawerTheme_Light = 0x7f140130;

  public static final int MaterialDrawerTheme_Light_ActionBar = 0x7f140131;

  public static final int MaterialDrawerTheme_Light_ActionBar_TranslucentStatus = 0x7f140132;

  public static final int MaterialDrawerTheme_Light_DarkToolbar = 0x7f140133;

  public static final int MaterialDrawerTheme_Light_DarkToolbar_ActionBar = 0x7f140134;

  public static final int MaterialDrawerTheme_Light_DarkToolbar_ActionBar_TranslucentStatus = 0x7f140135;

  public static final int MaterialDrawerTheme_Light_DarkToolbar_TranslucentStatus = 0x7f140136;

  public static final int MaterialDrawerTheme_Light_TranslucentStatus = 0x7f140137;

  public static final int MaterialDrawerTheme_TranslucentStatus = 0x7f140138;

  /**
   * 0x012b = 299 is lower than the 0x012d = 301 held by MaterialDrawerTheme, which is listed above
   * it.
   */
  public static final int MaterialDrawer_DrawerArrowStyle = 0x7f14012b;

  public static final int MaterialDrawer_Light_DrawerArrowStyle = 0x7f14012c;

  /**
   * The MaterialTheme fields hold 0x0139 through 0x014d: twenty-one fields with consecutive values
   * in source order.
   */
  public static final int MaterialTheme = 0x7f140139;

  public static final int MaterialTheme_ActionBar = 0x7f14013a;

  public static final int MaterialTheme_ActionBar_DayNight = 0x7f14013b;

  public static final int MaterialTheme_ActionBar_TranslucentStatus = 0x7f14013c;

  public static final int MaterialTheme_ActionBar_TranslucentStatus_DayNight = 0x7f14013d;

  public static final int MaterialTheme_DarkToolbar_ActionBar_DayNight = 0x7f14013e;

  public static final int MaterialTheme_DarkToolbar_ActionBar_TranslucentStatus_DayNight = 0x7f14013f;

  public static final int MaterialTheme_DarkToolbar_DayNight = 0x7f140140;

  public static final int MaterialTheme_DarkToolbar_TranslucentStatus_DayNight = 0x7f140141;

  public static final int MaterialTheme_DayNight = 0x7f140142;

  public static final int MaterialTheme_Light = 0x7f140143;

  public static final int MaterialTheme_Light_ActionBar = 0x7f140144;

  public static final int MaterialTheme_Light_ActionBar_DarkToolbar_TranslucentStatus = 0x7f140145;

  public static final int MaterialTheme_Light_ActionBar_TranslucentStatus = 0x7f140146;

  public static final int MaterialTheme_Light_DarkToolbar = 0x7f140147;

  public static final int MaterialTheme_Light_DarkToolbar_ActionBar = 0x7f140148;

  public static final int MaterialTheme_Light_DarkToolbar_ActionBar_TranslucentStatus = 0x7f140149;

  public static final int MaterialTheme_Light_DarkToolbar_TranslucentStatus = 0x7f14014a;

  public static final int MaterialTheme_Light_TranslucentStatus = 0x7f14014b;

  public static final int MaterialTheme_TranslucentStatus = 0x7f14014c;

  public static final int MaterialTheme_TranslucentStatus_DayNight = 0x7f14014d;

  /**
   * 0x0115 = 277 and Material_Light_DrawerArrowStyle's 0x0116 fill the two values between
   * EmptyTheme (0x0114) and MaterialAlertDialog_MaterialComponents (0x0117). In the source they
   * come after every MaterialTheme field because "_" sorts above "T".
   */
  public static final int Material_DrawerArrowStyle = 0x7f140115;

  public static final int Material_Light_DrawerArrowStyle = 0x7f140116;

  /**
   * The Platform_ fields hold 0x014e through 0x015b: fourteen values that continue straight on
   * from MaterialTheme_TranslucentStatus_DayNight's 0x014d.
   */
  public static final int Platform_AppCompat = 0x7f14014e;

  public static final int Platform_AppCompat_Light = 0x7f14014f;

  public static final int Platform_MaterialComponents = 0x7f140150;

  public static final int Platform_MaterialComponents_Dialog = 0x7f140151;

  public static final int Platform_MaterialComponents_Light = 0x7f140152;

  public static final int Platform_MaterialComponents_Light_Dialog = 0x7f140153;

  public static final int Platform_ThemeOverlay_AppCompat = 0x7f140154;

  public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f140155;

  public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f140156;

  public static final int Platform_V21_AppCompat = 0x7f140157;

  public static final int Platform_V21_AppCompat_Light = 0x7f140158;

  public static final int Platform_V25_AppCompat = 0x7f140159;

  public static final int Platform_V25_AppCompat_Light = 0x7f14015a;

  public static final int Platform_Widget_AppCompat_Spinner = 0x7f14015b;

  /**
   * Preference holds 0x015c = 348, but the Preference_ fields that follow it in value (0x015d to
   * 0x0171) are listed after the PreferenceCategory, PreferenceFragment, PreferenceSummary and
   * PreferenceTheme fields (0x0172 to 0x017b). That is the reverse of value order.
   */
  public static final int Preference = 0x7f14015c;

  public static final int PreferenceCategoryTitleTextStyle = 0x7f140172;

  public static final int PreferenceFragment = 0x7f140173;

  public static final int PreferenceFragmentList = 0x7f140175;

  public static final int PreferenceFragmentList_Material = 0x7f140176;

  /**
   * This field (0x0174) is listed after PreferenceFragmentList_Material (0x0176) because "_" sorts
   * above "L", even though its value is two lower.
   */
  public static final int PreferenceFragment_Material = 0x7f140174;

  public static final int PreferenceSummaryTextStyle = 0x7f140177;

  public static final int PreferenceTheme = 0x7f140178;

  public static final int PreferenceThemeOverlay = 0x7f140179;

  /**
   * The lowercase "v" in _v14 sorts after any uppercase letter, so this name follows
   * PreferenceThemeOverlay, and its value 0x017a also follows that field's 0x0179.
   */
  public static final int PreferenceThemeOverlay_v14 = 0x7f14017a;

  public static final int PreferenceThemeOverlay_v14_Material = 0x7f14017b;

  /**
   * 0x015d = 349 is the first value after Preference's 0x015c, even though eleven fields sit
   * between the two names in the source.
   */
  public static final int Preference_Category = 0x7f14015d;

  public static final int Preference_Category_Material = 0x7f14015e;

  public static final int Preference_CheckBoxPreference = 0x7f14015f;

  public static final int Preference_CheckBoxPreference_Material = 0x7f140160;

  public static final int Preference_DialogPreference = 0x7f140161;

  public static final int Preference_DialogPreference_EditTextPreference = 0x7f140162;

  public static final int Preference_DialogPreference_EditTextPreference_Material = 0x7f140163;

  public static final int Preference_DialogPreference_Material = 0x7f140164;

  public static final int Preference_DropDown = 0x7f140165;

  public static final int Preference_DropDown_Material = 0x7f140166;

  public static final int Preference_Information = 0x7f140167;

  public static final int Preference_Information_Material = 0x7f140168;

  public static final int Preference_Material = 0x7f140169;

  public static final int Preference_PreferenceScreen = 0x7f14016a;

  public static final int Preference_PreferenceScreen_Material = 0x7f14016b;

  public static final int Preference_SeekBarPreference = 0x7f14016c;

  public static final int Preference_SeekBarPreference_Material = 0x7f14016d;

  public static final int Preference_SwitchPreference = 0x7f14016e;

  /**
   * 0x0170 is listed before SwitchPreference_Material (0x016f). By value the order is
   * SwitchPreference 0x016e, SwitchPreference_Material 0x016f, SwitchPreferenceCompat 0x0170, then
   * SwitchPreferenceCompat_Material 0x0171.
   */
  public static final int Preference_SwitchPreferenceCompat = 0x7f140170;

  public static final int Preference_SwitchPreferenceCompat_Material = 0x7f140171;

  /**
   * 0x016f = 367 sits one below the SwitchPreferenceCompat entry listed above it.
   */
  public static final int Preference_SwitchPreference_Material = 0x7f14016f;

  /**
   * The RtlOverlay_ fields hold 0x017c through 0x018a, and the two RtlUnderlay_ fields after them
   * hold 0x018b and 0x018c.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f14017c;

  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f14017d;

  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f14017e;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f14017f;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f140180;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f140181;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f140182;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f140183;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f140184;

  /**
   * 0x018a is listed before the Search_DropDown fields (0x0185 to 0x0189), because "SearchV" sorts
   * before "Search_": "V" (0x56) is below "_".
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f14018a;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f140185;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f140186;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f140187;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f140188;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f140189;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f14018b;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f14018c;

  /**
   * The ShapeAppearanceOverlay fields hold 0x019b through 0x01a9 but are listed before the
   * ShapeAppearance_ fields (0x018d to 0x019a), because "O" sorts before "_".
   */
  public static final int ShapeAppearanceOverlay = 0x7f14019b;

  public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 0x7f14019c;

  public static final int ShapeAppearanceOverlay_BottomRightCut = 0x7f14019d;

  public static final int ShapeAppearanceOverlay_Cut = 0x7f14019e;

  public static final int ShapeAppearanceOverlay_DifferentCornerSize = 0x7f14019f;

  public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 0x7f1401a0;

  public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 0x7f1401a1;

  public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 0x7f1401a2;

  public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 0x7f1401a3;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f1401a4;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 0x7f1401a5;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 0x7f1401a6;

  public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 0x7f1401a7;

  public static final int ShapeAppearanceOverlay_TopLeftCut = 0x7f1401a8;

  public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 0x7f1401a9;

  /**
   * 0x018d = 397 continues straight on from RtlUnderlay_Widget_AppCompat_ActionButton_Overflow's
   * 0x018c.
   */
  public static final int ShapeAppearance_Chip = 0x7f14018d;

  public static final int ShapeAppearance_Fab = 0x7f14018e;

  public static final int ShapeAppearance_Large = 0x7f14018f;

  public static final int ShapeAppearance_MaterialComponents = 0x7f140190;

  public static final int ShapeAppearance_MaterialComponents_LargeComponent = 0x7f140191;

  public static final int ShapeAppearance_MaterialComponents_MediumComponent = 0x7f140192;

  public static final int ShapeAppearance_MaterialComponents_SmallComponent = 0x7f140193;

  public static final int ShapeAppearance_MaterialComponents_Test = 0x7f140194;

  public static final int ShapeAppearance_MaterialComponents_Tooltip = 0x7f140195;

  public static final int ShapeAppearance_Medium = 0x7f140196;

  public static final int ShapeAppearance_NoRounded = 0x7f140197;

  public static final int ShapeAppearance_Round = 0x7f140198;

  public static final int ShapeAppearance_Small = 0x7f140199;

  public static final int ShapeAppearance_Square = 0x7f14019a;

  /**
   * The TestStyle and TestTheme fields hold 0x01af through 0x01b4 and come before the Test_ fields
   * (0x01aa to 0x01ae) in the source, following the same letter-before-underscore rule.
   */
  public static final int TestStyleWithLineHeight = 0x7f1401af;

  public static final int TestStyleWithLineHeightAppearance = 0x7f1401b0;

  public static final int TestStyleWithThemeLineHeightAttribute = 0x7f1401b1;

  public static final int TestStyleWithoutLineHeight = 0x7f1401b2;

  public static final int TestThemeWithLineHeight = 0x7f1401b3;

  public static final int TestThemeWithLineHeightDisabled = 0x7f1401b4;

  /**
   * 0x01aa = 426 continues from ShapeAppearanceOverlay_TopRightDifferentCornerSize's 0x01a9.
   */
  public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 0x7f1401aa;

  public static final int Test_Theme_MaterialComponents_MaterialCalendar = 0x7f1401ab;

  public static final int Test_Widget_MaterialComponents_MaterialCalendar = 0x7f1401ac;

  public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 0x7f1401ad;

  public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f1401ae;

  /**
   * The TextAppearance_ run holds 0x01b5 through 0x021d: one hundred five fields with consecutive
   * values in source order. TextAppearance_AppCompat is entry 437, and each following field adds
   * one.
   */
  public static final int TextAppearance_AppCompat = 0x7f1401b5;

  public static final int TextAppearance_AppCompat_Body1 = 0x7f1401b6;

  public static final int TextAppearance_AppCompat_Body2 = 0x7f1401b7;

  public static final int TextAppearance_AppCompat_Button = 0x7f1401b8;

  public static final int TextAppearance_AppCompat_Caption = 0x7f1401b9;

  public static final int TextAppearance_AppCompat_Display1 = 0x7f1401ba;

  public static final int TextAppearance_AppCompat_Display2 = 0x7f1401bb;

  public static final int TextAppearance_AppCompat_Display3 = 0x7f1401bc;

  public static final int TextAppearance_AppCompat_Display4 = 0x7f1401bd;

  public static final int TextAppearance_AppCompat_Headline = 0x7f1401be;

  public static final int TextAppearance_AppCompat_Inverse = 0x7f1401bf;

  public static final int TextAppearance_AppCompat_Large = 0x7f1401c0;

  public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f1401c1;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f1401c2;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f1401c3;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f1401c4;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f1401c5;

  public static final int TextAppearance_AppCompat_Medium = 0x7f1401c6;

  public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f1401c7;

  public static final int TextAppearance_AppCompat_Menu = 0x7f1401c8;

  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f1401c9;

  public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f1401ca;

  public static final int TextAppearance_AppCompat_Small = 0x7f1401cb;

  public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f1401cc;

  public static final int TextAppearance_AppCompat_Subhead = 0x7f1401cd;

  public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f1401ce;

  public static final int TextAppearance_AppCompat_Title = 0x7f1401cf;

  public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f1401d0;

  public static final int TextAppearance_AppCompat_Tooltip = 0x7f1401d1;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f1401d2;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f1401d3;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f1401d4;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f1401d5;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f1401d6;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f1401d7;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f1401d8;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f1401d9;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f1401da;

  public static final int TextAppearance_AppCompat_Widget_Button = 0x7f1401db;

  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f1401dc;

  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f1401dd;

  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f1401de;

  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f1401df;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f1401e0;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f1401e1;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f1401e2;

  public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f1401e3;

  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f1401e4;

  public static final int TextAppearance_Button = 0x7f1401e5;

  public static final int TextAppearance_Caption = 0x7f1401e6;

  /**
   * The five Compat_Notification fields hold 0x01e7 through 0x01eb. The base name comes first, and
   * Info, Line2, Time and Title follow in character order.
   */
  public static final int TextAppearance_Compat_Notification = 0x7f1401e7;

  public static final int TextAppearance_Compat_Notification_Info = 0x7f1401e8;

  public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1401e9;

  public static final int TextAppearance_Compat_Notification_Time = 0x7f1401ea;

  public static final int TextAppearance_Compat_Notification_Title = 0x7f1401eb;

  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f1401ec;

  public static final int TextAppearance_Design_Counter = 0x7f1401ed;

  public static final int TextAppearance_Design_Counter_Overflow = 0x7f1401ee;

  public static final int TextAppearance_Design_Error = 0x7f1401ef;

  public static final int TextAppearance_Design_HelperText = 0x7f1401f0;

  public static final int TextAppearance_Design_Hint = 0x7f1401f1;

  public static final int TextAppearance_Design_Placeholder = 0x7f1401f2;

  public static final int TextAppearance_Design_Prefix = 0x7f1401f3;

  public static final int TextAppearance_Design_Snackbar_Message = 0x7f1401f4;

  public static final int TextAppearance_Design_Suffix = 0x7f1401f5;

  public static final int TextAppearance_Design_Tab = 0x7f1401f6;

  /**
   * DrawerItem_Normal is 0x01f7 and DrawerItem_Selected is 0x01f8. "N" sorts before "S" in both
   * orders.
   */
  public static final int TextAppearance_DrawerItem_Normal = 0x7f1401f7;

  public static final int TextAppearance_DrawerItem_Selected = 0x7f1401f8;

  /**
   * Headline1 through Headline6 hold 0x01f9 through 0x01fe. The suffixes are single digits, so
   * character order and numeric order agree here, unlike the V7 and V28 case earlier.
   */
  public static final int TextAppearance_Headline1 = 0x7f1401f9;

  public static final int TextAppearance_Headline2 = 0x7f1401fa;

  public static final int TextAppearance_Headline3 = 0x7f1401fb;

  public static final int TextAppearance_Headline4 = 0x7f1401fc;

  public static final int TextAppearance_Headline5 = 0x7f1401fd;

  public static final int TextAppearance_Headline6 = 0x7f1401fe;

  public static final int TextAppearance_Label = 0x7f1401ff;

  public static final int TextAppearance_MaterialComponents_Badge = 0x7f140200;

  public static final int TextAppearance_MaterialComponents_Body1 = 0x7f140201;

  public static final int TextAppearance_MaterialComponents_Body2 = 0x7f140202;

  public static final int TextAppearance_MaterialComponents_Button = 0x7f140203;

  public static final int TextAppearance_MaterialComponents_Caption = 0x7f140204;

  public static final int TextAppearance_MaterialComponents_Chip = 0x7f140205;

  public static final int TextAppearance_MaterialComponents_Headline1 = 0x7f140206;

  public static final int TextAppearance_MaterialComponents_Headline2 = 0x7f140207;

  public static final int TextAppearance_MaterialComponents_Headline3 = 0x7f140208;

  public static final int TextAppearance_MaterialComponents_Headline4 = 0x7f140209;

  public static final int TextAppearance_MaterialComponents_Headline5 = 0x7f14020a;

  public static final int TextAppearance_MaterialComponents_Headline6 = 0x7f14020b;

  public static final int TextAppearance_MaterialComponents_Overline = 0x7f14020c;

  public static final int TextAppearance_MaterialComponents_Subtitle1 = 0x7f14020d;

  public static final int TextAppearance_MaterialComponents_Subtitle2 = 0x7f14020e;

  public static final int TextAppearance_MaterialComponents_Tooltip = 0x7f14020f;

  public static final int TextAppearance_NumberedList = 0x7f140210;

  public static final int TextAppearance_Paragraph = 0x7f140211;

  public static final int TextAppearance_Paragraph_Brand = 0x7f140212;

  public static final int TextAppearance_Paragraph_Error = 0x7f140213;

  public static final int TextAppearance_PopupMenu = 0x7f140214;

  public static final int TextAppearance_RouteSetting = 0x7f140215;

  public static final int TextAppearance_StopNumber = 0x7f140216;

  public static final int TextAppearance_SubscriptionBenefits = 0x7f140217;

  public static final int TextAppearance_TimePickerButton = 0x7f140218;

  public static final int TextAppearance_TimePickerButton_Small = 0x7f140219;

  public static final int TextAppearance_TimePickerHeader = 0x7f14021a;

  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f14021b;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f14021c;

  /**
   * 0x021d = 541 ends the TextAppearance_ run. The value 0x021e continues with Theme_AppCompat,
   * not with ThemeOverlayColorAccentRed, which comes next in the source.
   */
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f14021d;

  /**
   * 0x02a3 = 675 is the highest value among the fields whose names begin with "Theme", one below
   * TransparentTheme's 0x02a4. It is listed first because "C" sorts below "_".
   */
  public static final int ThemeOverlayColorAccentRed = 0x7f1402a3;

  /**
   * 0x026f = 623. No field in this class holds 0x026e = 622, which lies between
   * Theme_MaterialComponents_NoActionBar_Bridge (0x026d) and this field. So entry indices do not
   * form an unbroken sequence, and no code should assume that every index up to the maximum names
   * a field.
   */
  public static final int ThemeOverlay_AppCompat = 0x7f14026f;

  public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f140270;

  public static final int ThemeOverlay_AppCompat_Dark = 0x7f140271;

  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f140272;

  public static final int ThemeOverlay_AppCompat_DayNight = 0x7f140273;

  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f140274;

  public static final int ThemeOverlay_AppCompat_Dialog = 0x7f140275;

  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f140276;

  public static final int ThemeOverlay_AppCompat_Light = 0x7f140277;

  public static final int ThemeOverlay_Design_TextInputEditText = 0x7f140278;

  /**
   * ThemeOverlay_Kit_BlackControls is 0x0279 and ThemeOverlay_Kit_Red is 0x027a. LightControls
   * (0x027b) and LoginIntro (0x027c) follow in both orders.
   */
  public static final int ThemeOverlay_Kit_BlackControls = 0x7f140279;

  public static final int ThemeOverlay_Kit_Red = 0x7f14027a;

  public static final int ThemeOverlay_LightControls = 0x7f14027b;

  public static final int ThemeOverlay_LoginIntro = 0x7f14027c;

  public static final int ThemeOverlay_MaterialComponents = 0x7f14027d;

  public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x7f14027e;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x7f14027f;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x7f140280;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x7f140281;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f140282;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f140283;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f140284;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f140285;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x7f140286;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x7f140287;

  public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f140288;

  public static final int ThemeOverlay_MaterialComponents_Dark = 0x7f140289;

  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x7f14028a;

  public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x7f14028b;

  public static final int ThemeOverlay_MaterialComponents_Dialog = 0x7f14028c;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f14028d;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f14028e;

  public static final int ThemeOverlay_MaterialComponents_Light = 0x7f14028f;

  public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 0x7f140290;

  public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f140291;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f140292;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x7f140293;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x7f140294;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x7f140295;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x7f140296;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x7f140297;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x7f140298;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x7f140299;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f14029a;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x7f14029b;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x7f14029c;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f14029d;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f14029e;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f14029f;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x7f1402a0;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x7f1402a1;

  /**
   * 0x02a2 = 674 ends the fifty-two-field ThemeOverlay_ run that began at 0x026f.
   */
  public static final int ThemeOverlay_Satellite = 0x7f1402a2;

  /**
   * The Theme_ run holds 0x021e through 0x026d: eighty fields and eighty values. Theme_AppCompat
   * is entry 542, right after the TextAppearance_ run's 541.
   */
  public static final int Theme_AppCompat = 0x7f14021e;

  public static final int Theme_AppCompat_CompactMenu = 0x7f14021f;

  public static final int Theme_AppCompat_DayNight = 0x7f140220;

  public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f140221;

  public static final int Theme_AppCompat_DayNight_Dialog = 0x7f140222;

  /**
   * 0x0225 is listed before DayNight_Dialog_Alert (0x0223) and DayNight_Dialog_MinWidth (0x0224),
   * the same DialogWhenLarge swap seen in the Base_Theme_ groups.
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f140225;

  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f140223;

  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f140224;

  public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f140226;

  public static final int Theme_AppCompat_Dialog = 0x7f140227;

  /**
   * 0x022a is listed ahead of Dialog_Alert (0x0228) and Dialog_MinWidth (0x0229).
   */
  public static final int Theme_AppCompat_DialogWhenLarge = 0x7f14022a;

  public static final int Theme_AppCompat_Dialog_Alert = 0x7f140228;

  public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f140229;

  public static final int Theme_AppCompat_Empty = 0x7f14022b;

  public static final int Theme_AppCompat_Light = 0x7f14022c;

  public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f14022d;

  public static final int Theme_AppCompat_Light_Dialog = 0x7f14022e;

  public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f140231;

  public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f14022f;

  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f140230;

  public static final int Theme_AppCompat_Light_NoActionBar = 0x7f140232;

  public static final int Theme_AppCompat_NoActionBar = 0x7f140233;

  public static final int Theme_Design = 0x7f140234;

  public static final int Theme_Design_BottomSheetDialog = 0x7f140235;

  public static final int Theme_Design_Light = 0x7f140236;

  public static final int Theme_Design_Light_BottomSheetDialog = 0x7f140237;

  public static final int Theme_Design_Light_NoActionBar = 0x7f140238;

  public static final int Theme_Design_NoActionBar = 0x7f140239;

  /**
   * Theme_Driver is 0x023a, and Theme_Kit and Theme_Kit_Transparent are 0x023b and 0x023c. These
   * three follow source order with no holes.
   */
  public static final int Theme_Driver = 0x7f14023a;

  public static final int Theme_Kit = 0x7f14023b;

  public static final int Theme_Kit_Transparent = 0x7f14023c;

  public static final int Theme_MaterialComponents = 0x7f14023d;

  public static final int Theme_MaterialComponents_BottomSheetDialog = 0x7f14023e;

  public static final int Theme_MaterialComponents_Bridge = 0x7f14023f;

  public static final int Theme_MaterialComponents_CompactMenu = 0x7f140240;

  public static final int Theme_MaterialComponents_DayNight = 0x7f140241;

  public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x7f140242;

  public static final int Theme_MaterialComponents_DayNight_Bridge = 0x7f140243;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x7f140244;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x7f140245;

  public static final int Theme_MaterialComponents_DayNight_Dialog = 0x7f140246;

  /**
   * 0x024e is listed before the DayNight_Dialog_ fields, which hold 0x0247 through 0x024d.
   */
  public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x7f14024e;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x7f140247;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x7f140248;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x7f140249;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x7f14024a;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x7f14024b;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x7f14024c;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x7f14024d;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x7f14024f;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x7f140250;

  public static final int Theme_MaterialComponents_Dialog = 0x7f140251;

  /**
   * 0x0259 is listed before the Dialog_ fields at 0x0252 through 0x0258.
   */
  public static final int Theme_MaterialComponents_DialogWhenLarge = 0x7f140259;

  public static final int Theme_MaterialComponents_Dialog_Alert = 0x7f140252;

  public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x7f140253;

  public static final int Theme_MaterialComponents_Dialog_Bridge = 0x7f140254;

  public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x7f140255;

  public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x7f140256;

  public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x7f140257;

  public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x7f140258;

  public static final int Theme_MaterialComponents_Light = 0x7f14025a;

  public static final int Theme_MaterialComponents_Light_BarSize = 0x7f14025b;

  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x7f14025c;

  public static final int Theme_MaterialComponents_Light_Bridge = 0x7f14025d;

  public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x7f14025e;

  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f14025f;

  public static final int Theme_MaterialComponents_Light_Dialog = 0x7f140260;

  /**
   * 0x0268 is listed before the Light_Dialog_ fields at 0x0261 through 0x0267.
   */
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f140268;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x7f140261;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x7f140262;

  public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f140263;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f140264;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x7f140265;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f140266;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x7f140267;

  public static final int Theme_MaterialComponents_Light_LargeTouch = 0x7f140269;

  public static final int Theme_MaterialComponents_Light_NoActionBar = 0x7f14026a;

  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x7f14026b;

  public static final int Theme_MaterialComponents_NoActionBar = 0x7f14026c;

  /**
   * 0x026d = 621 is the highest Theme_ value, one below the 0x026e that no field holds.
   */
  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x7f14026d;

  /**
   * 0x02a4 = 676 sits directly after ThemeOverlayColorAccentRed's 0x02a3 and directly before
   * Widget_AppCompat_ActionBar's 0x02a5.
   */
  public static final int TransparentTheme = 0x7f1402a4;

  /**
   * The Widget_ run holds 0x02a5 through 0x0378: two hundred twelve fields and as many values. It
   * still contains swapped spots, so position does not predict value everywhere inside it.
   */
  public static final int Widget_AppCompat_ActionBar = 0x7f1402a5;

  public static final int Widget_AppCompat_ActionBar_Solid = 0x7f1402a6;

  public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f1402a7;

  public static final int Widget_AppCompat_ActionBar_TabText = 0x7f1402a8;

  public static final int Widget_AppCompat_ActionBar_TabView = 0x7f1402a9;

  public static final int Widget_AppCompat_ActionButton = 0x7f1402aa;

  public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f1402ab;

  public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f1402ac;

  public static final int Widget_AppCompat_ActionMode = 0x7f1402ad;

  public static final int Widget_AppCompat_ActivityChooserView = 0x7f1402ae;

  public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f1402af;

  public static final int Widget_AppCompat_Button = 0x7f1402b0;

  /**
   * 0x02b6 is listed before Button_Borderless at 0x02b1, repeating the ButtonBar ordering seen in
   * the Base_Widget_ run.
   */
  public static final int Widget_AppCompat_ButtonBar = 0x7f1402b6;

  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1402b7;

  public static final int Widget_AppCompat_Button_Borderless = 0x7f1402b1;

  public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f1402b2;

  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1402b3;

  public static final int Widget_AppCompat_Button_Colored = 0x7f1402b4;

  public static final int Widget_AppCompat_Button_Small = 0x7f1402b5;

  public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f1402b8;

  public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f1402b9;

  public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f1402ba;

  public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f1402bb;

  public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f1402bc;

  public static final int Widget_AppCompat_EditText = 0x7f1402bd;

  public static final int Widget_AppCompat_ImageButton = 0x7f1402be;

  public static final int Widget_AppCompat_Light_ActionBar = 0x7f1402bf;

  public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1402c0;

  /**
   * The _Inverse variant 0x02c1 directly follows Light_ActionBar_Solid's 0x02c0, because a name
   * always sorts after its own prefix.
   */
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1402c1;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1402c2;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f1402c3;

  public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f1402c4;

  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1402c5;

  public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f1402c6;

  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f1402c7;

  public static final int Widget_AppCompat_Light_ActionButton = 0x7f1402c8;

  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f1402c9;

  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f1402ca;

  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f1402cb;

  public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f1402cc;

  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f1402cd;

  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f1402ce;

  public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f1402cf;

  public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f1402d0;

  public static final int Widget_AppCompat_Light_PopupMenu = 0x7f1402d1;

  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1402d2;

  public static final int Widget_AppCompat_Light_SearchView = 0x7f1402d3;

  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f1402d4;

  public static final int Widget_AppCompat_ListMenuView = 0x7f1402d5;

  public static final int Widget_AppCompat_ListPopupWindow = 0x7f1402d6;

  public static final int Widget_AppCompat_ListView = 0x7f1402d7;

  public static final int Widget_AppCompat_ListView_DropDown = 0x7f1402d8;

  public static final int Widget_AppCompat_ListView_Menu = 0x7f1402d9;

  public static final int Widget_AppCompat_PopupMenu = 0x7f1402da;

  public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f1402db;

  public static final int Widget_AppCompat_PopupWindow = 0x7f1402dc;

  public static final int Widget_AppCompat_ProgressBar = 0x7f1402dd;

  public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f1402de;

  public static final int Widget_AppCompat_RatingBar = 0x7f1402df;

  public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f1402e0;

  public static final int Widget_AppCompat_RatingBar_Small = 0x7f1402e1;

  public static final int Widget_AppCompat_SearchView = 0x7f1402e2;

  public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f1402e3;

  public static final int Widget_AppCompat_SeekBar = 0x7f1402e4;

  public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f1402e5;

  public static final int Widget_AppCompat_Spinner = 0x7f1402e6;

  public static final int Widget_AppCompat_Spinner_DropDown = 0x7f1402e7;

  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f1402e8;

  public static final int Widget_AppCompat_Spinner_Underlined = 0x7f1402e9;

  public static final int Widget_AppCompat_TextView = 0x7f1402ea;

  public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f1402eb;

  public static final int Widget_AppCompat_Toolbar = 0x7f1402ec;

  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1402ed;

  /**
   * 0x02ee = 750 follows Widget_AppCompat_Toolbar_Button_Navigation's 0x02ed. The values continue
   * without a break after the last AppCompat widget.
   */
  public static final int Widget_BottomSheetDialog = 0x7f1402ee;

  public static final int Widget_Card = 0x7f1402ef;

  public static final int Widget_Card_Outline = 0x7f1402f0;

  public static final int Widget_Card_Signature = 0x7f1402f1;

  public static final int Widget_ChipGroup = 0x7f1402f2;

  public static final int Widget_ChipGroup_Chip = 0x7f1402f3;

  public static final int Widget_Compat_NotificationActionContainer = 0x7f1402f4;

  public static final int Widget_Compat_NotificationActionText = 0x7f1402f5;

  public static final int Widget_Design_AppBarLayout = 0x7f1402f6;

  public static final int Widget_Design_BottomNavigationView = 0x7f1402f7;

  public static final int Widget_Design_BottomSheet_Modal = 0x7f1402f8;

  public static final int Widget_Design_CollapsingToolbar = 0x7f1402f9;

  public static final int Widget_Design_FloatingActionButton = 0x7f1402fa;

  public static final int Widget_Design_NavigationView = 0x7f1402fb;

  public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f1402fc;

  public static final int Widget_Design_Snackbar = 0x7f1402fd;

  public static final int Widget_Design_TabLayout = 0x7f1402fe;

  public static final int Widget_Design_TextInputEditText = 0x7f1402ff;

  public static final int Widget_Design_TextInputLayout = 0x7f140300;

  public static final int Widget_Divider = 0x7f140301;

  public static final int Widget_EditText = 0x7f140302;

  public static final int Widget_EditText_Grey = 0x7f140303;

  public static final int Widget_EditText_Multiline = 0x7f140304;

  public static final int Widget_ExtendedFloatingActionButton = 0x7f140305;

  public static final int Widget_HintStyle = 0x7f140306;

  /**
   * Widget_MapAction is 0x0307 and Widget_MapActionGroup is 0x0308. The shorter name sorts first
   * because it is a prefix of the longer one.
   */
  public static final int Widget_MapAction = 0x7f140307;

  public static final int Widget_MapActionGroup = 0x7f140308;

  public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f140309;

  public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f14030a;

  public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f14030b;

  public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f14030c;

  public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f14030d;

  public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f14030e;

  public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f14030f;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f140310;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f140311;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f140312;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f140313;

  public static final int Widget_MaterialComponents_Badge = 0x7f140314;

  public static final int Widget_MaterialComponents_BottomAppBar = 0x7f140315;

  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f140316;

  public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f140317;

  public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f140318;

  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f140319;

  public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f14031a;

  public static final int Widget_MaterialComponents_BottomSheet = 0x7f14031b;

  public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f14031c;

  public static final int Widget_MaterialComponents_Button = 0x7f14031d;

  public static final int Widget_MaterialComponents_Button_Icon = 0x7f14031e;

  public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f14031f;

  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f140320;

  public static final int Widget_MaterialComponents_Button_TextButton = 0x7f140321;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f140322;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f140323;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f140324;

  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f140325;

  public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f140326;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f140327;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f140328;

  public static final int Widget_MaterialComponents_CardView = 0x7f140329;

  public static final int Widget_MaterialComponents_CheckedTextView = 0x7f14032a;

  /**
   * 0x032f is listed before Chip_Action through Chip_Filter (0x032b to 0x032e), because "G" sorts
   * before "_".
   */
  public static final int Widget_MaterialComponents_ChipGroup = 0x7f14032f;

  public static final int Widget_MaterialComponents_Chip_Action = 0x7f14032b;

  public static final int Widget_MaterialComponents_Chip_Choice = 0x7f14032c;

  public static final int Widget_MaterialComponents_Chip_Entry = 0x7f14032d;

  public static final int Widget_MaterialComponents_Chip_Filter = 0x7f14032e;

  public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f140330;

  public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f140331;

  public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f140332;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f140333;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f140334;

  public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f140335;

  public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f140336;

  public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f140337;

  public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f140338;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f140339;

  /**
   * 0x033d is listed before Day_Invalid (0x033a), Day_Selected (0x033b) and Day_Today (0x033c),
   * because "T" sorts below "_".
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f14033d;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f14033a;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f14033b;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f14033c;

  public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f14033e;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f14033f;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f140340;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f140341;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f140342;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f140343;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f140344;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f140345;

  public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f140346;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f140347;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f140348;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f140349;

  public static final int Widget_MaterialComponents_NavigationView = 0x7f14034a;

  public static final int Widget_MaterialComponents_PopupMenu = 0x7f14034b;

  public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f14034c;

  public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f14034d;

  public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f14034e;

  /**
   * The four ProgressIndicator fields hold 0x034f through 0x0352. Circular comes before Linear,
   * and Determinate before Indeterminate, in both orders.
   */
  public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Determinate = 0x7f14034f;

  public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Indeterminate = 0x7f140350;

  public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Determinate = 0x7f140351;

  public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Indeterminate = 0x7f140352;

  public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f140353;

  public static final int Widget_MaterialComponents_Slider = 0x7f140354;

  public static final int Widget_MaterialComponents_Snackbar = 0x7f140355;

  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f140356;

  public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f140357;

  public static final int Widget_MaterialComponents_TabLayout = 0x7f140358;

  public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f140359;

  public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f14035a;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f14035b;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f14035c;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f14035d;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f14035e;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f14035f;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f140360;

  /**
   * The two ExposedDropdownMenu variants of FilledBox hold 0x0361 and 0x0362 and follow
   * FilledBox_Dense's 0x0360. Dense_ExposedDropdownMenu comes first because "D" sorts before "E".
   */
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f140361;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f140362;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f140363;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f140364;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f140365;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f140366;

  public static final int Widget_MaterialComponents_TextView = 0x7f140367;

  public static final int Widget_MaterialComponents_TimePicker = 0x7f140368;

  public static final int Widget_MaterialComponents_TimePicker_Button = 0x7f140369;

  public static final int Widget_MaterialComponents_TimePicker_Display = 0x7f14036a;

  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f14036b;

  public static final int Widget_MaterialComponents_Toolbar = 0x7f14036c;

  public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f14036d;

  public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f14036e;

  public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f14036f;

  public static final int Widget_MaterialComponents_Tooltip = 0x7f140370;

  public static final int Widget_Materialize_ScrimInsetsRelativeLayout = 0x7f140371;

  public static final int Widget_ProgressBar_Horizontal = 0x7f140372;

  public static final int Widget_Support_CoordinatorLayout = 0x7f140373;

  /**
   * 0x0375 is listed before Widget_TextInput_EditText (0x0374), because "S" sorts below "_".
   */
  public static final int Widget_TextInputStyle = 0x7f140375;

  public static final int Widget_TextInput_EditText = 0x7f140374;

  public static final int Widget_ThemedDrawerItem = 0x7f140376;

  public static final int Widget_TimePickerStyle = 0x7f140377;

  /**
   * 0x0378 = 888 is the last value of the Widget_ run and the highest value held by any name that
   * starts with an uppercase letter.
   */
  public static final int Widget_Toolbar = 0x7f140378;

  /**
   * The hs_beacon_ run holds 0x0379 through 0x03ee: one hundred eighteen fields whose lowercase
   * first letter places them after every uppercase name. hs_beacon_Article is entry 889.
   */
  public static final int hs_beacon_Article = 0x7f140379;

  public static final int hs_beacon_Article_Title = 0x7f14037a;

  public static final int hs_beacon_BeaconWidget = 0x7f14037b;

  public static final int hs_beacon_BeaconWidget_AgentsHeaderView = 0x7f14037c;

  public static final int hs_beacon_BeaconWidget_Avatar = 0x7f14037d;

  public static final int hs_beacon_BeaconWidget_AvatarInitials = 0x7f14037e;

  public static final int hs_beacon_BeaconWidget_BeaconView = 0x7f14037f;

  public static final int hs_beacon_BeaconWidget_ButtonBorderless = 0x7f140380;

  public static final int hs_beacon_BeaconWidget_ButtonBorderless_Colored = 0x7f140381;

  public static final int hs_beacon_BeaconWidget_ButtonStyle = 0x7f140382;

  public static final int hs_beacon_BeaconWidget_CardListItem = 0x7f140383;

  public static final int hs_beacon_BeaconWidget_CardListItemBody = 0x7f140384;

  public static final int hs_beacon_BeaconWidget_CardListItemHeader = 0x7f140385;

  public static final int hs_beacon_BeaconWidget_CardListItemInnerContainer = 0x7f140386;

  public static final int hs_beacon_BeaconWidget_CircleButton = 0x7f140387;

  public static final int hs_beacon_BeaconWidget_EditText = 0x7f140388;

  public static final int hs_beacon_BeaconWidget_Header_SubTitle = 0x7f140389;

  public static final int hs_beacon_BeaconWidget_Header_SubTitle2 = 0x7f14038a;

  public static final int hs_beacon_BeaconWidget_OutlinedButton = 0x7f14038b;

  public static final int hs_beacon_BeaconWidget_TextAppearance_Button = 0x7f14038c;

  public static final int hs_beacon_BeaconWidget_TextInputLayoutTheme = 0x7f14038d;

  public static final int hs_beacon_BeaconWidget_ToolbarIcon = 0x7f14038e;

  public static final int hs_beacon_BottomSheetDialog = 0x7f14038f;

  public static final int hs_beacon_BottomSheetDialogStyle = 0x7f140390;

  public static final int hs_beacon_Chat = 0x7f140391;

  public static final int hs_beacon_Chat_End_Chat_Description = 0x7f140392;

  public static final int hs_beacon_Chat_End_Chat_Header = 0x7f140393;

  /**
   * 0x0395 is listed before Chat_Header_Title (0x0394), because "A" sorts below "_".
   */
  public static final int hs_beacon_Chat_HeaderAssignedAvatar = 0x7f140395;

  public static final int hs_beacon_Chat_Header_Title = 0x7f140394;

  public static final int hs_beacon_Chat_Item = 0x7f140396;

  public static final int hs_beacon_Chat_Item_AttachmentImage = 0x7f140397;

  public static final int hs_beacon_Chat_Item_Bubble = 0x7f140398;

  public static final int hs_beacon_Chat_Item_BubbleImage = 0x7f140399;

  public static final int hs_beacon_Chat_Text = 0x7f14039a;

  public static final int hs_beacon_Chat_Text_BottomBarInput = 0x7f14039b;

  public static final int hs_beacon_Chat_Text_Bubble = 0x7f14039c;

  public static final int hs_beacon_Chat_Text_Dialog_Action = 0x7f14039d;

  public static final int hs_beacon_Chat_Text_Dialog_Header = 0x7f14039e;

  public static final int hs_beacon_Chat_Text_Failed = 0x7f14039f;

  public static final int hs_beacon_Chat_Text_Line = 0x7f1403a0;

  public static final int hs_beacon_Chat_Text_Rating = 0x7f1403a1;

  public static final int hs_beacon_Chat_Text_Rating_CharCount = 0x7f1403a2;

  public static final int hs_beacon_Chat_Text_Rating_Confirmation_Message = 0x7f1403a3;

  public static final int hs_beacon_Chat_Text_Rating_Confirmation_Title = 0x7f1403a4;

  public static final int hs_beacon_Chat_Text_Rating_Feedback = 0x7f1403a5;

  public static final int hs_beacon_Chat_Text_Rating_Title = 0x7f1403a6;

  public static final int hs_beacon_Chat_UnfurledMediaDescription = 0x7f1403a7;

  public static final int hs_beacon_Chat_UnfurledMediaHeader = 0x7f1403a8;

  public static final int hs_beacon_Conversation = 0x7f1403a9;

  public static final int hs_beacon_Conversation_Attachment = 0x7f1403aa;

  public static final int hs_beacon_Conversation_Date = 0x7f1403ab;

  public static final int hs_beacon_Conversation_Owner = 0x7f1403ac;

  public static final int hs_beacon_Conversation_Rate = 0x7f1403ad;

  public static final int hs_beacon_Conversation_ReplyLabel = 0x7f1403ae;

  public static final int hs_beacon_Conversation_ReplySentLabel = 0x7f1403af;

  public static final int hs_beacon_Conversation_ShowMore = 0x7f1403b0;

  public static final int hs_beacon_Conversation_ShowMoreShape = 0x7f1403b1;

  public static final int hs_beacon_Conversation_Thread = 0x7f1403b2;

  public static final int hs_beacon_Conversation_Thread_Sent = 0x7f1403b3;

  public static final int hs_beacon_Conversation_Title = 0x7f1403b4;

  public static final int hs_beacon_Conversations = 0x7f1403b5;

  public static final int hs_beacon_Conversations_Customer = 0x7f1403b6;

  public static final int hs_beacon_Conversations_LastUpdated = 0x7f1403b7;

  public static final int hs_beacon_Conversations_Received = 0x7f1403b8;

  public static final int hs_beacon_Conversations_ThreadCount = 0x7f1403b9;

  public static final int hs_beacon_DatePickerDialogButtonStyle = 0x7f1403ba;

  public static final int hs_beacon_EmailPrompt = 0x7f1403bb;

  public static final int hs_beacon_EmailPrompt_Email = 0x7f1403bc;

  public static final int hs_beacon_EmailPrompt_Title = 0x7f1403bd;

  public static final int hs_beacon_Home = 0x7f1403be;

  public static final int hs_beacon_Home_Answers = 0x7f1403bf;

  public static final int hs_beacon_Home_Answers_CannotFindText = 0x7f1403c0;

  /**
   * AskChooser (0x03c3) and AskChooser_Card (0x03c4) are listed before Ask_Chooser_Summary
   * (0x03c1) and Ask_Chooser_Title (0x03c2). "C" sorts before "_", while the values put the
   * underscored names first.
   */
  public static final int hs_beacon_Home_AskChooser = 0x7f1403c3;

  public static final int hs_beacon_Home_AskChooser_Card = 0x7f1403c4;

  public static final int hs_beacon_Home_Ask_Chooser_Summary = 0x7f1403c1;

  public static final int hs_beacon_Home_Ask_Chooser_Title = 0x7f1403c2;

  public static final int hs_beacon_Home_Search = 0x7f1403c5;

  public static final int hs_beacon_Home_SearchEditTextTheme = 0x7f1403c6;

  public static final int hs_beacon_Home_TabsTextAppearance = 0x7f1403c7;

  public static final int hs_beacon_Message = 0x7f1403c8;

  public static final int hs_beacon_Message_Attachment = 0x7f1403c9;

  public static final int hs_beacon_Message_Attachment_FileName = 0x7f1403ca;

  public static final int hs_beacon_Message_Attachment_FileSize = 0x7f1403cb;

  public static final int hs_beacon_Message_EditText = 0x7f1403cc;

  public static final int hs_beacon_Message_Multiline = 0x7f1403cd;

  public static final int hs_beacon_Message_Sent = 0x7f1403ce;

  public static final int hs_beacon_Message_Sent_Description = 0x7f1403cf;

  public static final int hs_beacon_Message_Sent_Title = 0x7f1403d0;

  public static final int hs_beacon_Message_SingleLine = 0x7f1403d1;

  public static final int hs_beacon_Message_ToolbarHeader = 0x7f1403d2;

  public static final int hs_beacon_RatingBar = 0x7f1403d3;

  public static final int hs_beacon_RatingBar_Negative = 0x7f1403d4;

  public static final int hs_beacon_RatingBar_Negative_CardIcon = 0x7f1403d5;

  public static final int hs_beacon_RatingBar_Negative_CardView = 0x7f1403d6;

  public static final int hs_beacon_RatingBar_Negative_Section = 0x7f1403d7;

  public static final int hs_beacon_RatingBar_Negative_Section_Text = 0x7f1403d8;

  public static final int hs_beacon_RatingBar_Negative_Section_Title = 0x7f1403d9;

  public static final int hs_beacon_RatingBar_Negative_Title = 0x7f1403da;

  public static final int hs_beacon_RatingBar_Text = 0x7f1403db;

  public static final int hs_beacon_RatingBar_ThankYouText = 0x7f1403dc;

  /**
   * 0x03de is listed before Shape_Circle (0x03dd), because "ShapeA" sorts before "Shape_".
   */
  public static final int hs_beacon_ShapeAppearanceOverlay_CircleButton = 0x7f1403de;

  public static final int hs_beacon_Shape_Circle = 0x7f1403dd;

  public static final int hs_beacon_Theme = 0x7f1403df;

  /**
   * 0x03e7 is listed before the Theme_ fields (0x03e0 to 0x03e6) because "N" sorts below "_".
   * hs_beacon_Theme itself is 0x03df.
   */
  public static final int hs_beacon_ThemeNoActionBar = 0x7f1403e7;

  public static final int hs_beacon_Theme_AppBar = 0x7f1403e0;

  public static final int hs_beacon_Theme_AppBarOverlay = 0x7f1403e1;

  public static final int hs_beacon_Theme_CustomNavigate = 0x7f1403e2;

  public static final int hs_beacon_Theme_DatePickerDialogTheme = 0x7f1403e3;

  public static final int hs_beacon_Theme_Dialog = 0x7f1403e4;

  public static final int hs_beacon_Theme_DialogBase = 0x7f1403e5;

  public static final int hs_beacon_Theme_PopupOverlay = 0x7f1403e6;

  public static final int hs_beacon_ToolbarTitle = 0x7f1403e8;

  public static final int hs_beacon_Widget_ErrorDescription = 0x7f1403e9;

  public static final int hs_beacon_Widget_ErrorTitle = 0x7f1403ea;

  /**
   * These lowercase-suffixed names come after the Widget_ names because "i" (0x69) sorts above "W"
   * (0x57). Their values, 0x03eb through 0x03ee, also come last.
   */
  public static final int hs_beacon_input_layout = 0x7f1403eb;

  public static final int hs_beacon_input_layout_edit_text_appearance = 0x7f1403ec;

  public static final int hs_beacon_input_layout_hint_text_appearance = 0x7f1403ed;

  /**
   * 0x03ee = 1006 is the highest entry index, 2132018158 in decimal. Every value in the class lies
   * between 2132017152 and that number, below 0x80000000, so each is a positive int, and ordinary
   * signed comparisons order them by entry index.
   */
  public static final int hs_beacon_input_layout_no_underline = 0x7f1403ee;

  /**
   * The only constructor is private, so no code outside the class can create an instance; together
   * with final, this leaves the static fields as the only way to use the class.
   */
  private R$style() {}
}
