/*
 * Fans out user attribute changes to every receiver in the injected set. setAttributes sends each
 * map entry as its own set call, and increments go out only through a protected method.
 */
package com.veltavik.kit.analytics.dispatch

open class AttributeDispatcher(
    private val receivers: Set<@JvmSuppressWildcards AttributeReceiver>,
) {
  protected fun notifySetAttribute(key: String, value: Any?) {
    receivers.forEach {
      it.setUserAttribute(key, value)
    }
  }

  fun setAttributes(data: Map<String, Any?>) {
    data.forEach {
      setAttribute(it.key, it.value)
    }
  }


  fun setAttribute(key: String, value: Any?) {
    notifySetAttribute(key, value)
  }

  protected fun notifyIncrementAttribute(key: String, amount: Int) {
    this.receivers.forEach {
      it.incrementUserAttribute(key, amount)
    }
  }
}
