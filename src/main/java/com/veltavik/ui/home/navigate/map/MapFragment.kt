/*
 * Shows a Google map driven by view models scoped to the parent fragment, applying their camera,
 * map type, polylines and markers, and sending map taps and marker taps back to them. Camera
 * values are collected from onCreate into a CameraAnimationController that outlives any single
 * view. Each new view makes a GoogleMapWrapper, waits for the map to load, configures it and
 * attaches it to the controller. The mapView layer is faded out once the controller reports its
 * animation finished. Layout and inset changes feed map padding, and onDestroyView resets the
 * controller for the next view.
 */
package com.veltavik.ui.home.navigate.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.veltavik.components.CircuitDialog
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.StopId
import com.veltavik.databinding.MapBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.startAndAwait
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.ui.map.GoogleMapWrapper
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.kit.ui.viewmodel.select
import com.veltavik.kit.ui.viewmodel.whenResumed
import com.veltavik.team.R
import com.veltavik.ui.home.navigate.NavigateViewModel
import com.veltavik.kit.ui.extensions.launch
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

class MapFragment(
  factory: MapViewModelFactory.Factory,
  private val mapStyleOptions: MapStyleOptions,
  private val permissionManager: PermissionManager,
  private val markerCache: MarkerCache,
  private val polylineCache: PolylineCache,
) : Fragment(), CameraAnimationController.Listener, View.OnLayoutChangeListener {

  private val layout by LayoutBinding(MapBinding::inflate)
  // One wrapper a view: a view made again (back from another screen) waits for its own map
  private lateinit var mapWrapper: GoogleMapWrapper
  /**
   * Made once per fragment rather than per view, so the camera collection started in onCreate
   * keeps working across view recreations; it calls back onUserGesture and onAnimationFinished.
   */
  private val cameraController = CameraAnimationController(this)

  // Both view models are scoped to the parent fragment
  private val navigateViewModel: NavigateViewModel by lazy {
    val parent = requireParentFragment()
    // Both view models come from the parent's store, so they are shared with the parent and
    // anything else using that scope; the lazy access needs the fragment attached to its parent.
    parent.viewModels<NavigateViewModel> { factory.create(parent, parent.arguments) }.value
  }
  private val mapViewModel: MapViewModel by lazy {
    val parent = requireParentFragment()
    parent.viewModels<MapViewModel> { factory.create(parent, parent.arguments) }.value
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = layout.root

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Started in onCreate rather than per view, so it is not restarted when the view is rebuilt;
    // repeated camera values are dropped, and a null camera or value is skipped.
    launch {
      mapViewModel.stateFlow
        .select(MapState::camera)
        .whenResumed(this@MapFragment)
        .distinctUntilChanged()
        .collect { camera ->
          camera?.value?.let { cameraController.setCamera(it) }
        }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Requires the layout to contain a SupportMapFragment with id google_map; a missing or
    // different fragment makes the cast throw.
    mapWrapper = GoogleMapWrapper(childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment)

    view.addOnLayoutChangeListener(this)

    // The overlay is otherwise removed only by onAnimationFinished. If the controller is
    // already READY when the view is created, the fade is skipped and the overlay is hidden at
    // once.
    if (cameraController.state == CameraAnimationController.State.READY) {
      // TODO: Can this go wrong when unable to load map stuff?
      layout.mapView.visibility = View.GONE
    }

    view.setOnApplyWindowInsetsListener { _, insets ->
      launchView {
        mapWrapper.updateMapPadding(top = insets.systemWindowInsetTop + 48.dpToPx())
      }
      // Insets are returned unconsumed so other views still receive them.
      insets
    }

    launchView {
      val googleMap = mapWrapper.awaitMapLoaded()
      // Both caches get the loaded map before the polyline and marker flows below start applying
      // state to it.
      markerCache.setGoogleMap(googleMap)
      polylineCache.setGoogleMap(googleMap)
      mapWrapper.centerWatermark()
      googleMap.uiSettings.isCompassEnabled = false
      googleMap.uiSettings.isMapToolbarEnabled = false
      googleMap.uiSettings.isZoomControlsEnabled = false

      googleMap.setMapStyle(mapStyleOptions)
      googleMap.setOnMarkerClickListener { marker ->
        val stopId = marker.tag as? StopId ?: return@setOnMarkerClickListener false
        navigateViewModel.onLongPress(stopId)
        true
      }

      googleMap.setOnMapClickListener { event ->
        mapViewModel.onUserLocationUpdate(event.latitude, event.longitude)
      }

      cameraController.attachMap(googleMap)


      // Tied to viewLifecycleOwner, so each collector stops with the view whose map it updates.
      mapViewModel.stateFlow.select(MapState::mapType).collectWhenResumed(viewLifecycleOwner) {
        googleMap.mapType = when (it) {
          MapType.DEFAULT -> GoogleMap.MAP_TYPE_NORMAL
          MapType.HYBIRD -> GoogleMap.MAP_TYPE_HYBRID
          MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
        }
      }

      mapViewModel.stateFlow.select(MapState::polylines).collectWhenResumed(viewLifecycleOwner, polylineCache::apply)

      mapViewModel.stateFlow.select(MapState::markers).collectWhenResumed(viewLifecycleOwner, markerCache::apply)

    }

    // Collected outside the map-loading coroutine, so dialogs and toasts do not wait for the map.
    mapViewModel.events.collectWhenResumed(viewLifecycleOwner, ::onEvent)
  }


  override fun onDestroyView() {
    super.onDestroyView()

    view?.removeOnLayoutChangeListener(this)
    // Both calls run on every view teardown, because the controller survives into the next view,
    // which attaches its own map.
    cameraController.resetMapFuture()
    cameraController.reset()
  }

  override fun onResume() {
    super.onResume()

    // The my-location layer is turned on only when location permissions are held; Google Maps
    // throws a SecurityException without them.
    if (permissionManager.hasAllPermissions(PermissionManager.locationPermissions)) {
      launchView {
        val googleMap = mapWrapper.awaitMapReady()
        googleMap.isMyLocationEnabled = true
      }
    }

    mapViewModel.onResume()
    mapViewModel.cancelTracking()
  }

  override fun onUserGesture() {
    mapViewModel.cancelTracking()
  }

  override fun onLayoutChange(
    v: View?,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // Only a change in the bottom edge updates padding.
    if (oldBottom != bottom) {
      launchView {
        // For a map 2000px high and a view bottom of 1500px, the padding is 500px plus 16 dp.
        val bottomPadding = mapWrapper.getMapView().height - bottom + 16.dpToPx()
        cameraController.replay {
          mapWrapper.updateMapPadding(bottom = bottomPadding)
        }
      }
    }
  }

  override fun onAnimationFinished() {
    // Fades over 350 ms after a 100 ms delay, then hides the layer entirely.
    launchView {
      layout.mapView
        .animate()
        .alpha(0f)
        .setDuration(350)
        .setStartDelay(100)
        .startAndAwait()

      layout.mapView.visibility = View.GONE
    }
  }

  private fun onEvent(event: MapEffect) {
    when (event) {
      is MapEffect.ResetEffect -> {
        // Adding the stop goes ahead only if the user presses the primary button; the cancel
        // button sets no action.
        CircuitDialog(requireContext()).apply {
          setTitle(R.string.add_stop_reoptimize_dialog_title)
          setDescriptionRes(R.string.add_stop_reoptimize_dialog_subtitle)

          setPrimaryButton(R.string.add_stop) {
            mapViewModel.confirmAddStop()
          }

          setSecondaryButton(R.string.cancel)
        }.show()
      }
      is MapEffect.Toast -> {
        toast(event.res)
      }
      is MapEffect.ClearEffect -> {
        cameraController.reset()
      }
    }
  }
}
