/*
 * Holds plural resource IDs under type prefix 0x7f11, indexed 0 through 6 without gaps. Android's
 * getQuantityString takes one of them together with a count and picks the matching wording.
 */
package com.veltavik.api;

public final class R$plurals {
  public static final int count_miles = 0x7f110000;
  public static final int count_mins = 0x7f110001;
  public static final int count_mins_long = 0x7f110002;
  public static final int count_secs_long = 0x7f110003;
  public static final int count_stops = 0x7f110004;
  public static final int count_stops_remaining = 0x7f110005;
  public static final int mtrl_badge_content_description = 0x7f110006;

  private R$plurals() {}
}
