package com.melvinia.beacon.common.util

/**
 * Turns a `when` statement into an expression, so the compiler checks that every case is covered.
 */
internal val <T> T.exhaustive: T
    get() = this
