/*
 * Carries a stop, a success flag and a tracked-via value between screens as a Parcelable, writing
 * the three fields in a fixed order that the creator reads back.
 */
package com.veltavik.ui.delivery

import android.os.Parcel
import android.os.Parcelable
import com.veltavik.analytics.tracking.TrackedViaType
import com.veltavik.core.entity.StopId

data class DeliveryArgs(
  val stop: StopId,
  val success: Boolean,
  val via: TrackedViaType,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(stop, flags)
    parcel.writeInt(if (success) 1 else 0)
    parcel.writeString(via.name)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DeliveryArgs> {
      // Reads fields in the same order they were written: the flag comes back as readInt() != 0,
      // and via is rebuilt from its enum name, so that name must match a TrackedViaType constant.
      override fun createFromParcel(parcel: Parcel) = DeliveryArgs(
        parcel.readParcelable<StopId>(DeliveryArgs::class.java.classLoader)!!,
        parcel.readInt() != 0,
        enumValueOf(parcel.readString()!!)
      )

      override fun newArray(size: Int) = arrayOfNulls<DeliveryArgs>(size)
    }
  }
}
