/*
 * Lists four freshness levels as a plain enum with no attached behaviour.
 */
package com.veltavik.kit.repository

enum class Freshness {
    NOT_REQUIRED,
    LOCAL,
    SERVER_OR_FALLBACK,
    SERVER_OR_FAIL
}
