/*
 * Holds the single int identifier for an array entry.
 */
package com.veltavik.push;

public final class R$array {
  private R$array() {}

  public static final int inputLanguagesKeys = 2130903040;
}
