package com.veltavik.importer;

/**
 * Ids for files stored as-is, read through Resources.openRawResource as an InputStream.
 */
public final class R$raw {
  public static final int hs_beacon_article = 2131886080;

  public static final int hs_beacon_lottie_article_rating_negative = 2131886081;

  public static final int hs_beacon_lottie_article_rating_positive = 2131886082;

  public static final int map_style = 2131886083;

  public static final int onboarding = 2131886084;

  private R$raw() {}
}
