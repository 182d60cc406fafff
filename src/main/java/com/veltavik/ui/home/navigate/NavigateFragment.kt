/*
 * Drives the route navigation screen, which combines a map, a draggable stop list and a paywall
 * panel. In onCreate the view models and the fragment itself are registered as listeners on the
 * Epoxy controller. onViewCreated then binds the layout and wires the buttons and touch handling.
 * It also collects state flows while resumed, so transitions run and the controller rebuilds from
 * combined navigate and paywall state. One-shot NavigateAction events from the navigate view model
 * are turned into dialogs, intents, printing, list scrolling or navigation. Search opens as a
 * SearchFragment added above this screen through the parent fragment manager.
 */
package com.veltavik.ui.home.navigate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltavik.analytics.chat.ChatService
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.analytics.tracking.OpenedSearchViaType
import com.veltavik.api.optimize.OptimizationError
import com.veltavik.components.CircuitDialog
import com.veltavik.components.OptimizingDialog
import com.veltavik.components.DialogFactory
import com.veltavik.core.entity.OptimizeType
import com.veltavik.databinding.FragmentNavigateBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.extensions.WeakReferenceDelegate
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.animations.PaddingAnimator
import com.veltavik.kit.ui.animations.VerticalSlideItemAnimator
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.navigate
import com.veltavik.kit.ui.extensions.setStatusBarEdgeFlags
import com.veltavik.kit.ui.extensions.startService
import com.veltavik.kit.ui.transitions.FadeAndBoundsTransition
import com.veltavik.kit.ui.transitions.transitionWith
import com.veltavik.kit.ui.utils.MenuBuilder
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.kit.ui.viewmodel.createArgs
import com.veltavik.kit.ui.viewmodel.distinctUntilPropsChanged
import com.veltavik.kit.ui.viewmodel.select
import com.veltavik.team.R
import com.veltavik.ui.base.circuitParentFragmentViewModel
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.home.navigate.NavigateEpoxyController.NavigateListener
import com.veltavik.ui.home.navigate.map.MapState
import com.veltavik.ui.home.navigate.map.MapViewModel
import com.veltavik.ui.home.navigate.transitions.NavigateTransitions
import com.veltavik.ui.home.paywall.PaywallState
import com.veltavik.ui.home.paywall.PaywallViewModel
import com.veltavik.ui.home.routes.RoutesFragmentDirections
import com.veltavik.ui.home.routes.RoutesViewModel
import com.veltavik.ui.home.search.SearchFragment
import com.veltavik.ui.home.search.SearchStateArgs
import com.veltavik.utils.binding.bindToViewModel
import com.veltavik.utils.formatters.ActivityUiFormatters
import com.veltavik.utils.printing.HtmlPrinter
import kotlinx.coroutines.flow.combine

/**
 * Dependencies arrive through the constructor; the HtmlPrinter is wrapped in dagger.Lazy, so it is
 * only built when the first Print event calls get().
 */
