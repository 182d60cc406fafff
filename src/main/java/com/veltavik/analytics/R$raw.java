/*
 * Holds three consecutive int constants, 2131886080 to 2131886082; the constructor's place among
 * them has no effect.
 */
package com.veltavik.analytics;

public final class R$raw
{
  public static final int hs_beacon_article = 2131886080;
  public static final int hs_beacon_lottie_article_rating_negative = 2131886081;
  
  private R$raw() {}
  
  public static final int hs_beacon_lottie_article_rating_positive = 2131886082;
}
