/*
 * Priority checks on a settings value that may be null; a null value counts as not forced.
 */
package com.veltavik.core.entity

fun <T> Settings.Value<T>?.isNotForced() = !isForced

val <T> Settings.Value<T>?.isForced: Boolean
    get() = this != null && priority == Settings.Priority.FORCED
