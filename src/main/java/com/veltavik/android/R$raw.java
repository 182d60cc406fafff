/*
 * Holds int IDs of raw resource files. Resources.openRawResource returns their unprocessed bytes
 * as an InputStream, which the caller must close.
 */
package com.veltavik.android;

public final class R$raw {
  public static final int hs_beacon_article = 0x7f120000;
  
  public static final int hs_beacon_lottie_article_rating_negative = 0x7f120001;
  
  public static final int hs_beacon_lottie_article_rating_positive = 0x7f120002;
  
  public static final int map_style = 0x7f120003;
  
  public static final int onboarding = 0x7f120004;
  
  private R$raw() {}
}
