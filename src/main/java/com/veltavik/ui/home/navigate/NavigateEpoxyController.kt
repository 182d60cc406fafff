/*
 * Turns a NavigateState and a PaywallState into Epoxy rows for the navigation screen: a loading
 * row, the route (header cards, one row per stop, and a finish footer), or an empty hint. Row
 * click, long-press and swipe callbacks are forwarded to every registered NavigateListener. Some
 * callbacks first store a transition in pendingTransition. The interceptor registered in init then
 * takes that transition on the next model build and installs it on the attached recycler view, so
 * the update caused by the listener is animated. The same interceptor also performs any pending
 * scroll to a stop.
 */
package com.veltavik.ui.home.navigate

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelLongClickListener
import com.veltavik.components.CenteredHeroEmptyBindingModel_
import com.veltavik.components.FinishFooterBindingModel
import com.veltavik.components.NavigateLoadingBindingModel
import com.veltavik.components.NavigateStopBindingModel
import com.veltavik.components.SetupCardBindingModel
import com.veltavik.components.SpacerBindingModel_
import com.veltavik.components.WideButtonBindingModel
import com.veltavik.components.bindings.StopSwipeRowBinding
import com.veltavik.components.recyclerview.BiTypedEpoxyController
import com.veltavik.components.swipe.SwipeListener
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.extensions.WeakReferenceDelegate
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.list.TransitionableRecyclerView
import com.veltavik.kit.ui.transitions.transitionWith
import com.veltavik.kit.utils.ExpiringValue
import com.veltavik.kit.utils.createExpiringValue
import com.veltavik.team.R
import com.veltavik.ui.home.navigate.transitions.NavigateTransitionSet
import com.veltavik.ui.home.paywall.PaywallState
import com.veltavik.utils.formatters.ActivityUiFormatters

/**
 * Data1 is the navigation state and data2 the paywall state. buildModels reads both, and
 * setPendingTransition reads the last-set data1 through currentData1.
 */
