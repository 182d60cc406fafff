/*
 * Contract for recording events under a category with optional fields, plus a flush call.
 */
package com.veltavik.kit.features

interface Tracker {
    fun track(
        category: String,
        event: String?,
        name: String?,
        id: String?,
    )

    fun flush()
}
