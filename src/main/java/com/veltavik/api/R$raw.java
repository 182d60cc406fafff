/*
 * Holds three raw resource IDs under prefix 0x7f12, entries 0 to 2, which can be read through
 * Resources.openRawResource.
 */
package com.veltavik.api;

public final class R$raw {
  public static final int hs_beacon_article = 0x7f120000;
  public static final int hs_beacon_lottie_article_rating_negative = 0x7f120001;
  public static final int hs_beacon_lottie_article_rating_positive = 0x7f120002;

  private R$raw() {}
}
