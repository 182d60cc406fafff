package com.veltavik.kit.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.veltavik.kit.entity.Point
import com.veltavik.kit.utils.PointBounds
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Creates a Bundle from a set of key-value pairs.
 * Supported types are Int, Long, String, Boolean, and Parcelable.
 *
 * @param keyValues Variable number of key-value pairs to be added to the Bundle.
 * @return A Bundle containing the given key-value pairs.
 * @throws RuntimeException If an invalid type is provided.
 */
fun toBundle(vararg keyValues: Pair<String, Any?>): Bundle = Bundle().apply {
    // A null value, or any type other than the five listed, throws; to mean "absent", leave the
    // pair out. A repeated key keeps the last value. An Int is stored as an Int, so read it with
    // getInt, not getLong. No pairs give an empty Bundle.
    keyValues.forEach { (key, value) ->
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Parcelable -> putParcelable(key, value)
            else -> throw RuntimeException("Invalid bundle arg type")
        }
    }
}

/**
 * Extension function of [Context]
 * Checks if the permission is granted.
 *
 * @param permissions - list of permissions that should be granted.
 * @return True if all permissions are granted, False if at least one is not granted.
 */
fun Context.hasPermission(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Extension function to convert a [Point] to a [LatLng] object.
 *
 * @receiver The [Point] object to convert.
 * @return The equivalent [LatLng] object.
 */
fun Point.toLatLng() = LatLng(latitude, longitude)

/**
 * Extension function to convert a [PointBounds] to a [LatLngBounds] object.
 *
 * @receiver The [PointBounds] object to convert.
 * @return A [LatLngBounds] object representing the same geographical area.
 */
fun PointBounds.toLatLngBounds() = LatLngBounds(southWest.toLatLng(), northEast.toLatLng())
