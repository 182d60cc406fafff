/*
 * Single-method interface that turns a value of type S into type T.
 */
package com.veltavik.kit.features

fun interface Converter<S, T> {
    fun convert(value: S): T
}
