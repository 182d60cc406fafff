// Stand-in for the fused location provider of Google Play services (play-services-location's
// client needs Google Play services on the device): the FusedLocationProviderClient calls that the
// app makes, handed on to android.location.LocationManager. Other calls are not supported.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationListener as PlatformLocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

@SuppressLint("MissingPermission")
class StandInFusedLocationProviderClient(context: Context) : FusedLocationProviderClient {
  private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
  private val listeners = ConcurrentHashMap<LocationCallback, PlatformLocationListener>()

  /** The newest fix any enabled provider has. */
  override fun getLastLocation(): Task<Location> = Tasks.forResult(
    manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
  )

  /**
   * Returns the newest cached fix and ignores priority and token; Google's client instead obtains
   * a fresh fix, honouring both.
   */
  override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> = lastLocation

  override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
    val listener = PlatformLocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
    listeners[callback] = listener
    // GPS only, with no minimum distance and only the interval taken from the request; Google's
    // fused provider blends sources and honours the request's priority and other settings.
    manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.intervalMillis, 0f, listener, looper ?: Looper.getMainLooper())
    return Tasks.forResult(null)
  }

  override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
    listeners.remove(callback)?.let(manager::removeUpdates)
    return Tasks.forResult(null)
  }

  /**
   * Google's client implements every call below; here each one throws.
   */
  private fun unsupported(): Nothing = throw UnsupportedOperationException("not used by the app")

  override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = unsupported()
  override fun flushLocations(): Task<Void> = unsupported()
  override fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> = unsupported()
  override fun getLastLocation(request: LastLocationRequest): Task<Location> = unsupported()
  override fun getLocationAvailability(): Task<LocationAvailability> = unsupported()
  override fun removeLocationUpdates(intent: PendingIntent): Task<Void> = unsupported()
  override fun removeLocationUpdates(listener: LocationListener): Task<Void> = unsupported()
  override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> = unsupported()
  override fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper?): Task<Void> = unsupported()
  override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> = unsupported()
  override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: LocationListener): Task<Void> = unsupported()
  override fun setMockLocation(location: Location): Task<Void> = unsupported()
  override fun setMockMode(isMockMode: Boolean): Task<Void> = unsupported()
}
