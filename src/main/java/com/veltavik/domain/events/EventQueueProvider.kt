/*
 * Builds a new EventQueue for DomainUtils on each call.
 */
package com.veltavik.domain.events

import com.veltavik.domain.utils.DomainUtils
import com.veltavik.kit.EventQueue

object EventQueueProvider {
  fun createEventQueue(): EventQueue<DomainUtils> {
    return EventQueue()
  }
}
