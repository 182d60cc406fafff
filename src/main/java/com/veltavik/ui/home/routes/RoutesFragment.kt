/*
 * Hosts the route drawer and turns view-model events and state into dialogs, navigation and drawer
 * updates. The view model comes from circuitViewModel with the injected factory. The drawer is
 * built in onCreateView from the inflated layout, and it reports clicks back here through
 * RoutesDrawerListener, whose handlers mostly call view-model methods. In onViewCreated the
 * fragment collects one event stream and two state streams while resumed. Events go to onEvent,
 * and state pushes route lists and header data into the drawer. The drawer reference is cleared
 * when the binding is destroyed, so every drawer call uses a null-safe access.
 */
package com.veltavik.ui.home.routes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltavik.analytics.chat.ChatService
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.components.CircuitDialog
import com.veltavik.components.DialogFactory
import com.veltavik.core.Config
import com.veltavik.core.entity.Route
import com.veltavik.databinding.RouteControllerBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.extensions.WeakReferenceDelegate
import com.veltavik.kit.ui.binding.BindingHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.navigate
import com.veltavik.kit.ui.extensions.openWebsite
import com.veltavik.kit.ui.extensions.windowStatusBarColor
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.ui.transitions.ScaleFadeTransitions
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.kit.ui.viewmodel.distinctUntilPropsChanged
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.system.AppPackages

/**
 * Side menu drawer UI that hosts all route UI. The drawer is created together with the view.
 */
