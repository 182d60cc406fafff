/*
 * Holds one flag, useStopsForImport, which stays false unless set.
 */
package com.veltavik.core.entity

data class FeatureFlags(
  val useStopsForImport: Boolean = false,
)
