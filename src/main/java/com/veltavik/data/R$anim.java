/*
 * Groups named int constants as static final fields of a class that can't be instantiated. Each
 * field is set from a literal, so it is a compile-time constant that Java copies into every class
 * that reads it. Changing a value here has no effect on already-compiled callers until they are
 * recompiled. Values rise with declaration order, mostly by one, so each name maps to a distinct
 * number within this class.
 */
package com.veltavik.data;

public final class R$anim {

    /**
     * The private constructor blocks instances, so the class serves only as a namespace for its
     * static fields.
     */
    private R$anim() {
    }

    /**
     * This is the first value of the run, and the next eleven fields each add one, ending at
     * 2130771979 for abc_tooltip_exit.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * The sequence jumps here from 2130771979 to 2130771984, leaving four numbers unused by this
     * class, then counts up by one again.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;

    public static final int design_bottom_sheet_slide_in = 2130771996;

    public static final int design_bottom_sheet_slide_out = 2130771997;

    public static final int design_snackbar_in = 2130771998;

    public static final int design_snackbar_out = 2130771999;

    /**
     * Another gap: 2130771999 is followed by 2130772002, and this value is followed by 2130772005,
     * so two numbers are skipped on each side.
     */
    public static final int fragment_fast_out_extra_slow_in = 2130772002;

    public static final int hs_beacon_ask_from_left_in = 2130772005;

    public static final int hs_beacon_ask_from_left_out = 2130772006;

    public static final int hs_beacon_ask_from_right_in = 2130772007;

    public static final int hs_beacon_ask_from_right_out = 2130772008;

    public static final int hs_beacon_fade_out = 2130772009;

    public static final int hs_beacon_item_animation_fade_in = 2130772010;

    public static final int hs_beacon_item_animation_fade_in_move_up = 2130772011;

    public static final int hs_beacon_layout_animation_fade_in_and_move_up = 2130772012;

    public static final int hs_beacon_skeleton_layout_animation_fade_in = 2130772013;

    public static final int hs_beacon_slide_in_down = 2130772014;

    public static final int hs_beacon_slide_in_up = 2130772015;

    public static final int hs_beacon_slide_out_down = 2130772016;

    public static final int hs_beacon_slide_out_up = 2130772017;

    public static final int mtrl_bottom_sheet_slide_in = 2130772018;

    public static final int mtrl_bottom_sheet_slide_out = 2130772019;

    /**
     * This is the last and highest value, 2130772020, closing the run of consecutive numbers that
     * starts at 2130772005.
     */
    public static final int mtrl_card_lowers_interpolator = 2130772020;
}
