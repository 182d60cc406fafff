/*
 * Holds five raw resource ids in name order, contiguous from 2131886080 (0x7f120000) through
 * 2131886084, with entry numbering starting at 0.
 */
package com.veltavik.components;

public final class R$raw {
  public static final int hs_beacon_article = 2131886080;

  public static final int hs_beacon_lottie_article_rating_negative = 2131886081;

  public static final int hs_beacon_lottie_article_rating_positive = 2131886082;

  public static final int map_style = 2131886083;

  public static final int onboarding = 2131886084;

  private R$raw() {
  }
}
