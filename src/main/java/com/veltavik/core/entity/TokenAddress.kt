/*
 * This is an Address that also carries a nullable token, with equality, hashing and Parcelable
 * support written by hand. writeToParcel and the creator must handle fields in the same order:
 * line1, line2, a 0/1 flag followed by the PlaceId when present, description, then token.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

class TokenAddress(
    override val line1: String,
    override val line2: String,
    override val placeId: PlaceId?,
    override val description: String?,
    val token: String?
) : Address(line1, line2, placeId, description) {
    /**
     * The other object must itself be a TokenAddress, and the token is compared as well.
     */
    override fun equals(other: Any?) = other is TokenAddress &&
        line1 == other.line1 &&
        line2 == other.line2 &&
        placeId == other.placeId &&
        description == other.description &&
        token == other.token

    /**
     * The same five fields as equals are combined with multiplier 31, and each null adds 0.
     */
    override fun hashCode(): Int {
        var result = line1.hashCode()
        result = 31 * result + line2.hashCode()
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TokenAddress(line1=$line1, line2=$line2, placeId=$placeId, description=$description, token=$token)"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(line1)
        out.writeString(line2)
        // The flag lets the reader tell an absent PlaceId apart from a written one.
        if (placeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            placeId.writeToParcel(out, flags)
        }
        out.writeString(description)
        out.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenAddress> = TokenAddressCreator()
    }

    private class TokenAddressCreator internal constructor() : Parcelable.Creator<TokenAddress> {
        override fun createFromParcel(parcel: Parcel): TokenAddress {
            // line1 and line2 are always written as non-null strings, so the assertions hold for
            // parcels from writeToParcel.
            return TokenAddress(
                parcel.readString()!!,
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> kotlinx.parcelize.parcelableCreator<PlaceId>().createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TokenAddress?> = arrayOfNulls(size)
    }
}
