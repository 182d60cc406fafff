/*
 * Holds one int array-resource constant in a class that cannot be instantiated.
 */
package com.veltavik.api;

public final class R$array {
    /**
     * Input languages keys.
     */
    public static final int inputLanguagesKeys = 0x7f030000;

    /**
     * The private constructor blocks instances.
     */
    private R$array() {
    }
}
