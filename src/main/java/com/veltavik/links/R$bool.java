/*
 * Holds int ids of boolean resources as constants starting with 0x7f05; the private constructor
 * blocks instantiation.
 */
package com.veltavik.links;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050009;

    private R$bool() {
    }
}
