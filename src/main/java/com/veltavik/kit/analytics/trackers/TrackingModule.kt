/*
 * Provider functions that supply the shared Amplitude client and expose the Amplitude trackers
 * under the kit's interfaces: the user tracker as Tracker, and one AmplitudeTracker as both
 * tracking listener and attribute receiver.
 */
package com.veltavik.kit.analytics.trackers

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.veltavik.kit.analytics.dispatch.AttributeReceiver
import com.veltavik.kit.analytics.tracking.event.TrackingListener
import com.veltavik.kit.features.Tracker

object TrackingModule {
  fun provideAmplitudeClient(): AmplitudeClient {
    return Amplitude.getInstance()
  }

  fun provideTracker(
      provider: AmplitudeUserTracker,
  ): Tracker {
    return provider
  }

  fun provideEventTracker(amplitudeTracker: AmplitudeTracker): TrackingListener {
    return amplitudeTracker
  }

  fun provideAttributeReceiver(amplitudeTracker: AmplitudeTracker): AttributeReceiver {
    return amplitudeTracker
  }
}
