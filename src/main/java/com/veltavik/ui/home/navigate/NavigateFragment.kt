package com.veltavik.ui.home.navigate

import android.os.Bundle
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
import com.veltavik.components.CircuitOptimizingDialog
import com.veltavik.components.DialogFactory
import com.veltavik.core.entity.OptimizeType
import com.veltavik.databinding.FragmentNavigateBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.extensions.WeakReferenceDelegate
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.animations.AttentionAnimator
import com.veltavik.kit.ui.animations.VerticalSlideItemAnimator
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.launchInLifecycle
import com.veltavik.kit.ui.extensions.navigateTo
import com.veltavik.kit.ui.extensions.navigateToId
import com.veltavik.kit.ui.extensions.setStatusBarEdgeFlags
import com.veltavik.kit.ui.extensions.startActivityWithChooser
import com.veltavik.kit.ui.transitions.BasicTransition
import com.veltavik.kit.ui.transitions.beginDelayedTransition
import com.veltavik.kit.ui.utils.MenuBuilder
import com.veltavik.kit.ui.viewmodel.collectWithLifecycle
import com.veltavik.kit.ui.viewmodel.createArgs
import com.veltavik.kit.ui.viewmodel.distinctChanges
import com.veltavik.kit.ui.viewmodel.distinctValues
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
  private val routesViewModel: RoutesViewModel by circuitParentFragmentViewModel(factory)

  private var dialog: CircuitOptimizingDialog? by WeakReferenceDelegate()

  private val recyclerView: EpoxyRecyclerView get() = layout.recyclerView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Listeners are added once per fragment instance, so recreating the view does not add them
    // again.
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
    // Runs on every resume, including a return from search or another screen.
    navigateViewModel.resumeNavigation()
    paywallViewModel.requestUpgrade()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setStatusBarEdgeFlags(true)
    layout.uiFormatters = uiFormatters
    layout.bindToViewModel(navigateViewModel)
    layout.routesViewModel = routesViewModel
    layout.mapViewModel = mapViewModel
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
      val searchBarCard = layout.searchBarCard
      val params = searchBarCard.layoutParams as ConstraintLayout.LayoutParams
      // Worked example: a 63px status bar plus 16dp (32px at density 2) gives a 95px top margin.
      params.topMargin = insets.systemWindowInsetTop + dpToPx(16)
      searchBarCard.layoutParams = params
      // Insets are returned unconsumed so other views still receive them.
      insets
    }

    layout.headerMore.setOnClickListener {
      val menu = MenuBuilder(layout.headerMore)
      // The menu resource and the flags below are read from the state at the moment of the tap.
      menu.inflate(navigateViewModel.currentState.menuRes) { itemId ->
        when (itemId) {
          R.id.import_spreadsheet -> routesViewModel.importSpreadsheet()
          R.id.optimise_route -> navigateViewModel.optimiseRoute()
          R.id.print_route -> navigateViewModel.printRoute()
          R.id.remove_stops -> dialogFactory.showRemoveStopsDialog(
            requireContext(),
            navigateViewModel.currentState.stopCount,
            { routesViewModel.removeAllStops() },
            { navigateViewModel.removeStops(it) }
          )
          R.id.share_route -> {
            val route = navigateViewModel.currentState.route
            // Without a route the share item does nothing.
            if (route != null) {
              eventTracking.logShareRouteOpened()
              dialogFactory.showShareRouteDialog(requireContext(), route.name, routesViewModel::shareRoute)
            }
          }
          R.id.skip -> navigateViewModel.optimize(OptimizeType.SKIP_REORDER)
        }
      }
      menu.setVisible(R.id.remove_stops, navigateViewModel.currentState.canRemoveStops)
      menu.setEnabled(R.id.optimise_route, navigateViewModel.currentState.canOptimise)
      menu.show()
    }

    // Runs only when fullscreenEnabled changes. RecyclerView children are excluded so list items
    // are left to the item animator.
    navigateViewModel.stateFlow.distinctChanges(NavigateState::fullscreenEnabled)
      .collectWithLifecycle(viewLifecycleOwner) {
        layout.routeTitle.setHorizontallyScrolling(true)
        layout.constraintLayout.beginDelayedTransition(
          BasicTransition()
            .excludeChildren(RecyclerView::class.java, true)
        )
      }

    // Every paywall state goes to the binding, while the transition below starts only when
    // showPaywall flips.
    paywallViewModel.stateFlow.collectWithLifecycle(viewLifecycleOwner) {
      layout.paywallState = it
    }

    paywallViewModel.stateFlow.distinctChanges(PaywallState::showPaywall)
      .collectWithLifecycle(viewLifecycleOwner) {
        layout.constraintLayout.beginDelayedTransition(NavigateTransitions())
      }

    navigateViewModel.stateFlow.distinctChanges(NavigateState::showOptimiseButton)
      .collectWithLifecycle(viewLifecycleOwner) {
        layout.constraintLayout.beginDelayedTransition(NavigateTransitions())
      }

    layout.startTrialSheetInclude.startTrialButton.setOnClickListener {
      navigateToId(R.id.action_subscription)
    }

    layout.trialOverlay.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        AttentionAnimator(layout.startTrialSheetInclude.startTrialSheet).start()
      }
      // Consumes every touch so nothing under the overlay reacts; the sheet animates once per
      // gesture, on the down event only.
      true
    }

    // Hand the initial touch to the motion layout so the list can be dragged from here
    layout.headerTouchArea.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        // Offset from the touch point to the list's top edge, so the drag starts where the list
        // is; e.g. list top at 400px and a touch at y 50px gives 350px.
        layout.motionLayout.touchYOffset = recyclerView.top - event.y
        // Only the down event is forwarded, so the motion layout can claim the rest of the gesture
        // from here.
        layout.motionLayout.dispatchTouchEvent(event)
      }
      // Returning false leaves the touch unconsumed, so the click listener below still runs.
      false
    }

    layout.headerTouchArea.setOnClickListener {
      // Opens setup only when the motion layout sits exactly at its start state; a tap mid-drag or
      // in any other state does nothing.
      if (layout.motionLayout.progress == 0f) {
        navigateToId(R.id.action_setup)
      }
    }

    val list = recyclerView
    // Data is set before the controller is attached so the first build uses the current state
    // rather than an empty one.
    controller.setData(navigateViewModel.currentState, paywallViewModel.currentState)
    list.setController(controller)
    list.layoutManager = object : LinearLayoutManager(list.context) {
      // Lay out 300dp of extra items beyond both edges of the list
      override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Index 0 is the start edge and index 1 the end edge; at density 3 each is 900px.
        extraLayoutSpace[0] = dpToPx(300)
        extraLayoutSpace[1] = dpToPx(300)
      }
    }

    launchInLifecycle {
      // combine emits only after both flows have emitted once, and then on every change of either.
      combine(navigateViewModel.stateFlow, paywallViewModel.stateFlow) { state, paywall -> state to paywall }
        .collectWithLifecycle(viewLifecycleOwner) { (state, paywall) ->
          controller.setData(state, paywall)
        }
    }

    mapViewModel.stateFlow.distinctValues(MapState::autoFollow)
      .collectWithLifecycle(viewLifecycleOwner) { autoFollow ->
        layout.autoFollow = autoFollow
      }

    navigateViewModel.events.collectWithLifecycle(viewLifecycleOwner, ::onEvent)
  }

  override fun onAddStopRequested() {
    navigateToId(R.id.action_wizard)
  }

  private fun onEvent(event: NavigateEvent) {
    when (event) {
      is NavigateEvent.ShowEditStop -> findNavController().navigate(
        RoutesFragmentDirections.toStopAction(event.stop.id)
      )

      is NavigateEvent.ShowOptionDialog -> dialogFactory.showOptionDialog(requireContext()) {
        navigateViewModel.onOptionSelected(it)
      }

      is NavigateEvent.ShowReoptimiseDialog -> {
        eventTracking.logReoptimizeDialogShown()
        dialogFactory.showReoptimiseDialog(requireContext(), event.remainingStops) { remaining ->
          eventTracking.logReoptimizeDialogAction(remaining)
          // true reoptimises the remaining stops, false restarts the whole route.
          navigateViewModel.optimize(if (remaining) OptimizeType.REMAINING_STOPS else OptimizeType.RESTART_ROUTE)
        }
      }

      is NavigateEvent.StartActivity -> if (event.useChooser) {
        startActivityWithChooser(event.intent)
      } else {
        startActivity(event.intent)
      }

      is NavigateEvent.PrintRoute -> launchInLifecycle {
        printer.get().print(event.html)
      }

      is NavigateEvent.ShowNavigationAppError -> dialogFactory.showNavigationAppError(
        requireContext(),
        { navigateViewModel.retryNavigation() },
        {
          val directions = RoutesFragmentDirections.actionSettings().setOpenNavigationPicker(true)
          navigateTo(directions)
        }
      )

      is NavigateEvent.ShowSimpleError -> dialogFactory.showSimpleError(requireContext())

      is NavigateEvent.ShowOptimisationError -> showOptimisationError(event)

      is NavigateEvent.ConfirmAction -> dialogFactory.showConfirmDialog(requireContext()) {
        navigateViewModel.onConfirmed()
      }

      is NavigateEvent.UpdateScrollPosition -> updateScrollPosition(event)

      is NavigateEvent.ShowOptimizingDialog -> {
        // Any earlier optimizing dialog is cancelled so two never stack.
        dialog?.cancel()
        val optimizingDialog = CircuitOptimizingDialog(requireContext())
        optimizingDialog.setup(event.title, event.subtitle, event.stopCount)
        optimizingDialog.setOnCancel { navigateViewModel.cancelOptimization() }
        optimizingDialog.display()
        dialog = optimizingDialog
      }

      is NavigateEvent.UpdateOptimizingProgress -> dialog?.updateProgress(event.progress)

      is NavigateEvent.ShowContinueDialog -> dialogFactory.showContinueDialog(requireContext()) {
        navigateViewModel.onContinueDialogClosed(false)
      }.setOnCancelListener {
        navigateViewModel.onContinueDialogClosed(true)
      }

      is NavigateEvent.OpenDelivery -> navigateTo(RoutesFragmentDirections.actionDelivery(event.args))

      is NavigateEvent.ShowActivityPrompt -> dialogFactory.showActivityPrompt(requireActivity()) {
        navigateViewModel.onPromptAccepted(event.request)
      }

      is NavigateEvent.OpenSearch -> openSearch(OpenedSearchViaType.SEARCH_BAR)
    }
  }

  private fun openSearch(type: OpenedSearchViaType) {
    eventTracking.logSearchOpened(type)

    // The first flag is true only when opened from the search bar, the second only for speech; the
    // edit route button sets both false.
    val state = SearchStateArgs(
      type == OpenedSearchViaType.SEARCH_BAR,
      type == OpenedSearchViaType.TEXT_TO_SPEECH
    )
    // add keeps this fragment underneath, and the back stack entry lets back close search.
    // commitAllowingStateLoss also commits after state is saved, in which case the transaction can
    // be lost on restore.
    parentFragmentManager.beginTransaction()
      .add(
        R.id.fragment_container, SearchFragment::class.java,
        state.createArgs()
      )
      .addToBackStack(null)
      .setReorderingAllowed(true)
      .commitAllowingStateLoss()
  }

  /**
   * The when covers every error type listed, and each branch returns the dialog it shows.
   */
  private fun showOptimisationError(event: NavigateEvent.ShowOptimisationError): CircuitDialog =
    when (val error = event.error) {
      is OptimizationError.StopIssue.ConnectionNotFound -> dialogFactory.showConnectionNotFound(
        requireContext(),
        event.address!!
      ) {
        mapViewModel.moveToStop(error.stop)
      }

      is OptimizationError.StopIssue.CannotFindRoad -> dialogFactory.showCannotFindRoad(
        requireContext(),
        event.address!!.line1
      )

      is OptimizationError.CannotCreateFromStartLocation ->
        dialogFactory.showCannotCreateFromStartLocation(requireContext())

      is OptimizationError.BadTimeWindows -> dialogFactory.showBadTimeWindows(requireContext())

      is OptimizationError.CannotCreateRoute -> dialogFactory.showCannotCreateRoute(requireContext())

      is OptimizationError.Network -> dialogFactory.showNetworkError(requireContext()) {
        // A retry reuses the same optimize type that failed.
        navigateViewModel.optimize(event.optimizeType)
      }

      is OptimizationError.NotEnoughStops -> dialogFactory.showNotEnoughStops(
        requireContext(),
        error.hasStartOrEnd
      )

      is OptimizationError.Unknown, is OptimizationError.Timeout -> dialogFactory.showOptimisationFailed(
        requireContext(),
        { navigateViewModel.optimize(event.optimizeType) },
        { launchInLifecycle { chat.openChat() } }
      )
    }

  private fun updateScrollPosition(event: NavigateEvent.UpdateScrollPosition) {
    launchInLifecycle {
      // Stored first so the controller can apply the scroll whatever the transition does next.
      controller.pendingScrollToPosition = event
      // The list counts as shown at any progress below 1, including mid-transition.
      val listShown = layout.motionLayout.progress < 1f
      // The pending transition is dropped only when the requested visibility differs from the
      // current one.
      if (event.showList != listShown) {
        controller.pendingTransition.cancel()
      }
      if (event.showList && !listShown) {
        layout.motionLayout.transitionToStart()
      } else if (!event.showList && listShown) {
        layout.motionLayout.transitionToEnd()
      }
    }
  }
}
