/*
 * Three priority levels; their ordinals follow the order ASAP, HIGH, NORMAL.
 */
package com.veltavik.core.entity

enum class Priority {
    ASAP,
    HIGH,
    NORMAL
}
