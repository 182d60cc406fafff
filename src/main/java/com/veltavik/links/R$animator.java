/*
 * Holds int identifiers for animator resources as compile-time constants with no state or
 * behavior. Every value starts with 0x7f02, so none can equal an animation id, which starts with
 * 0x7f01.
 */
package com.veltavik.links;

public final class R$animator {
    public static final int design_appbar_state_list_animator = 0x7f020002;
    public static final int design_fab_hide_motion_spec = 0x7f020003;
    public static final int design_fab_show_motion_spec = 0x7f020004;
    public static final int fragment_close_enter = 0x7f020005;
    public static final int fragment_close_exit = 0x7f020006;
    public static final int fragment_fade_enter = 0x7f020007;
    public static final int fragment_fade_exit = 0x7f020008;
    public static final int fragment_open_enter = 0x7f020009;
    public static final int fragment_open_exit = 0x7f02000a;
    /**
     * Values follow the names' alphabetical order without being consecutive: fragment_open_exit is
     * 0x7f02000a and this entry is 0x7f02000f.
     */
    public static final int mtrl_btn_state_list_anim = 0x7f02000f;
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020010;
    public static final int mtrl_card_state_list_anim = 0x7f020011;
    public static final int mtrl_chip_state_list_anim = 0x7f020012;
    public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f020013;
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020014;
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f020015;
    public static final int mtrl_extended_fab_state_list_animator = 0x7f020016;
    public static final int mtrl_fab_hide_motion_spec = 0x7f020017;
    public static final int mtrl_fab_show_motion_spec = 0x7f020018;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020019;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02001a;

    /**
     * Private constructor, so the class cannot be instantiated.
     */
    private R$animator() {
    }
}
