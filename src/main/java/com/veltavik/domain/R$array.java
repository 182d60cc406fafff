/*
 * Holds one array resource identifier, checked by lint through @ArrayRes.
 */
package com.veltavik.domain;

import androidx.annotation.ArrayRes;

public final class R$array {
        @ArrayRes
        public static final int inputLanguagesKeys = 0x7f030000;

        private R$array() {}
    }
