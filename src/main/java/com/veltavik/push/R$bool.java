/*
 * Holds int identifiers for boolean entries as constants.
 */
package com.veltavik.push;

public final class R$bool {
  private R$bool() {}

  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_config_actionMenuItemAllCaps = 2131034113;

  /**
   * Jumps from 2131034113 to 2131034121.
   */
  public static final int mtrl_btn_textappearance_all_caps = 2131034121;
}
