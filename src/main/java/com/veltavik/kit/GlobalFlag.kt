/*
 * Process-wide switch, off by default, that any caller can read or set.
 */
package com.veltavik.kit

object GlobalFlag {
  var isEnabled: Boolean = false
}
