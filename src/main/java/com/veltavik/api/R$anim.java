package com.veltavik.api;

/**
 * Holds animation resource IDs as int constants that callers pass to resource lookups. Each ID
 * follows the Android 0xPPTTEEEE layout. In 0x7f010000, 0x7f is the package, 0x01 is the type
 * shared by every ID here, and 0x0000 is the entry. Entry numbers skip, as from 0x7f01000b to
 * 0x7f010010 and from 0x7f01001f to 0x7f010022, so never derive one ID by adding an offset to
 * another. These are static final int constants, so javac copies their values into calling
 * classes. If an ID changes, those callers must be recompiled or they keep the old number.
 */
public final class R$anim {
    /**
     * Fade in.
     */
    public static final int abc_fade_in = 0x7f010000;
    /**
     * Fade out.
     */
    public static final int abc_fade_out = 0x7f010001;
    /**
     * Grow fade in from bottom.
     */
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    /**
     * Popup enter.
     */
    public static final int abc_popup_enter = 0x7f010003;
    /**
     * Popup exit.
     */
    public static final int abc_popup_exit = 0x7f010004;
    /**
     * Shrink fade out from bottom.
     */
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    /**
     * Slide in bottom.
     */
    public static final int abc_slide_in_bottom = 0x7f010006;
    /**
     * Slide in top.
     */
    public static final int abc_slide_in_top = 0x7f010007;
    /**
     * Slide out bottom.
     */
    public static final int abc_slide_out_bottom = 0x7f010008;
    /**
     * Slide out top.
     */
    public static final int abc_slide_out_top = 0x7f010009;
    /**
     * Tooltip enter.
     */
    public static final int abc_tooltip_enter = 0x7f01000a;
    /**
     * Tooltip exit.
     */
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Btn checkbox to checked box inner merged_animation.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
    /**
     * Btn checkbox to checked box outer merged_animation.
     */
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
    /**
     * Btn checkbox to checked icon null_animation.
     */
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
    /**
     * Btn checkbox to unchecked box inner merged_animation.
     */
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
    /**
     * Btn checkbox to unchecked check path merged_animation.
     */
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
    /**
     * Btn checkbox to unchecked icon null_animation.
     */
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
    /**
     * Btn radio to off mtrl dot group_animation.
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
    /**
     * Btn radio to off mtrl ring outer_animation.
     */
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
    /**
     * Btn radio to off mtrl ring outer path_animation.
     */
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
    /**
     * Btn radio to on mtrl dot group_animation.
     */
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
    /**
     * Btn radio to on mtrl ring outer_animation.
     */
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
    /**
     * Btn radio to on mtrl ring outer path_animation.
     */
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
    /**
     * Design bottom sheet slide in.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f01001c;
    /**
     * Design bottom sheet slide out.
     */
    public static final int design_bottom_sheet_slide_out = 0x7f01001d;
    /**
     * Design snackbar in.
     */
    public static final int design_snackbar_in = 0x7f01001e;
    /**
     * Design snackbar out.
     */
    public static final int design_snackbar_out = 0x7f01001f;
    /**
     * Fragment fast out extra slow in.
     */
    public static final int fragment_fast_out_extra_slow_in = 0x7f010022;
    /**
     * Hs beacon ask from left in.
     */
    public static final int hs_beacon_ask_from_left_in = 0x7f010025;
    /**
     * Hs beacon ask from left out.
     */
    public static final int hs_beacon_ask_from_left_out = 0x7f010026;
    /**
     * Hs beacon ask from right in.
     */
    public static final int hs_beacon_ask_from_right_in = 0x7f010027;
    /**
     * Hs beacon ask from right out.
     */
    public static final int hs_beacon_ask_from_right_out = 0x7f010028;
    /**
     * Hs beacon fade_out.
     */
    public static final int hs_beacon_fade_out = 0x7f010029;
    /**
     * Hs beacon item_animation fade_in.
     */
    public static final int hs_beacon_item_animation_fade_in = 0x7f01002a;
    /**
     * Hs beacon item_animation fade_in_move_up.
     */
    public static final int hs_beacon_item_animation_fade_in_move_up = 0x7f01002b;
    /**
     * Hs beacon layout_animation fade_in_and_move_up.
     */
    public static final int hs_beacon_layout_animation_fade_in_and_move_up = 0x7f01002c;
    /**
     * Hs beacon skeleton_layout_animation fade_in.
     */
    public static final int hs_beacon_skeleton_layout_animation_fade_in = 0x7f01002d;
    /**
     * Hs beacon slide in down.
     */
    public static final int hs_beacon_slide_in_down = 0x7f01002e;
    /**
     * Hs beacon slide in up.
     */
    public static final int hs_beacon_slide_in_up = 0x7f01002f;
    /**
     * Hs beacon slide out down.
     */
    public static final int hs_beacon_slide_out_down = 0x7f010030;
    /**
     * Hs beacon slide out up.
     */
    public static final int hs_beacon_slide_out_up = 0x7f010031;
    /**
     * Mtrl bottom sheet slide in.
     */
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010032;
    /**
     * Mtrl bottom sheet slide out.
     */
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010033;
    /**
     * Mtrl card lowers interpolator.
     */
    public static final int mtrl_card_lowers_interpolator = 0x7f010034;

    /**
     * The private constructor keeps this constants-only class from being instantiated. Every
     * member is static, so no instance is ever needed.
     */
    private R$anim() {
    }
}
