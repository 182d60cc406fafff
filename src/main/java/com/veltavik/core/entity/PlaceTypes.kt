/*
 * Defines the kinds of place a value can be, as a sealed hierarchy that can be sent through
 * Android Parcels. Five kinds carry no data and are singletons. Each of them writes one marker int
 * and, when read back, consumes that int and returns the same object, so identity checks still
 * hold after a round trip. UnknownType carries a raw key string, and that string is its whole
 * payload. Each concrete kind has its own CREATOR because Android looks up the creator on the
 * concrete class written to the parcel.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The type of a place. The types without data are singletons, [UnknownType] carries a raw key.
 * Implements [Parcelable] so the types can be parcelled.
 */
sealed class PlaceTypes : Parcelable {

    object Establishment : PlaceTypes() {
        /**
         * Returns 0 because the payload holds no file descriptors.
         */
        override fun describeContents() = 0
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1) // Writing a non-zero value to identify creation of object
        }

        /**
         * Private, so the platform reaches it only through the CREATOR field below.
         */
        private class EstablishmentCreator : Parcelable.Creator<Establishment> {
            override fun createFromParcel(p0: Parcel): Establishment {
                // This must read exactly the one int that writeToParcel wrote; otherwise any value
                // parcelled after this one is read from the wrong position.
                p0.readInt() // Reading the object
                return Establishment // Return an instance of the singleton object
            }

            override fun newArray(p0: Int): Array<Establishment?> {
                // Every slot starts as null, at the size the caller asked for.
                return arrayOfNulls(p0)
            }
        }

        @Suppress("unused") // Used by Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<Establishment> = EstablishmentCreator()
    }

    object Route : PlaceTypes() {
        override fun describeContents() = 0
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        private class RouteCreator : Parcelable.Creator<Route> {
            override fun createFromParcel(p0: Parcel): Route {
                // Consumes the marker int, keeping later reads aligned, the same way Establishment
                // does.
                p0.readInt()
                return Route
            }

            override fun newArray(p0: Int): Array<Route?> {
                return arrayOfNulls(p0)
            }
        }

        @Suppress("unused") // Used by Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<Route> = RouteCreator()
    }

    object StreetAddress : PlaceTypes() {
        override fun describeContents() = 0
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        private class StreetAddressCreator : Parcelable.Creator<StreetAddress> {
            override fun createFromParcel(p0: Parcel): StreetAddress {
                p0.readInt()
                // Returns the singleton itself, so a value read back is identical (===) to
                // StreetAddress.
                return StreetAddress
            }

            override fun newArray(p0: Int): Array<StreetAddress?> {
                return arrayOfNulls(p0)
            }
        }

        @Suppress("unused") // Used by Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<StreetAddress> = StreetAddressCreator()
    }

    object Premise : PlaceTypes() {
        override fun describeContents() = 0
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        private class PremiseCreator : Parcelable.Creator<Premise> {
            override fun createFromParcel(p0: Parcel): Premise {
                p0.readInt()
                return Premise
            }

            override fun newArray(p0: Int): Array<Premise?> {
                return arrayOfNulls(p0)
            }
        }

        @Suppress("unused") // Used by Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<Premise> = PremiseCreator()
    }

    object Subpremise : PlaceTypes() {
        override fun describeContents() = 0
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }

        private class SubpremiseCreator : Parcelable.Creator<Subpremise> {
            override fun createFromParcel(p0: Parcel): Subpremise {
                p0.readInt()
                // Like every singleton kind, Subpremise keeps its write and read steps paired at
                // one int each.
                return Subpremise
            }

            override fun newArray(p0: Int): Array<Subpremise?> {
                return arrayOfNulls(p0)
            }
        }

        @Suppress("unused") // Used by Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<Subpremise> = SubpremiseCreator()
    }

    /**
     * Being a data class, two UnknownType values with the same key are equal, even though reading
     * one back creates a new instance.
     */
    data class UnknownType(val key: String) : PlaceTypes() {
        override fun describeContents() = 0
        override fun writeToParcel(p0: Parcel, p1: Int) {
            // No marker int is written here; the key string alone makes up the payload.
            p0.writeString(key)
        }

        private class UnknownTypeCreator : Parcelable.Creator<UnknownType> {
            override fun createFromParcel(p0: Parcel): UnknownType {
                // The key is never null when written, so a null here throws NullPointerException
                // through !!.
                return UnknownType(key = p0.readString()!!)
            }

            override fun newArray(p0: Int): Array<UnknownType?> {
                return arrayOfNulls(p0)
            }
        }

        /**
         * Unlike the objects above, a class needs a companion to expose a static CREATOR.
         */
        companion object {
            @Suppress("unused") // Used by Parcelable
            @JvmField
            val CREATOR: Parcelable.Creator<UnknownType> = UnknownTypeCreator()
        }
    }
}
