/*
 * Holds the single array resource id, a constant starting 0x7f03.
 */
package com.veltavik.links;

public final class R$array {
    public static final int inputLanguagesKeys = 0x7f030000;

    private R$array() {
    }
}
