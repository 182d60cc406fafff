/*
 * Holds int identifiers for animation resources as public static final constants, for code that
 * needs an animation resource id. The class has no state or behavior and only groups values. Every
 * value starts with 0x7f01, which sets it apart from the 0x7f02, 0x7f03 and 0x7f05 values in the
 * sibling classes, so no two ids across these classes share a value.
 */
package com.veltavik.links;

public final class R$anim {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. Changing a value here without recompiling those readers leaves them using the old id.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Values rise with the alphabetical order of the names but need not be consecutive:
     * abc_tooltip_exit is 0x7f01000b and this next entry is 0x7f010010. Keep each value unique
     * within the class when editing.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
    public static final int design_bottom_sheet_slide_in = 0x7f01001c;
    public static final int design_bottom_sheet_slide_out = 0x7f01001d;
    public static final int design_snackbar_in = 0x7f01001e;
    public static final int design_snackbar_out = 0x7f01001f;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010022;
    public static final int hs_beacon_ask_from_left_in = 0x7f010025;
    public static final int hs_beacon_ask_from_left_out = 0x7f010026;
    public static final int hs_beacon_ask_from_right_in = 0x7f010027;
    public static final int hs_beacon_ask_from_right_out = 0x7f010028;
    public static final int hs_beacon_fade_out = 0x7f010029;
    public static final int hs_beacon_item_animation_fade_in = 0x7f01002a;
    public static final int hs_beacon_item_animation_fade_in_move_up = 0x7f01002b;
    public static final int hs_beacon_layout_animation_fade_in_and_move_up = 0x7f01002c;
    public static final int hs_beacon_skeleton_layout_animation_fade_in = 0x7f01002d;
    public static final int hs_beacon_slide_in_down = 0x7f01002e;
    public static final int hs_beacon_slide_in_up = 0x7f01002f;
    public static final int hs_beacon_slide_out_down = 0x7f010030;
    public static final int hs_beacon_slide_out_up = 0x7f010031;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010032;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010033;
    public static final int mtrl_card_lowers_interpolator = 0x7f010034;

    /**
     * This is the only constructor and it is private, so no outside code can create an instance;
     * fields are read through the class name.
     */
    private R$anim() {
    }
}
