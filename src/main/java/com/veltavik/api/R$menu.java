/*
 * Holds two menu resource IDs, consecutive entries 1 and 2 under 0x7f0e.
 */
package com.veltavik.api;

public final class R$menu {
  public static final int hs_beacon_full_screen_image = 0x7f0e0001;
  public static final int hs_beacon_quit = 0x7f0e0002;

  private R$menu() {}
}
