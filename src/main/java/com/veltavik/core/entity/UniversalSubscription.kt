/*
 * Subscription record written to and read from an Android Parcel by hand. writeToParcel and
 * createFromParcel must keep the same order: instant, presence flag with optional state name, then
 * token.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant

data class UniversalSubscription(
  val validUntil: Instant,
  val state: UniversalSubscriptionState?,
  val token: String?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(validUntil)
    // A 1 or 0 marker tells the reader whether a name follows. For example, PAID writes 1 then
    // "PAID", while null writes only 0.
    if (state != null) {
      dest.writeInt(1)
      dest.writeString(state.name)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(token)
  }

  companion object CREATOR : Parcelable.Creator<UniversalSubscription> {
    override fun createFromParcel(parcel: Parcel): UniversalSubscription {
      return UniversalSubscription(
        validUntil = parcel.readSerializable() as Instant,
        state = if (parcel.readInt() == 0) null else UniversalSubscriptionState.valueOf(parcel.readString()!!),
        token = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<UniversalSubscription?> {
      return arrayOfNulls(size)
    }
  }
}
