/*
 * Holds seven int constants named for plurals, running 2131820544 through 2131820550 with no gaps,
 * in a final class that other classes cannot instantiate.
 */
package com.veltavik.analytics;

public final class R$plurals
{
  public static final int count_miles = 2131820544;
  
  public static final int count_mins = 2131820545;
  public static final int count_mins_long = 2131820546;
  public static final int count_secs_long = 2131820547;
  public static final int count_stops = 2131820548;
  public static final int count_stops_remaining = 2131820549;
  public static final int mtrl_badge_content_description = 2131820550;
  
  private R$plurals() {}
}
