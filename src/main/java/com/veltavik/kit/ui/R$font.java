/*
 * Holds five consecutive font resource identifiers, 2131296256 to 2131296260 in decimal, that is
 * 0x7f090000 to 0x7f090004.
 */
package com.veltavik.kit.ui;

public final class R$font {
  public static final int inter = 2131296256;
  public static final int inter_bold = 2131296257;
  public static final int inter_extrabold = 2131296258;
  public static final int inter_regular = 2131296259;
  public static final int inter_semibold = 2131296260;

  private R$font() {}
}