class NavigateFragment(
  factory: MapViewModelFactory.Factory,
  private val controller: NavigateEpoxyController,
  private val printer: dagger.Lazy<HtmlPrinter>,
  private val chat: ChatService,
  private val eventTracking: EventTracking,
  private val dialogFactory: DialogFactory,
  private val uiFormatters: ActivityUiFormatters,
) : Fragment(), NavigateListener {
  private val layout by LayoutBinding(FragmentNavigateBinding::inflate)
  private val navigateViewModel: NavigateViewModel by circuitViewModel(factory)
  private val paywallViewModel: PaywallViewModel by circuitViewModel(factory)
  private val mapViewModel: MapViewModel by circuitViewModel(factory)
  /**
   * Unlike the other three view models, this one is obtained through
   * circuitParentFragmentViewModel.
   */
  private val routesViewModel: RoutesViewModel by circuitParentFragmentViewModel(factory)

  /**
   * Held through WeakReferenceDelegate and always read with safe calls, so the cancel and dismiss
   * steps below do nothing when no dialog is held.
   */
  private var dialog: OptimizingDialog? by WeakReferenceDelegate()

  private val recyclerView: EpoxyRecyclerView get() = layout.recyclerView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Listeners are added in onCreate, which runs once per fragment instance, so recreating the
    // view does not register them again.
    controller.addListener(navigateViewModel)
    controller.addListener(routesViewModel)
    controller.addListener(mapViewModel)
    controller.addListener(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return layout.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every return to the foreground, not just on first display.
    navigateViewModel.resumeNavigation()
    paywallViewModel.requestUpgrade()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setStatusBarEdgeFlags(true)
    layout.setFormatters(uiFormatters)
    layout.bindToViewModel(navigateViewModel)
    layout.setRoutesViewModel(routesViewModel)
    layout.setMapViewModel(mapViewModel)
    recyclerView.itemAnimator = VerticalSlideItemAnimator()

    layout.searchInput.setOnClickListener {
      openSearch(OpenedSearchViaType.EDIT_ROUTE_BUTTON)
    }

    layout.searchCard.setOnClickListener {
      openSearch(OpenedSearchViaType.SEARCH_BAR)
    }

    layout.speechButton.setOnClickListener {
      openSearch(OpenedSearchViaType.TEXT_TO_SPEECH)
    }

    // Keep the search bar below the status bar
    view.setOnApplyWindowInsetsListener { _, insets ->
      val searchBarCard = layout.searchCard
      val params = searchBarCard.layoutParams as ConstraintLayout.LayoutParams
      // Worked example: a 24px top inset plus 16dp at density 2 (32px) gives a 56px margin; the
      // params are assigned back so the new margin takes effect.
      params.topMargin = insets.systemWindowInsetTop + 16.dpToPx()
      searchBarCard.layoutParams = params
      insets
    }

    layout.primaryButton.setOnClickListener {
      val menu = MenuBuilder(layout.primaryButton)
      // The menu resource is read from the current state at tap time, so each tap reflects the
      // latest state.
      menu.inflateMenu(navigateViewModel.currentState.menu) { itemId ->
        when (itemId) {
          R.id.import_spreadsheet -> routesViewModel.importRouteFromFile()
          R.id.optimise_route -> navigateViewModel.onDeliveryOptionTappedFor()
          R.id.print_route -> navigateViewModel.printRoute()
          // The first callback is empty; the second passes the dialog's result straight to
          // tappedRemoveStops.
          R.id.remove_stops -> dialogFactory.showRemoveStopsDialog(
            requireContext(),
            navigateViewModel.currentState.stops,
            {},
            { navigateViewModel.tappedRemoveStops(it) }
          )
          R.id.share_route -> {
            val route = navigateViewModel.currentState.route
            // With no route, the tap does nothing and no share event is logged.
            if (route != null) {
              eventTracking.logShareRoute()
              dialogFactory.showShareRouteDialog(requireContext(), route.title, routesViewModel::shareRoute)
            }
          }
          R.id.skip -> navigateViewModel.performOptimise(OptimizeType.SKIP_REORDER)
        }
      }
      // Visibility is applied after inflation and before show, so both items follow the state
      // flags.
      menu.setItemVisible(R.id.remove_stops, navigateViewModel.currentState.showClearStops)
      menu.setItemVisible(R.id.optimise_route, navigateViewModel.currentState.showOptimiseButton)
      menu.show()
    }

    navigateViewModel.stateFlow.distinctUntilPropsChanged(NavigateState::fullscreenEnabled)
      .collectWhenResumed(viewLifecycleOwner) {
        layout.routeNameText.setHorizontallyScrolling(true)
        // Children of RecyclerView type are excluded, so list items are left to the
        // VerticalSlideItemAnimator set above rather than this transition.
        layout.mapContainer.transitionWith(
          FadeAndBoundsTransition()
            .excludeChildren(RecyclerView::class.java, true)
        )
      }

    // Every paywall state reaches the binding, while the collector below animates only when
    // showPaywall flips.
    paywallViewModel.stateFlow.collectWhenResumed(viewLifecycleOwner) {
      layout.setPaywallState(it)
    }

    paywallViewModel.stateFlow.distinctUntilPropsChanged(PaywallState::showPaywall)
      .collectWhenResumed(viewLifecycleOwner) {
        layout.mapContainer.transitionWith(NavigateTransitions())
      }

    navigateViewModel.stateFlow.distinctUntilPropsChanged(NavigateState::showOptimiseButton)
      .collectWhenResumed(viewLifecycleOwner) {
        layout.mapContainer.transitionWith(NavigateTransitions())
      }

    layout.startTrialBinding.startTrialButton.setOnClickListener {
      navigate(R.id.action_subscription)
    }

    layout.panelView.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        PaddingAnimator(layout.startTrialBinding.bottomSheet).start()
      }
      // Returning true consumes every touch on the panel, so views beneath it never receive them.
      true
    }

    // Hand the initial touch to the motion layout so the list can be dragged from here
    layout.routeSetupView.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        // The offset is the distance from the touch to the list top, for example a list top of 600
        // and a touch at y 40 give 560, so the motion layout drags as if the list were grabbed.
        layout.motionLayout.setTouchYOffset(recyclerView.top - event.y)
        layout.motionLayout.dispatchTouchEvent(event)
      }
      // Returning false leaves the gesture to the view, so the click listener below still fires.
      false
    }

    layout.routeSetupView.setOnClickListener {
      // Progress 0 is the motion layout's start state, so a tap made mid-drag or after a drag does
      // not open setup.
      if (layout.motionLayout.progress == 0f) {
        navigate(R.id.action_setup)
      }
    }

    val list = recyclerView
    // Data is set before the controller is attached, so the first model build already uses current
    // state.
    controller.setData(navigateViewModel.currentState, paywallViewModel.currentState)
    list.setController(controller)
    list.layoutManager = object : LinearLayoutManager(list.context) {
      // Lay out 300dp of extra items beyond both edges of the list
      override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Worked example: at density 3 this lays out 900px of extra content above and below, so
        // rows are ready before they scroll into view.
        extraLayoutSpace[0] = 300.dpToPx()
        extraLayoutSpace[1] = 300.dpToPx()
      }
    }

    launchView {
      // combine emits once both flows have a value and again on any change to either, so the
      // controller always rebuilds with a matching pair.
      combine(navigateViewModel.stateFlow, paywallViewModel.stateFlow) { state, paywall -> state to paywall }
        .collectWhenResumed(viewLifecycleOwner) { (state, paywall) ->
          controller.setData(state, paywall)
        }
    }

    // After the distinct filter, select passes only the boolean on, so setIsActive runs only when
    // autoFollow changes.
    mapViewModel.stateFlow.distinctUntilPropsChanged(MapState::autoFollow).select(MapState::autoFollow)
      .collectWhenResumed(viewLifecycleOwner) { autoFollow ->
        layout.setIsActive(autoFollow)
      }

    // Events reach onEvent only while the view is resumed.
    navigateViewModel.events.collectWhenResumed(viewLifecycleOwner, ::onEvent)
  }

  override fun onWizardTapped() {
    navigate(R.id.action_wizard)
  }

  private fun onEvent(event: NavigateAction) {
    when (event) {
      is NavigateAction.ShowEditStop -> findNavController().navigate(
        RoutesFragmentDirections.toStopAction(event.stop.id)
      )

      is NavigateAction.NextStopChanged -> dialogFactory.showReoptimiseRemainingStops(requireContext()) {
        navigateViewModel.chosenKeepNextStops(it)
      }

      is NavigateAction.ShowReoptimiseDialog -> {
        eventTracking.logReoptimizeDialogShown()
        dialogFactory.showReoptimiseOrRestart(requireContext(), event.selectRemainingByDefault) { remaining ->
          eventTracking.logReoptimizeDialogAction(remaining)
          // The choice is logged before optimising: true maps to REMAINING_STOPS and false to
          // RESTART_ROUTE.
          navigateViewModel.performOptimise(if (remaining) OptimizeType.REMAINING_STOPS else OptimizeType.RESTART_ROUTE)
        }
      }

      is NavigateAction.OpenIntent -> if (event.service) {
        // The event's service flag decides whether the intent starts a service or an activity.
        startService(event.intent)
      } else {
        startActivity(event.intent)
      }

      is NavigateAction.Print -> launchView {
        // Printing runs in the view's scope, and get() creates the printer on first use.
        printer.get().print(event.html)
      }

      is NavigateAction.ShowOptimisationError -> showOptimisationError(event)

      is NavigateAction.ShowConfirmDeleteProof -> dialogFactory.showDeleteProofDialog(requireContext()) {
        navigateViewModel.confirmDeleteProof(event.stop)
      }

      is NavigateAction.ScrollToStop -> updateScrollPosition(event)

      is NavigateAction.ShowOptimizingDialog -> {
        // Any earlier optimizing dialog is cancelled first, so at most one is held and shown by
        // this handler.
        dialog?.cancel()
        val optimizingDialog = OptimizingDialog(requireContext())
        optimizingDialog.configure(event.type, event.stopCount, event.personalising)
        // Dismissal by any route refreshes the dispatcher.
        optimizingDialog.setOnDismissListener { navigateViewModel.refreshDispatcher() }
        optimizingDialog.show()
        dialog = optimizingDialog
      }

      is NavigateAction.CloseOptimizingDialog -> dialog?.requestDismiss(event.immediate)

      is NavigateAction.ShowChatheadPermissionDialog -> dialogFactory.showGrantSystemOverlay(requireContext()) {
        // Accepting reports true, and cancelling reports false through the cancel listener on the
        // returned dialog.
        navigateViewModel.chosenGrantPermissionForOverlay(true)
      }.setOnCancelListener {
        navigateViewModel.chosenGrantPermissionForOverlay(false)
      }

      is NavigateAction.RequestChatheadPermission -> startActivity(
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireContext().packageName}"))
      )

      is NavigateAction.ShowDeliveryFlow -> navigate(RoutesFragmentDirections.toDeliveryAction(event.args))

      is NavigateAction.Dismiss -> dialogFactory.showUseNotification(requireContext()) {
        navigateViewModel.resumeNavigation()
      }

      // Finish is the open-search event (LogoutEventHandler sends it after a route made from the
      // new-route link).
      is NavigateAction.Finish -> openSearch(OpenedSearchViaType.SEARCH_BAR)
      // The view model sends no navigation-app error or simple error; Back, StartDriving,
      // Reoptimise, Refresh and ShowUpgradeExperienceModal have no handler on this screen.
      else -> Unit
    }
  }

  private fun openSearch(type: OpenedSearchViaType) {
    eventTracking.logSearchOpened(type)

    // The first flag is true only for SEARCH_BAR and the second only for TEXT_TO_SPEECH, so
    // EDIT_ROUTE_BUTTON passes both as false.
    val state = SearchStateArgs(
      type == OpenedSearchViaType.SEARCH_BAR,
      type == OpenedSearchViaType.TEXT_TO_SPEECH
    )
    // The search screen is added rather than replaced, so this screen stays underneath. Back pops
    // the search screen, and commitAllowingStateLoss does not throw if the state is already saved.
    parentFragmentManager.beginTransaction()
      .add(
        R.id.fragment_container, SearchFragment::class.java,
        createArgs(state)
      )
      .addToBackStack(null)
      .setReorderingAllowed(true)
      .commitAllowingStateLoss()
  }

  /**
   * Stop issues require event.address to be non-null, because the !! throws otherwise. Network,
   * Unknown and Timeout retries rerun the event's own optimize type, and BadTimeWindows shares the
   * can't-create-route dialog.
   */
  private fun showOptimisationError(event: NavigateAction.ShowOptimisationError): CircuitDialog =
    when (val error = event.error) {
      is OptimizationError.StopIssue.ConnectionNotFound -> dialogFactory.showCantFindPath(
        requireContext(),
        event.address!!
      ) {
        // The dialog's action zooms the map to the stop named in the error.
        mapViewModel.zoomToStop(error.stop)
      }

      is OptimizationError.StopIssue.CannotFindRoad -> dialogFactory.buildFindClosestRoadErrorDialog(
        requireContext(),
        event.address!!.line1
      )

      is OptimizationError.CannotCreateFromStartLocation ->
        dialogFactory.buildCurrentLocationErrorDialog(requireContext())

      is OptimizationError.BadTimeWindows -> dialogFactory.buildCantCreateRouteDialog(requireContext())

      is OptimizationError.CannotCreateRoute -> dialogFactory.buildCantCreateRouteDialog(requireContext())

      is OptimizationError.Network -> dialogFactory.showNetworkingErrorRetry(requireContext()) {
        navigateViewModel.performOptimise(event.type)
      }

      is OptimizationError.NotEnoughStops -> dialogFactory.buildAtLeastOneStopDialog(
        requireContext(),
        error.hasStartOrEnd
      )

      is OptimizationError.Unknown, is OptimizationError.Timeout -> dialogFactory.showOptimisationError(
        requireContext(),
        { navigateViewModel.performOptimise(event.type) },
        { launchView { chat.openChat() } }
      )
    }

  private fun updateScrollPosition(event: NavigateAction.ScrollToStop) {
    launchView {
      // The scroll target is stored on the controller before any transition, so the controller can
      // apply it after rebuilding.
      controller.pendingScrollToPosition = event
      // Any progress below 1, including mid-drag, counts as the list being shown.
      val listShown = layout.motionLayout.progress < 1f
      // This is true exactly when one of the two transitions below starts, so the pending
      // transition is taken only then. For example, progress 0.3 with isFirst false gives
      // listShown true and moves to the end. Progress 1 with isFirst true moves to the start. When
      // the values match, only the scroll target is stored.
      if (event.isFirst != listShown) {
        controller.pendingTransition.take()
      }
      if (event.isFirst && !listShown) {
        layout.motionLayout.transitionToStart()
      } else if (!event.isFirst && listShown) {
        layout.motionLayout.transitionToEnd()
      }
    }
  }
}
