/*
 * Names two reasons for a skip: an impossible time window or impossible navigation.
 */
package com.veltavik.core.entity

enum class SkippedReason {
  IMPOSSIBLE_TIME_WINDOW,
  IMPOSSIBLE_NAVIGATION,
}
