/*
 * Follows the same pattern of a non-instantiable holder of literal-initialized int constants,
 * which are inlined into callers at compile time. Its numbers form a separate range from those in
 * R$anim, starting at 2130837506 and mostly rising by one.
 */
package com.veltavik.data;

public final class R$animator {

    /**
     * The private constructor keeps this class from ever being instantiated.
     */
    private R$animator() {
    }

    public static final int design_appbar_state_list_animator = 2130837506;

    public static final int design_fab_hide_motion_spec = 2130837507;

    public static final int design_fab_show_motion_spec = 2130837508;

    public static final int fragment_close_enter = 2130837509;

    public static final int fragment_close_exit = 2130837510;

    public static final int fragment_fade_enter = 2130837511;

    public static final int fragment_fade_exit = 2130837512;

    public static final int fragment_open_enter = 2130837513;

    public static final int fragment_open_exit = 2130837514;

    /**
     * Gap: 2130837514 jumps to 2130837519 here, skipping four numbers; from here to the end each
     * value rises by one, ending at 2130837530.
     */
    public static final int mtrl_btn_state_list_anim = 2130837519;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837520;

    public static final int mtrl_card_state_list_anim = 2130837521;

    public static final int mtrl_chip_state_list_anim = 2130837522;

    public static final int mtrl_extended_fab_change_size_motion_spec = 2130837523;

    public static final int mtrl_extended_fab_hide_motion_spec = 2130837524;

    public static final int mtrl_extended_fab_show_motion_spec = 2130837525;

    public static final int mtrl_extended_fab_state_list_animator = 2130837526;

    public static final int mtrl_fab_hide_motion_spec = 2130837527;

    public static final int mtrl_fab_show_motion_spec = 2130837528;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837529;

    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837530;
}
