package com.veltavik.api;

/**
 * Boolean resource IDs of type 0x05. Entries skip from 0x0001 to 0x0009.
 */
public final class R$bool {
    /**
     * Abc action bar embed tabs.
     */
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    /**
     * Abc config action menu item all caps.
     */
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    /**
     * Mtrl btn textappearance all caps.
     */
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050009;

    private R$bool() {
    }
}
