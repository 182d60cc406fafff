/*
 * Holds a route's lifecycle flags and their timestamps, and lets them pass between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads
 * them back in that same order, so the two must change together. Booleans travel as ints, and the
 * optimization state travels as its enum name.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant

data class RouteState(
  val started: Boolean,
  val startedAt: Instant?,
  val optimizedAt: Instant?,
  val completed: Boolean,
  val completedAt: Instant?,
  val distributed: Boolean,
  val distributedAt: Instant?,
  val optimization: OptimizationState,
  val optimizationErroredAt: Instant?,
  val optimizationAttemptedAt: Instant?,
): Parcelable {
  /**
   * Derived from optimization when the object is constructed and not written to the parcel, so
   * CREATOR rebuilds it through the constructor.
   */
  val optimized: Boolean = optimization == OptimizationState.OPTIMIZED
  val startedAndOptimized: Boolean = started && optimized

  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeInt(if (started) 1 else 0)
    writeSerializable(startedAt)
    writeSerializable(optimizedAt)
    writeInt(if (completed) 1 else 0)
    writeSerializable(completedAt)
    writeInt(if (distributed) 1 else 0)
    writeSerializable(distributedAt)
    writeString(optimization.name)
    writeSerializable(optimizationErroredAt)
    writeSerializable(optimizationAttemptedAt)
  }

  companion object {
    @JvmField
    val CREATOR = object: Parcelable.Creator<RouteState> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        // readString()!! throws if the optimization name is missing, and valueOf throws if the
        // name is not in OptimizationState.
        RouteState(
          started = readInt() != 0,
          startedAt = readSerializable() as Instant?,
          optimizedAt = readSerializable() as Instant?,
          completed = readInt() != 0,
          completedAt = readSerializable() as Instant?,
          distributed = readInt() != 0,
          distributedAt = readSerializable() as Instant?,
          optimization = readString()!!.let(OptimizationState::valueOf),
          optimizationErroredAt = readSerializable() as Instant?,
          optimizationAttemptedAt = readSerializable() as Instant?,
        )
      }

      override fun newArray(size: Int): Array<RouteState?> {
        return arrayOfNulls(size)
      }
    }
  }
}
