/*
 * Wraps a SupportMapFragment so callers can suspend until its GoogleMap is ready or fully loaded,
 * and can adjust the map's padding and watermark. The init block requests the map once, and its
 * callback completes the ready deferred before registering the loaded callback. updateMapPadding
 * keeps the last requested sides in a shared Rect and waits for readiness before applying them.
 */
package com.veltavik.kit.ui.map

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.CompletableDeferred

class GoogleMapWrapper(
    private val mapFragment: SupportMapFragment,
) {
    /**
     * Completed by the getMapAsync callback; after that every await returns the same map at once.
     */
    private val mapReady = CompletableDeferred<GoogleMap>()
    private val mapLoaded = CompletableDeferred<GoogleMap>()

    private val padding = Rect()

    init {
        mapFragment.getMapAsync { map ->
            mapReady.complete(map)
            // Registered only inside the ready callback, so mapLoaded never completes before
            // mapReady.
            map.setOnMapLoadedCallback {
                mapLoaded.complete(map)
            }
        }
    }

    suspend fun awaitMapReady() = mapReady.await()

    suspend fun awaitMapLoaded() = mapLoaded.await()

    /**
     * Centers the Google logo horizontally on the map.
     */
    fun centerWatermark() {
        // Returns silently when no view with this tag exists under the map view.
        val googleLogoView = getMapView().findViewWithTag<View>("GoogleWatermark")
            ?: return
        val googleLogoLayoutParams = googleLogoView.layoutParams as RelativeLayout.LayoutParams
        googleLogoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        googleLogoLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
        googleLogoLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
        googleLogoView.setLayoutParams(googleLogoLayoutParams)

        val parent = googleLogoView.parent as ViewGroup
        parent.setClipToPadding(false)
    }

    /**
     * requireView throws if the fragment has no view yet.
     */
    fun getMapView() = mapFragment.requireView()

    /**
     * Omitted sides default to the stored values, so updateMapPadding(bottom = 80) changes only
     * the bottom.
     */
    suspend fun updateMapPadding(
        left: Int = padding.left,
        top: Int = padding.top,
        right: Int = padding.right,
        bottom: Int = padding.bottom,
    ) {
        // Stored even when the size check below skips applying it, so later calls build on these
        // values.
        padding.set(left, top, right, bottom)
        val verticalPadding = padding.top + padding.bottom
        val horizontalPadding = padding.right + padding.left
        val mapView = getMapView()
        mapReady.await()

        // Padding is only applied to the map while it stays below half of the
        // map view's height and width.
        if (verticalPadding < (mapView.height / 2) &&
            horizontalPadding < (mapView.width / 2)
        ) {
            // Example: in a 1000-pixel-tall view, top 400 plus bottom 200 gives 600, which is not
            // below 500, so the map keeps its previous padding.
            awaitMapReady().setPadding(padding.left, padding.top, padding.right, padding.bottom)
        }
    }
}
