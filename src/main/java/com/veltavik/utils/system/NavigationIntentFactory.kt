/*
 * Builds a view intent that takes the user to a stop's geocoded location in a map app, choosing
 * the app from the stored vehicle type and navigation preference. Google Maps and Waze intents
 * target the installed app, or open its store page when it is missing. The generic geo intent is
 * kept only if some activity can handle it. Network state chooses between a web directions link
 * and a direct navigation scheme, and it is also logged with each navigation event.
 */
package com.veltavik.utils.system

import android.content.Intent
import android.net.Uri
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.VehicleType
import com.veltavik.core.settings.SettingsStore
import com.veltavik.kit.utils.ConnectivityChecker

class NavigationIntentFactory(
  private val settingsProvider: SettingsStore,
  private val packageManager: AppPackages,
  private val eventTracking: EventTracking,
  private val connectionHelper: ConnectivityChecker
) {

  private fun geoIntent(address: GeocodedAddress, stop: Stop): Intent {
    val (lat, lng) = address.point
    // The label goes in parentheses after the coordinates, and the whole query is encoded so that
    // commas and spaces stay inside one q value, e.g. 52.1,4.3(Main St).
    val query = Uri.encode("$lat,$lng(${addressLabel(address)})")
    return Intent(
      Intent.ACTION_VIEW,
      Uri.parse("geo:0,0?q=$query")
    )
  }

  private fun googleMapsIntent(address: GeocodedAddress, type: VehicleType): Intent {

    val intent = Intent(Intent.ACTION_VIEW)
    // Without Google Maps the intent has no package and opens the store page instead of
    // directions.
    if (packageManager.isInstalled(InstalledApp.GOOGLE_MAPS)) {
      intent.setPackage(packageManager.getPackageName(InstalledApp.GOOGLE_MAPS))
      intent.data = googleMapsUri(address, type)
    } else {
      intent.data = packageManager.storeUri(InstalledApp.GOOGLE_MAPS)
    }
    return intent
  }

  private fun googleMapsUri(address: GeocodedAddress, type: VehicleType): Uri {
    val (lat, lng) = address.point

    // Online uses a directions link with a travel mode; offline uses the google.navigation scheme
    // with raw coordinates only.
    return if (connectionHelper.isNetworkConnected()) {
      Uri.parse("https://www.google.com/maps/dir/?api=1&dir_action=navigate")
        .buildUpon()
        .appendQueryParameter(
          "travelmode",
          if (type == VehicleType.BIKE) "bicycling" else "driving"
        )
        .apply {
          // With a place id the destination is the readable label plus that id; without one it is
          // the raw coordinates.
          if (address.placeId != null) {
            appendQueryParameter("destination", addressLabel(address))
            appendQueryParameter("destination_place_id", address.placeId?.id)
          } else {
            appendQueryParameter("destination", "$lat,$lng")
          }
        }
        .build()
    } else {
      Uri.parse("google.navigation:q=$lat,$lng")
    }
  }

  // Uses https ONLY app link
  private fun wazeIntent(address: GeocodedAddress): Intent {
    val intent = Intent(Intent.ACTION_VIEW)
    val (lat, lng) = address.point
    if (packageManager.isInstalled(InstalledApp.WAZE)) {
      intent.setPackage(packageManager.getPackageName(InstalledApp.WAZE))
      intent.data = Uri.parse("https://waze.com/ul?navigate=yes")
        .buildUpon()
        .appendQueryParameter("ll", "$lat,$lng")
        .appendQueryParameter("q", addressLabel(address))
        .build()
    } else {
      intent.data = packageManager.storeUri(InstalledApp.WAZE)
    }
    return intent
  }

  /**
   * When there is no description, both address lines are joined with a comma.
   */
  private fun addressLabel(address: Address) =
    address.description ?: "${address.line1}, ${address.line2}"

  /**
   * Create an intent that will navigate the user to the given stop.
   *
   * @param stop The stop to navigate to
   * @return `null` if the stop does not have a location, an intent otherwise.
   */
  fun createNavigationIntent(stops: Stops, stop: Stop): Intent? {
    val vehicleType = settingsProvider.vehicleType
    val preferredApp = settingsProvider.navigationApp ?: NavigationApp.GOOGLE
    // A stop that is not geocoded has no coordinates, so null is returned and nothing is logged.
    val address = stop.address as? GeocodedAddress ?: return null

    // Bikes always get Google Maps, and trucks never take that first branch. For example, TRUCK
    // with GOOGLE preferred falls through to the geo intent, and if nothing can resolve it, Google
    // Maps is used anyway.
    val intent = if ((preferredApp == NavigationApp.GOOGLE &&
          vehicleType != VehicleType.TRUCK) || vehicleType == VehicleType.BIKE
    ) {
      googleMapsIntent(address, vehicleType)
    } else if (preferredApp == NavigationApp.WAZE) {
      wazeIntent(address)
    } else {
      geoIntent(address, stop).let { if (packageManager.canResolve(it)) it else null }
        ?: googleMapsIntent(address, vehicleType)
    }

    // The map opens in a new, cleared task as its own document, rather than on top of the caller's
    // activities.
    intent.addFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK or
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
        Intent.FLAG_ACTIVITY_CLEAR_TASK
    )

    // Logging runs only after an intent exists, so the null path is never tracked.
    eventTracking.logNavigatedToStop(
      stops = stops,
      stop = stop,
      isOnline = connectionHelper.isNetworkConnected()
    )

    return intent
  }

}
