/*
 * Text that ignores the Context and returns a fixed string.
 */
package com.veltavik.kit.text

import android.content.Context

internal data class LiteralStringHolder(private val value: String) : Text {
    override fun resolve(context: Context): String = value
}
