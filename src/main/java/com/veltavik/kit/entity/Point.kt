package com.veltavik.kit.entity

import android.os.Parcel
import android.os.Parcelable
import com.veltavik.kit.utils.MiscUtils

/**
 * Describes a point on Earth by its [latitude] and [longitude].
 * Two points are equal when both coordinates are approximately equal.
 */
public data class Point(val latitude: Double, val longitude: Double) : Parcelable {
  override fun equals(other: Any?): Boolean {
    if (other !is Point) return false
    if (!MiscUtils.isApproximatelyEqual(latitude, other.latitude)) return false
    if (!MiscUtils.isApproximatelyEqual(longitude, other.longitude)) return false
    return true
  }

  override fun hashCode(): Int {
    // Approximately equal points must share a hash code, so the coordinates are not hashed.
    return 0
  }

  /**
   * No file descriptors are written, so no flags are needed.
   */
  override fun describeContents(): Int = 0

  /**
   * The write order (latitude, then longitude) must match the read order in createFromParcel, or
   * the coordinates come back swapped.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeDouble(latitude)
    dest.writeDouble(longitude)
  }

  public class Creator : Parcelable.Creator<Point> {
    override fun createFromParcel(parcel: Parcel): Point {
      return Point(latitude = parcel.readDouble(), longitude = parcel.readDouble())
    }

    override fun newArray(size: Int): Array<Point?> {
      return arrayOfNulls(size)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<Point> = Creator()
  }
}
