/*
 * Role values; DRIVER is the only constant declared.
 */
package com.veltavik.core.entity

enum class Role {
    DRIVER
}
