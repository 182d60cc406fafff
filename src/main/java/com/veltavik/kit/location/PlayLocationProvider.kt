/*
 * Supplies device locations from the Play services fused provider. observe emits the last known
 * location, then high-accuracy updates at the given interval until collection ends.
 * getCurrentPoint starts a high-accuracy request, a balanced request and a cached-location read at
 * the same time. It waits only on the first, up to the timeout, and then falls back to the others.
 */
package com.veltavik.kit.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.awaitWithBreadcrumb
import com.veltavik.kit.extensions.getCompletedOrNull
import com.veltavik.kit.extensions.hasPermission
import com.veltavik.kit.extensions.offerCatching
import com.veltavik.kit.permission.PermissionManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

class PlayLocationProvider(
    private val context: Context,
    private val locationManager: LocationManager,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val permissionManager: PermissionManager
) : LocationProvider {

    override fun observe(config: LocationInterval): Flow<Point> = callbackFlow<Point> {
        permissionManager.awaitPermissions(PermissionManager.locationPermissions)

        try {
            val lastLocation = fusedLocationProviderClient.lastLocation.await()
            offerCatching(lastLocation.toPoint())
        } catch (exception: Exception) {
            // A missing last location must not stop the updates below
            exception.printStackTrace()
        }

        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Only the first location of each delivered batch is emitted; an empty batch emits
                // nothing.
                val lastLocation = result.locations.getOrNull(0)
                if (lastLocation != null) {
                    this@callbackFlow.offerCatching(lastLocation.toPoint())
                }
            }
        }

        // Both intervals use the config value, so fastConfig asks for an update about every 200
        // ms; moves under 1 metre produce no update.
        fusedLocationProviderClient.requestLocationUpdates(
            LocationRequest().apply {
                setInterval(config.intervalMillis)
                setFastestInterval(config.intervalMillis)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                setSmallestDisplacement(1.0f)
            },
            callback,
            null
        )

        // Without this removal, updates would keep arriving after the flow closes.
        awaitClose {
            fusedLocationProviderClient.removeLocationUpdates(callback)
        }
    }

    /**
     * On Android 9 and later the LocationManager flag is used; earlier versions read LOCATION_MODE
     * and treat a missing setting as off.
     */
    override val isLocationEnabled: Boolean get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        locationManager.isLocationEnabled
    } else {
        val mode = try {
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            Settings.Secure.LOCATION_MODE_OFF
        }
        mode != Settings.Secure.LOCATION_MODE_OFF
    }

    override suspend fun getCurrentPoint(timeoutMillis: Long): Point? {
        // Check for permission before accessing location
        if (!context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }
        return coroutineScope {
            val fineLocation = async { awaitPoint(LocationRequest.PRIORITY_HIGH_ACCURACY) }
            val coarseLocation = async { awaitPoint(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY) }
            val cachedLocation = async {
                try {
                    val cached = fusedLocationProviderClient.lastLocation.await()
                    cached?.toPoint()
                } catch (exception: Exception) {
                    null
                }
            }

            // Only the fine request is awaited; it yields null on timeout, and also on failure,
            // because awaitPoint maps exceptions to null.
            val fineResult = withTimeoutOrNull(timeoutMillis) { fineLocation.await() }
            // Stop whichever requests are still running
            coroutineContext.cancelChildren()
            // The fallback order is fine, then coarse, then cached; for example, a 3000 ms timeout
            // that expires leaves fineResult null, so the coarse lookup's getCompletedOrNull
            // result is tried next.
            fineResult
                ?: coarseLocation.getCompletedOrNull()
                ?: cachedLocation.getCompletedOrNull()
        }
    }

    /**
     * Makes one getCurrentLocation request at the given priority and turns any exception into
     * null.
     */
    internal suspend fun awaitPoint(priority: Int): Point? {
        val cancellationTokenSource = CancellationTokenSource()
        return try {
            val currentLocation = fusedLocationProviderClient.getCurrentLocation(
                priority,
                cancellationTokenSource.token
            ).awaitWithBreadcrumb()
            currentLocation.toPoint()
        } catch (exception: Exception) {
            null
        } finally {
            // Runs on every exit, including cancellation by cancelChildren, so the provider
            // request tied to this token is cancelled too.
            cancellationTokenSource.cancel()
        }
    }

    /**
     * Keeps only the latitude and longitude of the Location.
     */
    private fun Location.toPoint() = Point(latitude, longitude)
}
