package com.veltavik.android.work

import android.net.Uri
import androidx.work.Data
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId

/**
 * Reads [StopId] if it exists from [key].
 */
fun Data.readStopId(key: String): StopId? {
    // The layout is [stop id, route id, team id or null], as written by putStopId, and needs at
    // least two elements.
    val stringArray = getStringArray(key)
    if (stringArray != null) {
        val id = stringArray[0]
        val routeId = stringArray[1]
        // A missing or null third element means a personal route.
        val teamId = stringArray.getOrNull(2)
        return if (teamId == null) {
            StopId(id, RouteId.createRoute(routeId = routeId))
        } else {
            StopId(id, RouteId.createTeamRoute(routeId = routeId, teamId = teamId))
        }
    }
    return null
}

/**
 * Reads [Uri] if it exists from [key].
 */
fun Data.readUri(key: String): Uri? {
    return try {
        // Uri.parse throws on a missing key; that is caught and returned as null.
        Uri.parse(getString(key))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Puts the name of [value] at [key].
 */
inline fun <reified T : Enum<T>> Data.Builder.putEnum(key: String, value: T): Data.Builder {
    putString(key, value.name)
    return this
}

/**
 * Puts [stopId] at [key].
 *
 * Only the ids and team id (if it exists) will be stored.
 */
fun Data.Builder.putStopId(key: String, stopId: StopId): Data.Builder {
    val routeCollection = stopId.routeId.collection
    // The third element is null for non-team routes.
    val stringArray = arrayOf(
        stopId.id,
        stopId.routeId.id,
        (routeCollection as? RouteCollection.Team)?.teamId
    )
    putStringArray(key, stringArray)
    return this
}

/**
 * Puts [uri] at [key].
 */
fun Data.Builder.putUri(key: String, uri: Uri): Data.Builder {
    putString(key, uri.toString())
    return this
}
