/*
 * Which parent edge a pinned placement counts its offset from.
 */
package com.veltavik.components.north.config

enum class PinnedType {
    TO_START, TO_END
}
