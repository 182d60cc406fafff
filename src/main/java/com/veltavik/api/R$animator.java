package com.veltavik.api;

/**
 * Holds animator resource IDs, all of type 0x02 under package 0x7f, as in 0x7f020002. The entries
 * are not contiguous (0x7f02000a jumps to 0x7f02000f), so refer to each one by name. As
 * compile-time constants they are inlined into callers, which must be recompiled when a value
 * changes.
 */
public final class R$animator {
    /**
     * Design appbar state list animator.
     */
    public static final int design_appbar_state_list_animator = 0x7f020002;
    /**
     * Design fab hide motion spec.
     */
    public static final int design_fab_hide_motion_spec = 0x7f020003;
    /**
     * Design fab show motion spec.
     */
    public static final int design_fab_show_motion_spec = 0x7f020004;
    /**
     * Fragment close enter.
     */
    public static final int fragment_close_enter = 0x7f020005;
    /**
     * Fragment close exit.
     */
    public static final int fragment_close_exit = 0x7f020006;
    /**
     * Fragment fade enter.
     */
    public static final int fragment_fade_enter = 0x7f020007;
    /**
     * Fragment fade exit.
     */
    public static final int fragment_fade_exit = 0x7f020008;
    /**
     * Fragment open enter.
     */
    public static final int fragment_open_enter = 0x7f020009;
    /**
     * Fragment open exit.
     */
    public static final int fragment_open_exit = 0x7f02000a;
    /**
     * Mtrl btn state list anim.
     */
    public static final int mtrl_btn_state_list_anim = 0x7f02000f;
    /**
     * Mtrl btn unelevated state list anim.
     */
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020010;
    /**
     * Mtrl card state list anim.
     */
    public static final int mtrl_card_state_list_anim = 0x7f020011;
    /**
     * Mtrl chip state list anim.
     */
    public static final int mtrl_chip_state_list_anim = 0x7f020012;
    /**
     * Mtrl extended fab change size motion spec.
     */
    public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f020013;
    /**
     * Mtrl extended fab hide motion spec.
     */
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020014;
    /**
     * Mtrl extended fab show motion spec.
     */
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f020015;
    /**
     * Mtrl extended fab state list animator.
     */
    public static final int mtrl_extended_fab_state_list_animator = 0x7f020016;
    /**
     * Mtrl fab hide motion spec.
     */
    public static final int mtrl_fab_hide_motion_spec = 0x7f020017;
    /**
     * Mtrl fab show motion spec.
     */
    public static final int mtrl_fab_show_motion_spec = 0x7f020018;
    /**
     * Mtrl fab transformation sheet collapse spec.
     */
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020019;
    /**
     * Mtrl fab transformation sheet expand spec.
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02001a;

    /**
     * Private so the class cannot be instantiated, since it only carries static constants.
     */
    private R$animator() {
    }
}
