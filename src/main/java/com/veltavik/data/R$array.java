/*
 * Holds one compile-time int constant in a non-instantiable class.
 */
package com.veltavik.data;

public final class R$array {

    public static final int inputLanguagesKeys = 2130903040;

    private R$array() {
    }
}
