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
import com.veltavik.databinding.FragmentRouteControllerBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.extensions.WeakReferenceDelegate
import com.veltavik.kit.ui.binding.BindingHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.navigate
import com.veltavik.kit.ui.extensions.openWebsiteFromFragment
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
   * The binding handler clears the drawer when the binding is destroyed, so the drawer, which
   * holds the layout's drawer view, does not outlive the fragment's view.
   */
  private val layout by LayoutBinding(FragmentRouteControllerBinding::inflate, object : BindingHandler<FragmentRouteControllerBinding>() {
    override fun onDestroy() {
      drawer = null
    }
  })

  /**
   * Null outside the view's lifetime, so every use goes through a safe call and does nothing when
   * there is no view.
   */
  private var drawer: RoutesDrawer? = null

  /**
   * Weak references keep the fragment from holding a dialog alive. Each slot holds one dialog, so
   * handlers dismiss the previous one before assigning a new one.
   */
  private var dialog by WeakReferenceDelegate<CircuitDialog>()
  /**
   * Kept separate from the other dialog slot, so onStop does not dismiss it and other dialogs do
   * not replace it.
   */
  private var appUpdateDialog by WeakReferenceDelegate<CircuitDialog>()

  private fun onEvent(action: RoutesEvent) {
    when (action) {
      is StartActivity -> startActivity(action.intent())
      is ReloadRoutes -> drawer?.refreshDrawer()
      is ShowToast -> toast(action.resId)
      is TutorialEvent -> {
        dialogFactory.showAskUserImport(requireContext(), action.message) {
          viewModel.importPendingRoute()
        }
      }
      is OpenTeamsDrawer -> drawer?.startHintAnimation()
      is OpenSubscriptionScreen -> {
        val directions = RoutesFragmentDirections.actionSubscription().setSku(action.sku)
        navigate(directions)
      }
      is ShowAskCreateRoute -> {
        askUserCreateRoute(action.routeName)
      }
      is ShowConfirmDeleteRoute -> {
        dialogFactory.showAskUserDeleteRoute(requireContext(), action.route) {
          viewModel.confirmedDeleteRoute(action.route)
        }
      }
      is ShowCopyRouteKeepProgress -> {
        dialogFactory.buildCopyRouteKeepProgressDialog(requireContext()) {
          // The user's choice from the dialog is passed through unchanged along with the route.
          viewModel.confirmDuplicateRoute(action.route, it)
        }
      }
      is ShowSubscriptionPlanRequired -> {
        // Dismiss any dialog in the shared slot first, so at most one tracked dialog is on screen.
        dialog?.dismiss()
        dialog = dialogFactory.buildSubscriptionWarningDialog(
          context = requireContext(),
          text = action.text,
          onDismiss = {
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
        appUpdateDialog = dialogFactory.buildAppUpdateDialog(requireContext(), action.forced) {
          startActivity(action.intent)
        }
      }
      is OpenRoutesAddDrawer -> {
        navigate(R.id.action_feedback)
      }
      is NavigateBack -> {
        childFragmentManager.popBackStack()
      }
      is OpenDrawer -> {
        // The postponed enter transition is released before the activity is recreated.
        startPostponedEnterTransition()
        requireActivity().recreate()
      }
      is ShowPushMessage -> {
        dialogFactory.buildPushMessageDialog(requireContext(), action.message) {
          // When the message has no call to action, the click opens nothing.
          action.message.cta?.let { openWebsiteFromFragment(it.link) }
        }
      }
      is ShowTeamTrialExpired -> {
        dialog?.dismiss()
        dialog = dialogFactory.buildTeamTrialExpiredDialog(requireContext()) {
          viewModel.requestLoadMore()
        }
      }
      is ShowDriverRevoked -> {
        dialog?.dismiss()
        dialog = dialogFactory.buildMissingDriverRoleDialog(requireContext()) {
          viewModel.requestLoadMore()
        }
      }
      is ShowNoTeam -> {
        showNoTeamDialog(action.teamName)
      }
      is ShowRoutesEmptyState -> {
        // Only the app update dialog is dismissed here. The dialog in the shared slot stays open.
        appUpdateDialog?.dismiss()
      }
    }
  }

  private fun askUserCreateRoute(routeName: String?) {
    dialogFactory.showAskUserCreateRoute(requireContext(), routeName) { viewModel.createRoute(it) }

    // The drawer closes as soon as the dialog is shown, without waiting for the user's answer.
    drawer?.closeDrawer()
  }

  private fun showNoTeamDialog(teamName: String?) {
    dialog?.dismiss()
    dialog = dialogFactory.buildNoTeamFoundDialog(
      context = requireContext(),
      teamName = teamName,
      onRetry = { viewModel.requestLoadMore() },
      onShowWebsite = { openTeamWebsite() },
    )
  }

  private fun openTeamWebsite() {
    openWebsiteFromFragment(Config.WEBSITE_TEAM, inApp = true)
  }

  // region RoutesDrawerListener

  override fun onDrawerOpened() {
    eventTracking.logDrawerOpened()
  }

  override fun onTappedHelp() {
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

  override fun onTappedRoute(route: Route) {
    viewModel.tappedRoute(route)
  }

  override fun onTappedDuplicateRoute(route: Route) {
    viewModel.tappedDuplicateRoute(route)
  }

  override fun onTappedDeleteRoute(route: Route) {
    viewModel.tappedDeleteRoute(route)
  }

  override fun onTappedRenameRoute(route: Route) {
    dialogFactory.showAskUserRenameRoute(requireContext(), route) { name -> viewModel.confirmedRenameRoute(route, name) }
  }

  override fun onListEndReached() {
    viewModel.loadMoreRoutes()
  }

  // endregion RoutesDrawerListener

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    ScaleFadeTransitions.applyTransitions(this)

    // The drawer is built here, with the view, and the binding handler clears it again when the
    // binding is destroyed.
    drawer = RoutesDrawer(requireActivity(), layout.drawerLayout, this)
    return layout.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not only the first, so data is requested again each time the screen
    // returns.
    viewModel.requestLoadMore()
  }

  override fun onStop() {
    super.onStop()

    // Only the shared dialog slot is dismissed when stopping. The app update dialog survives.
    dialog?.dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Status bar takes the theme's statusBarColor
    requireContext().apply {
      windowStatusBarColor(getColorFromAttr(android.R.attr.statusBarColor))
    }

    // Events are handled only while the view is resumed, so requireContext() and navigation calls
    // have a live fragment.
    viewModel.events.collectWhenResumed(viewLifecycleOwner) { onEvent(it) }

    // The route list is redrawn only when the active route id or the routes change. Changes to the
    // user or the drawer lines do not rebuild it.
    viewModel.stateFlow.distinctUntilPropsChanged(RoutesState::activeRouteId, RoutesState::routes)
      .collectWhenResumed(viewLifecycleOwner) { state ->
        drawer?.updateDrawerRoutes(state.activeRouteId, state.routes)
        drawer?.setSelectedRoute(state.activeRouteId)
      }

    viewModel.stateFlow.collectWhenResumed(viewLifecycleOwner) { state ->
      drawer?.run {
        // While there is no user, the drawer is not updated and keeps showing the last user it was
        // given.
        val user = state.user ?: return@collectWhenResumed
        updateDrawerUser(user, state.drawerTertiaryLine, state.drawerTertiaryClickable)
      }
    }
  }
}
