/*
 * Which road side is accepted: any, right only, or left only.
 */
package com.veltavik.core.entity

enum class RoadSide {
    ANY,
    RIGHT_ONLY,
    LEFT_ONLY
}
