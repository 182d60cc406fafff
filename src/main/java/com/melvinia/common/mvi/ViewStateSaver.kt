package com.melvinia.common.mvi

import android.os.Bundle

/**
 * Saves a view state into a Bundle and reads it back (null when none is stored).
 */
interface ViewStateSaver<S : Any> {
  fun save(bundle: Bundle, viewState: S)
  fun restore(bundle: Bundle): S?
}
