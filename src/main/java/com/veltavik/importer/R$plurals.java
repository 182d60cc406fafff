package com.veltavik.importer;

/**
 * Each id names a quantity string. The count passed to Resources.getQuantityString picks the form,
 * so 1 and 5 can read differently.
 */
public final class R$plurals {
  public static final int count_miles = 2131820544;

  public static final int count_mins = 2131820545;

  public static final int count_mins_long = 2131820546;

  public static final int count_secs_long = 2131820547;

  public static final int count_stops = 2131820548;

  public static final int count_stops_remaining = 2131820549;

  public static final int mtrl_badge_content_description = 2131820550;

  private R$plurals() {}
}
