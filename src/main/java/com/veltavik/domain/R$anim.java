/*
 * Holds int identifiers for animation resources, one public static final constant per animation,
 * so code can hand an animation to Android APIs by number instead of by name. Each constant
 * carries @AnimRes, which lets lint flag an int of another resource kind passed where an animation
 * is expected. The class keeps no state and has no behavior, so no call order matters.
 */
package com.veltavik.domain;

import androidx.annotation.AnimRes;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it;
 * a changed value here reaches only callers that are recompiled.
 */
public final class R$anim {
        /**
         * Values follow the Android resource ID layout, with the package in the top byte, the
         * resource type in the next byte and the entry in the low 16 bits, so 0x7f010000 is type
         * 0x01, entry 0.
         */
        @AnimRes
        public static final int abc_fade_in = 0x7f010000;

        @AnimRes
        public static final int abc_fade_out = 0x7f010001;

        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

        @AnimRes
        public static final int abc_popup_enter = 0x7f010003;

        @AnimRes
        public static final int abc_popup_exit = 0x7f010004;

        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

        @AnimRes
        public static final int abc_slide_in_bottom = 0x7f010006;

        @AnimRes
        public static final int abc_slide_in_top = 0x7f010007;

        @AnimRes
        public static final int abc_slide_out_bottom = 0x7f010008;

        @AnimRes
        public static final int abc_slide_out_top = 0x7f010009;

        @AnimRes
        public static final int abc_tooltip_enter = 0x7f01000a;

        @AnimRes
        public static final int abc_tooltip_exit = 0x7f01000b;

        /**
         * The entry jumps from 0x0b on abc_tooltip_exit to 0x10 here, so IDs are not contiguous
         * and one must never be found by adding an offset to another.
         */
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;

        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;

        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;

        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;

        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;

        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;

        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;

        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;

        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;

        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;

        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;

        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;

        @AnimRes
        public static final int design_bottom_sheet_slide_in = 0x7f01001c;

        @AnimRes
        public static final int design_bottom_sheet_slide_out = 0x7f01001d;

        @AnimRes
        public static final int design_snackbar_in = 0x7f01001e;

        @AnimRes
        public static final int design_snackbar_out = 0x7f01001f;

        /**
         * Entries 0x20 and 0x21 are skipped before this one, another reason to read each ID by its
         * field name.
         */
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 0x7f010022;

        /**
         * The hs_beacon constants run from entry 0x25 to 0x31, thirteen in a row, yet their order
         * carries no meaning a caller may rely on.
         */
        @AnimRes
        public static final int hs_beacon_ask_from_left_in = 0x7f010025;

        @AnimRes
        public static final int hs_beacon_ask_from_left_out = 0x7f010026;

        @AnimRes
        public static final int hs_beacon_ask_from_right_in = 0x7f010027;

        @AnimRes
        public static final int hs_beacon_ask_from_right_out = 0x7f010028;

        @AnimRes
        public static final int hs_beacon_fade_out = 0x7f010029;

        @AnimRes
        public static final int hs_beacon_item_animation_fade_in = 0x7f01002a;

        @AnimRes
        public static final int hs_beacon_item_animation_fade_in_move_up = 0x7f01002b;

        @AnimRes
        public static final int hs_beacon_layout_animation_fade_in_and_move_up = 0x7f01002c;

        @AnimRes
        public static final int hs_beacon_skeleton_layout_animation_fade_in = 0x7f01002d;

        @AnimRes
        public static final int hs_beacon_slide_in_down = 0x7f01002e;

        @AnimRes
        public static final int hs_beacon_slide_in_up = 0x7f01002f;

        @AnimRes
        public static final int hs_beacon_slide_out_down = 0x7f010030;

        @AnimRes
        public static final int hs_beacon_slide_out_up = 0x7f010031;

        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 0x7f010032;

        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 0x7f010033;

        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 0x7f010034;

        /**
         * The private constructor blocks instances, leaving the static fields as the only way in.
         */
        private R$anim() {}
    }
