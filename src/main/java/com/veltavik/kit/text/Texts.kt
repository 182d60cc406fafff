/*
 * Factory functions that keep the internal Text implementations hidden from callers.
 */
package com.veltavik.kit.text

import androidx.annotation.StringRes

object Texts {
fun fromResource(@StringRes resId: Int): Text = ResourceStringHolder(resId)

fun fromLiteral(value: String): Text = LiteralStringHolder(value)
}
