/**
 * Stand-in for Google Maps' SupportMapFragment (play-services-maps needs Google Play services and
 * its renderer, which this machine lacks): a fragment whose view is a [StandInMapView] drawing one
 * [GoogleMap]. The map outlives the fragment's views, so markers and camera stay when the view is
 * made again.
 */
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val handler = Handler(Looper.getMainLooper())
    private val waiting = mutableListOf<OnMapReadyCallback>()
    private var viewReady = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        StandInMapView(inflater.context, map)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewReady = true
        val ready = waiting.toList()
        waiting.clear()
        ready.forEach(::deliver)
    }

    override fun onDestroyView() {
        viewReady = false
        if (map.view === view) map.view = null
        super.onDestroyView()
    }

    /** Hands over the map on the main thread, once this fragment's view has been created. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (viewReady) deliver(callback) else waiting += callback
    }

    private fun deliver(callback: OnMapReadyCallback) {
        handler.post { callback.onMapReady(map) }
    }
}
