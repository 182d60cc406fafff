/*
 * Lists tutorial playback states. Each state converts into a one-entry map under the key State.
 */
package com.veltavik.analytics.tracking

enum class ExitedTutorialScreenState(private val key: String) {
  NOT_PLAYED("Not played"),
  PLAYING("Playing"),
  FINISHED_PLAYING("Finished playing"),
  ;

  fun toTrackingParams(): Map<String, String> =
    mapOf("State" to key)
}
