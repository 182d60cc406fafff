/*
 * Stores a view state in a Bundle under a key built from classId and reads it back, choosing the
 * Parcelable or Serializable form by the state's runtime type.
 */
package com.melvinia.common.mvi

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

internal class BundleViewStateSaver<S: Any>(
  classId: String
) : ViewStateSaver<S> {

  /**
   * For example, classId "Main" gives the key "MVI_SAVED_STATE_Main", which keeps states saved
   * under different ids apart.
   */
  private val key = "$KEY$classId"

  override fun save(bundle: Bundle, viewState: S) {
    // Parcelable is checked first, so a state that implements both interfaces is stored as
    // Parcelable.
    when (viewState) {
      is Parcelable -> {
        bundle.putParcelable(key, viewState)
      }
      is Serializable -> {
        bundle.putSerializable(key, viewState)
      }
      else -> {
        throw IllegalStateException(
          "put() called with a non Serializable ViewState"
        )
      }
    }
  }

  override fun restore(bundle: Bundle): S? {
    // A missing key, or a value of neither type, yields null; the cast to S is unchecked.
    return when (val state = bundle.get(key)) {
      is Parcelable -> state as S
      is Serializable -> state as S
      else -> null
    }
  }

  private companion object {
    const val KEY = "MVI_SAVED_STATE_"
  }
}
