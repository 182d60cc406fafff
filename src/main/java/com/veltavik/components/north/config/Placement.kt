/*
 * One axis of a child's position: fixed offset, centred, or edge-pinned.
 */
package com.veltavik.components.north.config

sealed class Placement {
    data class Absolute(val value: Int) : Placement()
    object Center : Placement()
    data class Pinned(val type: PinnedType, val px: Int = 0) : Placement()
}