class RoutesFragment(
  factory: MapViewModelFactory.Factory,
  private val chat: ChatService,
  private val eventTracking: EventTracking,
  private val dialogFactory: DialogFactory,
  private val systemPackageManager: AppPackages,
) : Fragment(), RoutesDrawer.RoutesDrawerListener {
  private val viewModel: RoutesViewModel by circuitViewModel(factory)

  /**
   * The binding handler's onDestroy nulls the drawer so it does not outlive the view it was built
   * on; drawer calls from later events then do nothing instead of reaching a stale view.
   */
  private val layout by LayoutBinding(RouteControllerBinding::inflate, object : BindingHandler<RouteControllerBinding>() {
    override fun onDestroy() {
      drawer = null
    }
  })

  /**
   * Set in onCreateView and cleared by the binding handler, and null outside that span, which is
   * why every use goes through ?. access.
   */
  private var drawer: RoutesDrawer? = null

  /**
   * Holds the single general dialog tracked at a time: each branch that replaces it dismisses the
   * old one first, and onStop dismisses it. Because it sits behind a weak-reference delegate, it
   * may read as null once nothing else holds the dialog.
   */
  private var dialog by WeakReferenceDelegate<CircuitDialog>()
  /**
   * Tracked apart from dialog, so replacing general dialogs or stopping the fragment does not
   * close it; only ShowNoRoutes or ShowEmptyState dismiss it.
   */
  private var appUpdateDialog by WeakReferenceDelegate<CircuitDialog>()

  /**
   * Dispatches each one-off action from the view model. Many branches open a dialog whose callback
   * passes the user's answer back to a view-model method.
   */
  private fun onEvent(action: RoutesAction) {
    when (action) {
      is LaunchIntent -> startActivity(action.intent)
      is ReloadRoutes -> drawer?.refreshDrawer()
      is Toast -> toast(action.res)
      is ShowRouteTitle -> {
        dialogFactory.showAskUserImport(requireContext(), action.title) {
          viewModel.importPendingRoute()
        }
      }
      is ShowSupport -> drawer?.startHintAnimation()
      is OpenSubscriptionScreen -> {
        val directions = RoutesFragmentDirections.openRoutes().setSku(action.sku)
        navigate(directions)
      }
      is ShowRoutesForDate -> {
        askUserCreateRoute(action.date)
      }
      is ShowConfirmDeleteRoute -> {
        dialogFactory.showAskUserDeleteRoute(requireContext(), action.route) {
          viewModel.confirmedDeleteRoute(action.route)
        }
      }
      is ShowDuplicateRouteLimit -> {
        dialogFactory.showCopyRouteKeepProgressDialog(requireContext()) {
          viewModel.confirmDuplicateRoute(action.routeId, it)
        }
      }
      is ShowSubscriptionWarning -> {
        // Dismissing first keeps at most one tracked dialog on screen; the other branches that
        // assign dialog follow the same order.
        dialog?.dismiss()
        dialog = dialogFactory.showSubscriptionWarning(
          context = requireContext(),
          isOnHold = action.required,
          callback = {
            startActivity(systemPackageManager.subscriptionsIntent())
          }
        )
      }
      is ShowRouteCreated -> {
        dialogFactory.showCannotDeleteTeamRoute(requireContext())
      }
      is ShowLoginRequired -> {
        navigate(R.id.action_team_invite)
      }
      // The navigate screen opens the search on the same event (LogoutEventHandler).
      is ShowLogin -> Unit
      is ShowLocationPermission -> {
        dialog?.dismiss()
        dialog = dialogFactory.buildLocationDeniedDialog(requireContext()) {
          viewModel.tappedAskForPermission()
        }
      }
      is ShowFilters -> {
        navigate(R.id.action_enable_location)
      }
      is ShowRoutesLoading -> {
        navigate(R.id.action_cancel)
      }
      is ShowNewRouteReceived -> {
        dialogFactory.showNewRouteReceived(requireContext(), action.route) {
          viewModel.tappedRoute(action.route)
        }
      }
      is ShowAppUpdate -> {
        // Unlike dialog, the previous update dialog is not dismissed before this reference is
        // replaced.
        appUpdateDialog = dialogFactory.showAppUpdateDialog(requireContext(), action.forced) {
          startActivity(action.intent)
        }
      }
      is ShowRouteDetails -> {
        navigate(R.id.action_feedback)
      }
      is NavigateBack -> {
        childFragmentManager.popBackStack()
      }
      is OpenDrawer -> {
        startPostponedEnterTransition()
        requireActivity().recreate()
      }
      is ShowPushMessage -> {
        dialogFactory.buildPushMessageDialog(requireContext(), action.genericMessage) {
          // The website opens only when the message carries a call to action; with a null cta the
          // callback does nothing.
          action.genericMessage.cta?.let { openWebsite(it.link) }
        }
      }
      is ShowSettings -> {
        dialog?.dismiss()
        dialog = dialogFactory.showTeamTrialExpired(requireContext()) {
          viewModel.requestLoadMore()
        }
      }
      is ShowRouteDeleted -> {
        dialog?.dismiss()
        dialog = dialogFactory.showMissingDriverRole(requireContext()) {
          viewModel.requestLoadMore()
        }
      }
      is ShowNoTeam -> {
        showNoTeamDialog(action.teamName)
      }
      is ShowNoRoutes, is ShowEmptyState -> {
        appUpdateDialog?.dismiss()
      }
    }
  }

  /**
   * Shows the create prompt for the given name and closes the drawer right away, without waiting
   * for the answer; the value the dialog returns is passed to createRoute.
   */
  private fun askUserCreateRoute(routeName: String) {
    dialogFactory.showAskUserCreateRoute(requireContext(), routeName) { viewModel.createRoute(it) }

    drawer?.closeDrawer()
  }

  /**
   * Replaces any tracked dialog with one that offers a retry, which asks the view model to load
   * more, or opening the team URL from Config.
   */
  private fun showNoTeamDialog(teamName: String) {
    dialog?.dismiss()
    dialog = dialogFactory.showNoTeam(
      context = requireContext(),
      accountName = teamName,
      retry = { viewModel.requestLoadMore() },
      createTeam = { openTeamWebsite() },
    )
  }

  private fun openTeamWebsite() {
    openWebsite(Config.teamUrl)
  }

  // region RoutesDrawerListener

  override fun onDrawerOpened() {
    eventTracking.logDrawerOpened()
  }

  override fun onHelpClick() {
    launchView { chat.launch() }
    eventTracking.logHelpClicked()
  }

  override fun onProfileClick() {
    viewModel.tappedSubscriptionPlan()
  }

  override fun onSettingsClick() {
    navigate(R.id.action_settings)
  }

  override fun onNewRouteClick() {
    viewModel.permissionGranted()
  }

  override fun onRouteClick(route: Route) {
    viewModel.tappedRoute(route)
  }

  override fun onDuplicateRouteClick(route: Route) {
    viewModel.tappedDuplicateRoute(route)
  }

  override fun onDeleteRouteClick(route: Route) {
    viewModel.tappedDeleteRoute(route)
  }

  override fun onRenameRouteClick(route: Route) {
    dialogFactory.showAskUserRenameRoute(requireContext(), route) { name -> viewModel.confirmedRenameRoute(route, name) }
  }

  override fun onListEndReached() {
    viewModel.loadMoreRoutes()
  }

  // endregion RoutesDrawerListener

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Transitions are applied before the view is returned.
    ScaleFadeTransitions.applyTransitions(this)

    // The drawer needs the activity and the inflated drawer layout, and passing this makes the
    // fragment its listener for clicks and list-end callbacks.
    drawer = RoutesDrawer(requireActivity(), layout.drawerLayout, this)
    return layout.root
  }

  override fun onResume() {
    super.onResume()
    // Every resume asks the view model to load more before calling its onResume.
    viewModel.requestLoadMore()
    viewModel.onResume()
  }

  override fun onStop() {
    super.onStop()

    // The tracked dialog is closed when the fragment stops, but appUpdateDialog is left open.
    dialog?.dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Status bar takes the theme's statusBarColor
    requireContext().apply {
      windowStatusBarColor(getColorFromAttr(android.R.attr.statusBarColor))
    }

    // Collection is tied to viewLifecycleOwner and runs only while resumed, so onEvent runs only
    // when the view and drawer exist.
    viewModel.events.collectWhenResumed(viewLifecycleOwner) { onEvent(it) }

    // Emits only when activeRouteId or routes change, so a state update that touches only user or
    // the drawer lines does not rebuild the drawer list.
    viewModel.stateFlow.distinctUntilPropsChanged(RoutesState::activeRouteId, RoutesState::routes)
      .collectWhenResumed(viewLifecycleOwner) { state ->
        drawer?.updateDrawerRoutes(state.activeRouteId, state.routes)
        // Runs after updateDrawerRoutes, so the selection is applied to the list just passed in.
        drawer?.setSelectedRoute(state.activeRouteId)
      }

    viewModel.stateFlow.collectWhenResumed(viewLifecycleOwner) { state ->
      drawer?.run {
        // With no user the header is left as it is; the labelled return ends the whole collect
        // lambda for that emission.
        val user = state.user ?: return@collectWhenResumed
        updateHeader(user, state.drawerTertiaryLine, state.drawerTertiaryClickable)
      }
    }
  }
}
