package com.veltavik.importer;

/**
 * Ids for menu resources, of the kind MenuInflater.inflate takes.
 */
public final class R$menu {
  public static final int hs_beacon_full_screen_image = 2131623937;

  public static final int hs_beacon_quit = 2131623938;

  /**
   * Never instantiated; the class only holds constants.
   */
  private R$menu() {}
}
