/*
 * Keeps MotionLayout progress across state saving by wrapping the superclass state in a SavedState
 * that also carries the progress float.
 */
package com.veltavik.kit.ui.layouts

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * [MotionLayout] extension that saves and restores state.
 */
open class StatefulMotionLayout(
  context: Context,
  attrs: AttributeSet?,
) : MotionLayout(context, attrs) {
  override fun onRestoreInstanceState(state: Parcelable?) {
    // State of any other type passes to super unchanged.
    if (state is SavedState) {
      // Progress is applied before super restores the wrapped inner state.
      setProgress(state.progress)
      super.onRestoreInstanceState(state.superState)
    } else super.onRestoreInstanceState(state)
  }

  override fun onSaveInstanceState(): Parcelable {
    return SavedState(progress, super.onSaveInstanceState())
  }

  class SavedState : View.BaseSavedState {
    val progress: Float

    constructor(progress: Float, source: Parcelable?) : super(source) {
      this.progress = progress
    }

    constructor(superState: Parcel) : super(superState) {
      // Reads in the same order writeToParcel writes: base fields first, then the progress float.
      progress = superState.readFloat()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeFloat(progress)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SavedState> =
        object : Parcelable.Creator<SavedState> {
          override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
          override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
        }
    }
  }
}
