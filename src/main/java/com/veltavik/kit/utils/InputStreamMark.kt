/*
 * Runs block between mark and reset, so the stream rereads from the same point afterwards. reset
 * is skipped if block throws.
 */
package com.veltavik.kit.utils

import java.io.InputStream

fun <T> InputStream.withMark(readLimit: Int = Int.MAX_VALUE, block: InputStream.() -> T) : T {
    mark(readLimit)
    val r = block(this)
    reset()
    return r
}
