/*
 * Identifies a stop by a string id within a RouteId and can be sent as a Parcelable. The parcel
 * holds the id first and then the RouteId written by its own writeToParcel, and CREATOR reads them
 * back in that order.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

data class StopId(
  val id: String,
  val routeId: RouteId,
) : Parcelable {

  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeString(id)
    routeId.writeToParcel(this, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<StopId> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        StopId(
          id = readString()!!,
          routeId = RouteId.CREATOR.createFromParcel(parcel),
        )
      }
      override fun newArray(size: Int): Array<StopId?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * A shared instance built on RouteId.empty.
     */
    val empty = StopId(
      id = "",
      routeId = RouteId.empty,
    )
  }
}
