/*
 * Single-method interface that turns a T back into an S.
 */
package com.veltavik.kit.features

fun interface ReverseConverter<S, T> {
    fun reverse(value: T): S
}
