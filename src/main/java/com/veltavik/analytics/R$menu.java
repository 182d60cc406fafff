/*
 * Holds two int menu-ID constants in a final class other classes cannot instantiate.
 */
package com.veltavik.analytics;

public final class R$menu
{
  public static final int hs_beacon_full_screen_image = 2131623937;
  public static final int hs_beacon_quit = 2131623938;
  
  private R$menu() {}
}
