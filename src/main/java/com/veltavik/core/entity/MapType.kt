/*
 * Map display types the app can choose among.
 */
package com.veltavik.core.entity

enum class MapType { DEFAULT, SATELLITE, HYBIRD }
