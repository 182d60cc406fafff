/*
 * Holds three compile-time int constants in a non-instantiable class, and the values jump from
 * 2131034113 to 2131034121.
 */
package com.veltavik.data;

public final class R$bool {

    private R$bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

    public static final int mtrl_btn_textappearance_all_caps = 2131034121;
}
