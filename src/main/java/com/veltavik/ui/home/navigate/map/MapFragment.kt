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
import com.veltavik.databinding.FragmentMapBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.startAndAwaitAnimatorEnd
import com.veltavik.kit.ui.extensions.showToast
import com.veltavik.kit.ui.map.GoogleMapWrapper
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.kit.ui.viewmodel.select
import com.veltavik.kit.ui.viewmodel.whenResumedByOwner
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

  private val layout by LayoutBinding(FragmentMapBinding::inflate)
  private val mapWrapper by lazy {
    GoogleMapWrapper(childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment)
  }
  private val cameraController = CameraAnimationController(this)

  // Both view models are scoped to the parent fragment
  private val navigateViewModel: NavigateViewModel by lazy {
    val parent = requireParentFragment()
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

    // This runs for the fragment's whole life, not the view's, and only while resumed. Equal
    // consecutive cameras are dropped so the same move is not repeated, and a null camera is
    // ignored.
    launch {
      mapViewModel.stateFlow
        .select(MapUiState::camera)
        .whenResumedByOwner(this@MapFragment)
        .distinctUntilChanged()
        .collect { camera ->
          camera?.value?.let { cameraController.setCamera(it) }
        }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.addOnLayoutChangeListener(this)

    // The overlay is otherwise removed only by onMovedToInitialPosition. If the controller is
    // already READY when the view is created, the fade is skipped and the overlay is hidden at
    // once.
    if (cameraController.state == CameraAnimationController.State.READY) {
      // TODO: Can this go wrong when unable to load map stuff?
      layout.overlay.visibility = View.GONE
    }

    view.setOnApplyWindowInsetsListener { _, insets ->
      launchView {
        // The top padding clears the system bar plus 48dp. The insets are returned unconsumed.
        mapWrapper.updateMapPadding(top = insets.systemWindowInsetTop + 48.dpToPx())
      }
      insets
    }

    launchView {
      val googleMap = mapWrapper.awaitMapLoaded()
      markerCache.attachMap(googleMap)
      polylineCache.attachMap(googleMap)
      mapWrapper.centerWatermark()
      googleMap.uiSettings.isCompassEnabled = false
      googleMap.uiSettings.isMapToolbarEnabled = false
      googleMap.uiSettings.isZoomControlsEnabled = false

      googleMap.setMapStyle(mapStyleOptions)
      // Markers without a StopId tag return false, which leaves the map's default click handling
      // in place.
      googleMap.setOnMarkerClickListener { marker ->
        val stopId = marker.tag as? StopId ?: return@setOnMarkerClickListener false
        navigateViewModel.onWaypointTapped(stopId)
        true
      }

      googleMap.setOnMapClickListener { event ->
        mapViewModel.onUserLocationUpdate(event.latitude, event.longitude)
      }

      cameraController.attachMap(googleMap)


      mapViewModel.stateFlow.select(MapUiState::mapType).collectWhenResumed(viewLifecycleOwner) {
        googleMap.mapType = when (it) {
          MapType.DEFAULT -> GoogleMap.MAP_TYPE_NORMAL
          MapType.HYBIRD -> GoogleMap.MAP_TYPE_HYBRID
          MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
        }
      }

      mapViewModel.stateFlow.select(MapUiState::polylines).collectWhenResumed(viewLifecycleOwner, polylineCache::apply)

      mapViewModel.stateFlow.select(MapUiState::markers).collectWhenResumed(viewLifecycleOwner, markerCache::apply)

    }

    mapViewModel.events.collectWhenResumed(viewLifecycleOwner, ::onEvent)
  }


  override fun onDestroyView() {
    super.onDestroyView()

    view?.removeOnLayoutChangeListener(this)
    // The controller outlives the view, so it must drop the map of the destroyed view.
    cameraController.resetMapFuture()
    cameraController.reset()
  }

  override fun onResume() {
    super.onResume()

    // Enabling the location layer without location permission throws. The check runs on every
    // resume because permission may be granted while the fragment is paused.
    if (permissionManager.hasAllPermissions(PermissionManager.locationPermissions())) {
      launchView {
        val googleMap = mapWrapper.awaitMapReady()
        googleMap.isMyLocationEnabled = true
      }
    }

    mapViewModel.resumeTrackingIfEnabled()
  }

  override fun onUserGesture() {
    mapViewModel.onTrackingToggled()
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
    // Only a change in the bottom edge alters the padding, so other layout passes do nothing.
    if (oldBottom != bottom) {
      launchView {
        // The map extends below this view's bottom edge, so the covered part plus a 16dp margin
        // becomes bottom padding. For example, a 2000px map, a bottom of 1400 and 48px of margin
        // give 648px.
        val bottomPadding = mapWrapper.mapView.height - bottom + 16.dpToPx()
        // Replaying re-applies the current camera, so the target stays framed inside the new
        // padding.
        cameraController.replay {
          mapWrapper.updateMapPadding(bottom = bottomPadding)
        }
      }
    }
  }

  override fun onMovedToInitialPosition() {
    launchView {
      layout.overlay
        .animate()
        .alpha(0f)
        .setDuration(350)
        .setStartDelay(100)
        .startAndAwaitAnimatorEnd()

      // An overlay at zero alpha still takes touches, so it is set to GONE.
      layout.overlay.visibility = View.GONE
    }
  }

  private fun onEvent(event: MapEvent) {
    when (event) {
      is MapEvent.ResetEffect -> {
        CircuitDialog(requireContext()).apply {
          setTitle(R.string.add_stop_reoptimize_dialog_title)
          setDescription(R.string.add_stop_reoptimize_dialog_subtitle)

          setPrimaryButton(R.string.add_stop) {
            mapViewModel.confirmAddStop()
          }

          setSecondaryButton(R.string.cancel)
        }.showNow()
      }
      is MapEvent.ToastEffect -> {
        showToast(event.res)
      }
      is MapEvent.ClearEffect -> {
        cameraController.reset()
      }
    }
  }
}
