/*
 * Converts map values, doubles and strings into typed or formatted forms.
 */
package com.veltavik.core.extensions

import android.net.Uri
import java.util.Locale

fun Map<String, Any?>.getDouble(key: String): Double? {
    return (this[key] as? Number)?.toDouble()
}

/**
 * Locale.ROOT keeps the dot separator; for example, 2.5 becomes 2.5000000000, then 2.5.
 */
fun Double.formatDecimal() = "%.10f".format(Locale.ROOT, this).trimEnd('0')

fun String.parseUri(): Uri? {
    return try {
        Uri.parse(this)
    } catch (e: Exception) {
        null
    }
}
