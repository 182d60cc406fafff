package com.veltavik.components

import com.google.android.material.bottomsheet.a

/**
 * Lets callers write dismiss() instead of b().n().
 */
fun a.dismiss() {
    b().n()
}
