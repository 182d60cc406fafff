/*
 * Holds int identifiers for animator resources, each marked @AnimatorRes so lint can reject an ID
 * of another resource kind passed where an animator is expected. Like the other constant holders
 * in this package, it has no state or methods to call.
 */
package com.veltavik.domain;

import androidx.annotation.AnimatorRes;

public final class R$animator {
        /**
         * Type byte 0x02 marks animator IDs; this first entry is 0x0002, so 0x7f020002 reads as
         * package 0x7f, type 0x02, entry 2.
         */
        @AnimatorRes
        public static final int design_appbar_state_list_animator = 0x7f020002;

        @AnimatorRes
        public static final int design_fab_hide_motion_spec = 0x7f020003;

        @AnimatorRes
        public static final int design_fab_show_motion_spec = 0x7f020004;

        @AnimatorRes
        public static final int fragment_close_enter = 0x7f020005;

        @AnimatorRes
        public static final int fragment_close_exit = 0x7f020006;

        @AnimatorRes
        public static final int fragment_fade_enter = 0x7f020007;

        @AnimatorRes
        public static final int fragment_fade_exit = 0x7f020008;

        @AnimatorRes
        public static final int fragment_open_enter = 0x7f020009;

        @AnimatorRes
        public static final int fragment_open_exit = 0x7f02000a;

        /**
         * The entry jumps from 0x0a to 0x0f here, so these IDs cannot be walked as a range.
         */
        @AnimatorRes
        public static final int mtrl_btn_state_list_anim = 0x7f02000f;

        @AnimatorRes
        public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020010;

        @AnimatorRes
        public static final int mtrl_card_state_list_anim = 0x7f020011;

        @AnimatorRes
        public static final int mtrl_chip_state_list_anim = 0x7f020012;

        @AnimatorRes
        public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f020013;

        @AnimatorRes
        public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020014;

        @AnimatorRes
        public static final int mtrl_extended_fab_show_motion_spec = 0x7f020015;

        @AnimatorRes
        public static final int mtrl_extended_fab_state_list_animator = 0x7f020016;

        @AnimatorRes
        public static final int mtrl_fab_hide_motion_spec = 0x7f020017;

        @AnimatorRes
        public static final int mtrl_fab_show_motion_spec = 0x7f020018;

        @AnimatorRes
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020019;

        @AnimatorRes
        public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02001a;

        /**
         * Private so the class cannot be instantiated.
         */
        private R$animator() {}
    }
