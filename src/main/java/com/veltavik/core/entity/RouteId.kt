/*
 * Identifies a route by its id together with the RouteCollection it belongs to. It has a factory
 * for each collection kind and a parcel format that nests the collection.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

data class RouteId(
    val id: String,
    val collection: RouteCollection,
) : Parcelable {
    /**
     * True only for a Team collection; Default and SharedUser give false.
     */
    val isTeam: Boolean
        get() = (collection is RouteCollection.Team)

    override fun describeContents() = 0

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(id)
        // writeParcelable records the collection's concrete class before its data, so the reader
        // can pick the CREATOR of Default, SharedUser or Team.
        p0.writeParcelable(collection, p1)
    }

    private class RouteIdCreator : Parcelable.Creator<RouteId> {
        /**
         * Reads in the same order the fields were written; a null id or collection throws through
         * !!.
         */
        override fun createFromParcel(p0: Parcel): RouteId = RouteId(
            id = p0.readString()!!, // Reading the id
            collection = p0.readParcelable(RouteId::class.java.classLoader)!!, // Reading the RouteCollection
        )

        override fun newArray(p0: Int): Array<RouteId?> = arrayOfNulls(p0)
    }

    companion object {
        val empty = RouteId("", RouteCollection.Default)

        fun createRoute(routeId: String): RouteId {
            return RouteId(routeId, RouteCollection.Default)
        }

        /**
         * The user id comes first and the route id second.
         */
        fun createSharedRoute(userId: String, routeId: String): RouteId {
            return RouteId(routeId, RouteCollection.SharedUser(userId))
        }

        /**
         * The route id comes first and the team id second, the reverse of the order in
         * createSharedRoute.
         */
        fun createTeamRoute(routeId: String, teamId: String): RouteId {
            return RouteId(routeId, RouteCollection.Team(teamId))
        }

        @Suppress("unused") // Used by Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<RouteId> = RouteIdCreator()
    }
}
