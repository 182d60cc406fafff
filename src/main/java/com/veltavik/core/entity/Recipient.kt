/*
 * Holds a recipient's contact details, each field optional. It is parcelled as four strings in the
 * order they are declared.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

data class Recipient(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
) : Parcelable {

    /**
     * createFromParcel reads by position, so reordering the writes here or the reads there would
     * put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so an absent field comes back as null.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused") // Used by Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<Recipient> = object : Parcelable.Creator<Recipient> {
                // There is no !! here, so a field written as null is read back as null instead of
                // throwing.
                override fun createFromParcel(parcel: Parcel): Recipient = Recipient(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
                override fun newArray(size: Int): Array<Recipient?> = arrayOfNulls(size)
            }
    }
}
