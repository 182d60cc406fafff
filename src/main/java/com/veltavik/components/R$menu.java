/*
 * Holds two menu resource ids, 2131623937 and 2131623938, which are 0x7f0e0001 and 0x7f0e0002.
 */
package com.veltavik.components;

public final class R$menu {
  public static final int hs_beacon_full_screen_image = 2131623937;

  public static final int hs_beacon_quit = 2131623938;

  private R$menu() {
  }
}
