/*
 * Holds bool resource identifiers marked @BoolRes; each int names a boolean resource to look up,
 * not the boolean value itself.
 */
package com.veltavik.domain;

import androidx.annotation.BoolRes;

public final class R$bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050000;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 0x7f050009;

        private R$bool() {}
    }
