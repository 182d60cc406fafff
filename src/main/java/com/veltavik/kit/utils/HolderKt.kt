/*
 * Wraps any receiver, including null, in a ValueHolder.
 */
package com.veltavik.kit.utils

fun <T> T.wrap() = ValueHolder(this)
