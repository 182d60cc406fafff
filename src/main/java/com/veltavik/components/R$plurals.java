/*
 * Holds seven plurals resource ids starting at 2131820544, which is 0x7f110000, so entry numbering
 * begins at 0 here, unlike in R$layout and R$menu.
 */
package com.veltavik.components;

public final class R$plurals {
  public static final int count_miles = 2131820544;

  public static final int count_mins = 2131820545;

  public static final int count_mins_long = 2131820546;

  public static final int count_secs_long = 2131820547;

  public static final int count_stops = 2131820548;

  public static final int count_stops_remaining = 2131820549;

  public static final int mtrl_badge_content_description = 2131820550;

  private R$plurals() {
  }
}
