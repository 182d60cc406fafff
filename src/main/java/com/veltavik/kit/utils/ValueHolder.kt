/*
 * Immutable one-value box; out variance allows covariant use.
 */
package com.veltavik.kit.utils

class ValueHolder<out T>(val value: T)