class NavigateEpoxyController(
  private val activity: Activity,
  private val textCreators: ActivityUiFormatters,
) : BiTypedEpoxyController<NavigateState, PaywallState>() {

  /**
   * Fixed Epoxy IDs keep non-stop rows stable across rebuilds, so diffing updates them in place
   * instead of re-inserting them. Every ID must be unique within one build.
   */
  private val emptyId = "empty"
  private val spacerId = "spacer"
  private val startButtonId = "start-button"
  private val finishButtonId = "finish-button"
  private val loadingId = "loading"
  private val wizardId = "wizard"

  /**
   * Three separate IDs because the route header can hold up to three spacers at once, and Epoxy
   * rejects duplicate IDs.
   */
  private val wizardSpacerTopId = "wizard-spacer-1"
  private val wizardSpacerMiddleId = "wizard-spacer-2"
  private val wizardSpacerBottomId = "wizard-spacer-3"

  /**
   * Every method has an empty default, so a subscriber overrides only the events it needs.
   */
  interface NavigateListener {
    fun onSwipeActionShown(stopId: StopId) {}
    fun onSwipeActionHidden(stopId: StopId) {}
    fun onTap(stopId: StopId) {}
    fun onStartStop(stopId: StopId) {}
    fun onDeliveryChanged(stopId: StopId, delivered: Boolean) {}
    fun onStartRoute() {}
    fun onFinishRoute() {}
    fun onLongPress(stopId: StopId) {}
    fun onDeleteProof(stopId: StopId) {}
    fun onWizardTapped() {}
  }

  init {
    // Epoxy runs interceptors after buildModels and before the diff is dispatched, so the
    // transition and scroll are set up before the rows change.
    addInterceptor(object : EpoxyController.Interceptor {
      override fun intercept(models: MutableList<EpoxyModel<*>>) {
        // take() yields a transition only if a listener stored one and it has not yet been
        // consumed. Without a recycler view the transition is dropped.
        pendingTransition.take()?.let { transition ->
          recyclerView?.let {
            it.setTransition(transition)
            it.transitionWith(transition)
          }
        }
        // If recorded.first is set, the index is forced to 0. Otherwise the index is the position
        // of the first stop row whose payload matches the stop. For example, a match at model
        // index 5 scrolls row 5 to 24dp below the top, while index 0 uses no offset.
        pendingScrollToPosition?.let { recorded ->
          val index = models
            .indexOfFirst { (it as? NavigateStopBindingModel)?.payload == recorded.stopId }
            .takeIf { !recorded.first }
            ?: 0

          val layoutManager = recyclerView?.layoutManager
          // Offset scrolling needs a LinearLayoutManager. With any other layout manager the scroll
          // is skipped; because this is the last step, returning here skips nothing else.
          if (layoutManager !is LinearLayoutManager) return
          layoutManager.scrollToPositionWithOffset(
            index,
            if (index != 0) 24.dpToPx() else 0,
          )
        }
      }
    })
  }

  /**
   * A transition required for any visual updates that are currently happening or are waiting
   * to occur.
   */
  var pendingTransition = ExpiringValue<Transition>(1000L)

  /**
   * If specified, a scroll operation that should be performed when the next set of data changes (if
   * any) has been processed.
   */
  var pendingScrollToPosition: NavigateAction.ScrollToStop? by createExpiringValue()

  /**
   * The listeners that are subscribed to the [NavigateEpoxyController].
   */
  private var navigateListeners = mutableListOf<NavigateListener>()

  /**
   * Held through WeakReferenceDelegate, so the controller does not keep a detached list alive. It
   * is null until onAttachedToRecyclerView runs.
   */
  private var recyclerView: TransitionableRecyclerView? by WeakReferenceDelegate()


  /**
   * Uses a default NavigateTransitionSet, not the stop-specific one from setPendingTransition,
   * then reports the tap with the row's StopId payload.
   */
  private val tapListener =
    object : OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
      override fun onClick(
        model: NavigateStopBindingModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
      ) {
        pendingTransition.setValue(NavigateTransitionSet())
        navigateListeners.forEach { it.onTap(model.payload) }
      }
    }

  /**
   * Unlike deliveredListener, this picks a direction-aware transition for the stop before
   * reporting it as delivered.
   */
  private val doneListener =
    object : OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
      override fun onClick(
        model: NavigateStopBindingModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
      ) {
        val id = model.payload
        setPendingTransition(id)
        navigateListeners.forEach { it.onDeliveryChanged(id, true) }
      }
    }

  private val swipeListener = object : SwipeListener {
    // Reads the stop ID from the data binding attached to the swiped row. Views without a
    // StopSwipeRowBinding give null, and the callbacks then do nothing.
    private val View.stopId: StopId?
      get() = DataBindingUtil.getBinding<StopSwipeRowBinding>(this)?.stopId

    // The transition is stored before listeners run so that the state change they trigger is
    // animated.
    override fun onActionShown(view: View) {
      val stopId = view.stopId ?: return
      setPendingTransition(stopId)
      navigateListeners.forEach { it.onSwipeActionShown(stopId) }
    }

    override fun onActionHidden(view: View) {
      val stopId = view.stopId ?: return
      setPendingTransition(stopId)
      navigateListeners.forEach { it.onSwipeActionHidden(stopId) }
    }
  }

  private val startListener =
    object : OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
      override fun onClick(
        model: NavigateStopBindingModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
      ) {
        navigateListeners.forEach { it.onStartStop(model.payload) }
      }
    }

  private val longPressListener =
    object : OnModelLongClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
      override fun onLongClick(
        model: NavigateStopBindingModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
      ): Boolean {
        navigateListeners.forEach { it.onLongPress(model.payload) }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true
      }
    }

  /**
   * Like tapListener, stores a default transition before notifying, so the route-start update
   * animates.
   */
  private val startRouteListener =
    object : OnModelClickListener<WideButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
      override fun onClick(
        model: WideButtonBindingModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
      ) {
        pendingTransition.setValue(NavigateTransitionSet())
        navigateListeners.forEach { it.onStartRoute() }
      }
    }

  private val finishedListener =
    object : OnModelClickListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
      override fun onClick(
        model: FinishFooterBindingModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
      ) {
        navigateListeners.forEach { it.onFinishRoute() }
      }
    }

  /**
   * Reports success without storing a transition, unlike doneListener.
   */
  private val deliveredListener =
    object : OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
      override fun onClick(
        model: NavigateStopBindingModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
      ) {
        navigateListeners.forEach { it.onDeliveryChanged(model.payload, true) }
      }
    }

  /**
   * Same as deliveredListener but reports a failed delivery (false).
   */
  private val failedDeliveryListener =
    object : OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
      override fun onClick(
        model: NavigateStopBindingModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
      ) {
        navigateListeners.forEach { it.onDeliveryChanged(model.payload, false) }
      }
    }

  private val deleteProofListener =
    object : OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
      override fun onClick(
        model: NavigateStopBindingModel,
        parentView: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int,
      ) {
        navigateListeners.forEach { it.onDeleteProof(model.payload) }
      }
    }

  /**
   * Row order is: top spacer, optional header from buildRouteTop, one row per entry of
   * state.stopViews, a bottom spacer, and the optional finish footer.
   */
  private fun buildRoute(state: NavigateState, paywallState: PaywallState) {
    add(
      SpacerBindingModel_()
        .idText("top-spacer")
        .trailingIcon(8)
    )

    buildRouteTop(state, paywallState)

    for (stopView in state.stopViews) {
      val stop = stopView.stopCommon
      val stops = state.stops
      // Requires state.route to be set whenever there are stop views. A null route throws here,
      // but only once the loop has at least one stop.
      val route = state.route!!
      val notOptimized = !route.state.optimized
      add(
        NavigateStopBindingModel()
          .idText(stop.id.id)
          .subtitle(stop.address.line2)
          .title(stop.address.line1)
          .payload(stop.id)
          .showDot(stopView.isOnActiveStop)
          .background(activity.getColorFromAttr(stopView.backgroundColor))
          .textColorPrimary(activity.getColorFromAttr(stopView.primaryTextColor))
          .textColorSecondary(activity.getColorFromAttr(stopView.secondaryTextColor))
          .iconTint(activity.getColorFromAttr(stopView.iconColor))
          .also { model ->
            model.iconPadding(0)

            // The extras line is shown only when the formatted subtitle has visible text.
            val text = textCreators.formatStopSubtitle(stop)
            model.showExtras(text.isNotBlank())
            model.extras(text)

            model.extrasMaxLines(stopView.maxLines)

            model.showError(stop.isSkipped)
            // Covers a null reason plus the two SkippedReason values. A null reason yields an
            // empty string, and showError follows isSkipped.
            model.error(
              when (stop.skippedReason) {
                null -> ""
                SkippedReason.IMPOSSIBLE_TIME_WINDOW -> activity.resources.getString(R.string.stops_cant_reach_time_window_error)
                SkippedReason.IMPOSSIBLE_NAVIGATION -> activity.resources.getString(R.string.stops_skipped_stop_error)
              }
            )

            // END stops get the end icon. Other stops on a non-optimized route get a plain circle
            // with 6dp padding. Stops on an optimized route show their display index instead of an
            // icon. The earlier iconPadding(0) is the default when the circle branch is not taken.
            if (stop.type == StopType.END) {
              model.icon(R.drawable.ic_end)
            } else if (notOptimized) {
              model.icon(R.drawable.circle)
              model.iconPadding(6.dpToPx())
            } else {
              model.position(stops.displayIndexOf(stop).toString())
            }

            // An attempted stop with a recorded time shows that time. Otherwise, an optimized
            // route with a known arrival time shows early/late text. Any other case shows an empty
            // caption.
            val caption = when {
              stop.isAttempted && stop.attemptTime != null -> {
                textCreators.formatTime(stop.attemptTime!!)
              }

              !notOptimized && stop.arrivalTime != null -> {
                textCreators.formatEarlyOrLate(route, stops, stop)
              }

              else -> ""
            }
            model.time(caption)
          }
          .bold(stopView.isCurrentStopActive)
          .showAboveLine(stopView.isNavigable)
          .showBelowLine(stopView.isNotLastPending)
          .timeIconTint(activity.getColorFromAttr(stopView.lineColor))
          .lineBelowColor(activity.getColorFromAttr(stopView.inactiveLineColor))
          .showSecondaryButton(stopView.isNotHighlightedSelected)
          .showPrimaryButton(stopView.isPendingSelected || stopView.isPendingWaypoint)
          .showDeliveryOptions(stopView.isPendingWaypoint)
          .showExtraBottomPadding(stopView.isHighlighted)
          .primaryButtonText(
            if (stopView.isFlagged) R.string.stops_start_button_title else R.string.stops_make_next_button_title
          )
          .primaryButtonShortText(
            if (stopView.isFlagged) R.string.stops_start_button_title else R.string.stops_make_next_button_title_short
          )
          .secondaryButtonText(if (stop.isAttempted) R.string.stops_undo_button_title else R.string.done)
          .primaryButtonIcon(R.drawable.baseline_navigation_24)
          .secondaryButtonIcon(if (stop.isAttempted) R.drawable.undo else R.drawable.done_check_circle)
          .secondaryButtonIconTint(
            if (stop.isAttempted) ColorStateList.valueOf(
              activity.getColorFromAttr(
                R.attr.colorSecondary
              )
            )
            else null
          )
          .also { model ->
            val chips = textCreators.buildStopDetails(route, stop)
            // Detail chips are shown only for pending waypoints and only when at least one chip
            // was built.
            model.showLabels(stopView.isWaypointPending && chips.isNotEmpty())
            model.chipDescriptions(chips)
          }
          .also { model ->
            if (!stop.isAttempted) {
              model.timeIcon(null)
            } else if (!stopView.isActiveFlag) {
              model.lineAboveColor(activity.getColorFromAttr(android.R.attr.textColorTertiary))
              model.timeIcon(activity.getDrawable(R.drawable.baseline_check_circle_outline_24))
            } else if (stop.delivery.attempt == Attempt.SUCCEEDED) {
              model.lineAboveColor(null)
              model.timeIcon(activity.getDrawable(R.drawable.color_check))
            } else {
              model.lineAboveColor(null)
              model.timeIcon(activity.getDrawable(R.drawable.color_cross))
            }
          }
          .showProof(stopView.isHighlightedCompleted)
          .also { model ->
            if (stopView.isHighlightedCompleted) {
              model.proofTint(
                activity.resources.getColor(
                  if (stop.delivery.attempt == Attempt.SUCCEEDED) R.color.green_50
                  else R.color.red_50
                )
              )

              val packageState = stop.delivery.state
              model.proofTitle(textCreators.packageTitle(packageState))
              model.proofIcon(textCreators.packageIcon(packageState))
              model.deleteProofListener(deleteProofListener)
            }
          }
          .leftSwipeAction2(stopView.leadingSwipeModel)
          .rightSwipeAction2(stopView.trailingSwipeModel)
          .swipeableListener(swipeListener)
          .tapListener(tapListener)
          .doneListener(doneListener)
          .startListener(startListener)
          .longPressListener(longPressListener)
          .deliveredListener(deliveredListener)
          .failedListener(failedDeliveryListener)
      )
    }

    add(
      SpacerBindingModel_()
        .idText(spacerId)
        .trailingIcon(24)
    )

    // The footer is always added when showFinishRoute is set, but it stays invisible while any
    // stop is pending. Keeping it in the list lets it appear without an insert.
    if (state.showFinishRoute) {
      add(FinishFooterBindingModel().apply {
        idText(finishButtonId)
        buttonIcon(R.drawable.baseline_done_all_24)
        buttonText(R.string.finish_route_button_title)
        description(R.string.finish_route_disclaimer)
        onClickListener(finishedListener)
        highlighted(state.showFooterHint)
        visible(!state.stops.hasPendingStops())
      })
    }
  }

  /**
   * Adds nothing when the paywall is shown or when neither the wizard nor the start button is
   * wanted. Otherwise it always adds a top and a bottom spacer. For example, with the wizard only,
   * it adds top spacer, wizard card, bottom spacer.
   */
  private fun buildRouteTop(state: NavigateState, paywallState: PaywallState) {
    if (paywallState.showPaywall ||
      (!state.showStartDriving && !state.showWizard)
    ) return

    add(
      SpacerBindingModel_()
        .idText(wizardSpacerTopId)
        .trailingIcon(8)
    )

    if (state.showWizard) {
      // A new click listener object is created on every build. It forwards the tap to all
      // subscribers.
      add(
        SetupCardBindingModel()
          .idText(wizardId)
          .title(textCreators.getString(R.string.wizard_title))
          .description(textCreators.getString(R.string.wizard_subtitle))
          .listener(object : OnModelClickListener<SetupCardBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
            override fun onClick(
              model: SetupCardBindingModel,
              parentView: DataBindingEpoxyModel.DataBindingHolder,
              view: View,
              position: Int,
            ) {
              navigateListeners.forEach { it.onWizardTapped() }
            }
          })
      )
    }

    // The middle spacer separates the wizard card from the start button, so it is added only when
    // both are present.
    if (state.showWizard && state.showStartDriving) {
      add(
        SpacerBindingModel_()
          .idText(wizardSpacerMiddleId)
          .trailingIcon(16)
      )
    }

    if (state.showStartDriving) {
      add(
        WideButtonBindingModel()
          .setIdString(startButtonId)
          .setOnClickListener(startRouteListener)
          .setTitle(textCreators.getString(R.string.start_route_button_title))
      )
    }

    add(
      SpacerBindingModel_()
        .idText(wizardSpacerBottomId)
        .trailingIcon(16)
    )
  }

  /**
   * Listeners are never removed. Adding the same listener twice makes it receive every event
   * twice.
   */
  fun addListener(listener: NavigateListener) {
    navigateListeners.add(listener)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // The cast requires the controller to be attached to a TransitionableRecyclerView. Any other
    // RecyclerView throws here.
    this.recyclerView = recyclerView as TransitionableRecyclerView
  }

  /**
   * Assigns a pending transition that will be applied when the currently specified data changes
   * have been applied.
   *
   * @param stopId the ID of the stop to check
   */
  private fun setPendingTransition(stopId: StopId) {
    // Looks up the stop in the last data passed to the controller. If the stop is not there, no
    // transition is stored.
    val stop = currentData1.stops.getStopById(stopId) ?: return
    // For example, marking a pending stop done plays forwards, while undoing an attempted stop
    // plays backwards. The circle animates only when the stop is the route's last stop.
    pendingTransition.setValue(
      NavigateTransitionSet(
        forwards = !stop.isAttempted,
        animateCircle = currentData1.stops.lastStop?.id == stop.id,
      )
    )
  }

  override fun buildModels(data1: NavigateState, data2: PaywallState) {
    // Loading takes priority over the route, and the empty hint is shown only when neither flag is
    // set. Only the route branch uses the paywall state.
    when {
      data1.showLoading -> add(
        NavigateLoadingBindingModel()
          .setDescriptionText(loadingId)
      )

      data1.showRoute -> buildRoute(data1, data2)

      else -> add(
        CenteredHeroEmptyBindingModel_()
          .id(emptyId)
          .title(activity.resources.getString(R.string.stops_empty_searchbar_description))
          .icon(R.drawable.pin_outline_add)
          .showIcon(true)
      )
    }
  }
}
