/*
 * Supplies a processor from a companion factory, where each call constructs a new instance.
 */
package com.veltavik.analytics.chat.melvinia

import com.melvinia.beacon.ui.a

public abstract class BeaconProcessorProvider {

    public companion object ProcessorFactory {
        public fun createProcessor(): a {
            return a()
        }
    }
}
