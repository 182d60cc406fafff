/*
 * Contract for sinks that set or increment user attributes by key.
 */
package com.veltavik.kit.analytics.dispatch

interface AttributeReceiver {
  fun setUserAttribute(key: String, value: Any?)
  fun incrementUserAttribute(key: String, amount: Int)
}
