package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Which collection a route belongs to. Each variant parcels itself and must read back exactly what
 * it wrote.
 */
sealed class RouteCollection : Parcelable {
    /** Belongs to the currently logged in user. */
    object Default : RouteCollection() {
        override fun describeContents() = 0
        /**
         * Default carries no data. The int only marks its place and is discarded on read.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1) // Writing a non-zero value to identify creation of object
        }

        private class DefaultCreator : Parcelable.Creator<Default> {
            /**
             * Returning the singleton, not a new object, keeps `== Default` true after
             * unparcelling.
             */
            override fun createFromParcel(p0: Parcel): Default {
                p0.readInt() // Reading the object
                return Default // Return an instance of the singleton object
            }

            override fun newArray(p0: Int): Array<Default?> {
                return arrayOfNulls(p0)
            }
        }

        @Suppress("unused") // Used by Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<Default> = DefaultCreator()
    }

    /** Owned by another user but has been shared with us. */
    data class SharedUser(val userId: String) : RouteCollection() {
        override fun describeContents() = 0
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(userId)
        }

        private class SharedUserCreator : Parcelable.Creator<SharedUser> {
            override fun createFromParcel(p0: Parcel): SharedUser {
                // userId is non-null, so a string is always written. The !! throws only on a
                // parcel not written here.
                return SharedUser(userId = p0.readString()!!)
            }

            override fun newArray(p0: Int): Array<SharedUser?> {
                return arrayOfNulls(p0)
            }
        }

        companion object {
            @Suppress("unused") // Used by Parcelable
            @JvmField
            val CREATOR: Parcelable.Creator<SharedUser> = SharedUserCreator()
        }
    }

    /** Owned by a team but has been shared with us. */
    data class Team(val teamId: String) : RouteCollection() {
        override fun describeContents() = 0
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(teamId)
        }

        private class TeamCreator : Parcelable.Creator<Team> {
            override fun createFromParcel(p0: Parcel): Team {
                // Same non-null rule as SharedUser: the !! fails only if the parcel lacks a team
                // id.
                return Team(teamId = p0.readString()!!)
            }

            override fun newArray(p0: Int): Array<Team?> {
                return arrayOfNulls(p0)
            }
        }

        companion object {
            @Suppress("unused") // Used by Parcelable
            @JvmField
            val CREATOR: Parcelable.Creator<Team> = TeamCreator()
        }
    }
}
