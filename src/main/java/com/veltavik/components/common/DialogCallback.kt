package com.veltavik.components.common

import com.veltavik.components.CircuitDialog

/**
 * Callback that receives a [CircuitDialog].
 */
fun interface DialogCallback {

  /**
   * Apply the callback to the given dialog.
   */
  fun apply(dialog: CircuitDialog)

}
