/*
 * Enumerates channels a tracked action came through, each paired with a key string.
 */
package com.veltavik.analytics.tracking

enum class TrackedViaType(val key: String) {
  NOTIFICATION("Notification"),
  IN_APP("In app"),
  CHATHEAD("Chathead"),
  SWIPE("Swipe"),
  ;
}
