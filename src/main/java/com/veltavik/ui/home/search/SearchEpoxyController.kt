/*
 * Turns a SearchState into Epoxy rows for the search screen, building one layout per search step:
 * a route overview with start, end and intermediate stops, a list of recent places, or search
 * results with loading, error and empty cases. buildModels picks the layout from the step, and the
 * private builders add cards straight to the controller, wiring clicks and long-presses to the
 * shared SearchListenerGroup. Callers register listeners with addListener and push state through
 * setData; nudgeStartTime and pendingScrollToPosition are set before a build so that build clicks
 * the start row or scrolls. The attached RecyclerView is kept so the interceptor can scroll it
 * after each build.
 */
package com.veltavik.ui.home.search

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.components.CardCentered2LineBindingModel
import com.veltavik.components.CardHeaderBindingModel
import com.veltavik.components.CardIcon1LineDividerBindingModel
import com.veltavik.components.CardIcon2LineDividerBindingModel
import com.veltavik.components.CenteredIcon1LineModel
import com.veltavik.components.HintBindingModel
import com.veltavik.components.MatchedStopSearchBindingModel
import com.veltavik.components.SearchConnectionErrorBindingModel
import com.veltavik.components.SearchHeaderBindingModel
import com.veltavik.components.SearchOverviewChooseLocationBindingModel
import com.veltavik.components.SearchResultsLoadingModel
import com.veltavik.components.SearchResultsStartEndHeaderBindingModel
import com.veltavik.components.SpacerBindingModel_
import com.veltavik.components.bindings.ChipGroupCardBinding
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.kit.extensions.WeakReferenceDelegate
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.utils.MenuBuilder
import com.veltavik.kit.utils.createExpiringValue
import com.veltavik.kit.utils.createTimeout
import com.veltavik.team.R
import com.veltavik.utils.formatters.ActivityUiFormatters

class SearchEpoxyController(
  private val activity: Activity,
  private val textCreators: ActivityUiFormatters,
  private val eventTracking: EventTracking,
) : TypedEpoxyController<SearchState>() {
  // Static IDs for Models that aren't passed to the List
  private val chooseStartLocationId = "choose-start-location"
  /**
   * Each ID must be unique among the models added in one build, because Epoxy matches rows between
   * rebuilds by ID to diff and animate them.
   */
  private val chooseEndLocationId = "choose-end-location"
  private val chooseDifferentAddressId = "choose-different-address"
  private val noSearchResultsId = "no-search-results"

  private val startTypingId = "start-typing"

  private val startHeaderId = "choose-start-header"
  private val endHeaderId = "choose-end-header"
  private val overviewStartHeaderId = "overview-start-end-header"
  private val overviewStopsHeaderId = "overivew-optimisedStops-header"
  private val isLoadingId = "is-loading"
  private val hintId = "hint"
  private val noStopsAddedYetId = "no-optimisedStops-added-yet"
  private val spacer1Id = "spacer-1"
  private val spacer2Id = "spacer-2"

  private val connectionErrorId = "connection-error"
  private val matchingStopsTitleId = "matching-stops-title"


  /**
   * Every row callback below goes through this group, so listeners added here receive all clicks,
   * long-press menu choices and retries from the list.
   */
  internal val listeners = SearchListenerGroup()
  /**
   * Read when the start row binds; how long a true value lasts is decided by createTimeout.
   */
  private var pendingNudge by createTimeout()
  /**
   * Checked by the interceptor on every build while it holds a value, so a position set before
   * setData is applied on that build.
   */
  var pendingScrollToPosition: Int? by createExpiringValue()
  /**
   * Set in onAttachedToRecyclerView; stays null until the controller is attached, and the
   * interceptor then does nothing.
   */
  private var recyclerView by WeakReferenceDelegate<RecyclerView>()

  init {
    // Epoxy runs interceptors after buildModels and before the diff is applied. The target row is
    // placed at the top of the list with offset 0, and nothing happens if the layout manager is
    // not a LinearLayoutManager.
    addInterceptor { _ ->
      pendingScrollToPosition?.let { position ->
        (recyclerView?.layoutManager as? LinearLayoutManager)
          ?.scrollToPositionWithOffset(position, 0)
      }
    }
  }

  fun addListener(listener: SearchListener) {
    listeners.addListener(listener)
  }

  fun nudgeStartTime() {
    // On the next bind of the start row, a click is performed on that row after 500 ms (see the
    // onBound lambda in buildOverview).
    pendingNudge = true
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // Kept for the scroll interceptor, which has no other way to reach the list.
    this.recyclerView = recyclerView
  }

  override fun buildModels(data: SearchState) {
    // Idle shows the route overview, TitledStep shows search results, Searching and Browsing show
    // a start or end header above recent places, and EditingStop or any other step builds an empty
    // list.
    when (data.step) {
      is SearchStep.Idle -> {
        // While a route is loading, the Idle step builds no rows at all instead of showing an
        // overview.
        if (!data.isLoadingRoute) {
          buildOverview(data)
        }
      }
      is SearchStep.TitledStep -> {
        buildSearchResults(data)
      }
      is SearchStep.Searching -> {
        val startTypeModel = SearchResultsStartEndHeaderBindingModel().apply {
          setIdSequence(startHeaderId)
          setTitle(activity.resources.getString(R.string.search_choose_start_location_title))
          setSubtitle(activity.resources.getString(R.string.search_choose_start_location_title_subtitle))
          setShowStart(true)
        }

        add(startTypeModel)
        // The header is added first, so recent places always appear below it.
        buildRecentSuggestions(data.suggested)
      }
      is SearchStep.EditingStop -> {}
      is SearchStep.Browsing -> {
        val startTypeModel = SearchResultsStartEndHeaderBindingModel().apply {
          setIdSequence(endHeaderId)
          setTitle(activity.resources.getString(R.string.search_choose_end_location_title))
          setSubtitle(activity.resources.getString(R.string.search_choose_end_location_subtitle))
          setShowStart(false)
        }
        add(startTypeModel)
        // Same layout as Searching, with the end-location texts and setShowStart(false).
        buildRecentSuggestions(data.suggested)
      }
      else -> {}
    }

  }

  private fun buildOverview(data: SearchState) {
    // Without a route the overview is empty, even if stops exist.
    val route = data.route ?: return
    // The top spacer is added only when no adding-stops hint exists; if one does, the hint card
    // takes the top slot instead.
    if (!data.hints.hintExistsAt(SearchHintProvider.HintCategory.AddingStopsCategory)) {
      SpacerBindingModel_()
        .idText(spacer1Id)
        .trailingIcon(24)
        .addTo(this)
    }


    showHint(data.hints, SearchHintProvider.HintCategory.AddingStopsCategory)

    SearchHeaderBindingModel()
      .id(overviewStartHeaderId)
      .title(activity.getString(R.string.edit_stops_anchor_section_title))
      .addTo(this)

    val route2 = route
    val stops = data.stops
    val start = stops.start
    val end = stops.end
    // Intermediate stops, shown below the start and end rows.
    val measured = stops.waypoints
    // hint list
    val hints = data.hints
    // When a start hint exists, the start row is built unselected and the placeholder without a
    // divider, because the hint card follows directly below.
    val hasStartHint = hints.hintExistsAt(SearchHintProvider.HintCategory.StartLocationCategory)

    if (start != null) {
      modelFromStop(
        id = chooseStartLocationId,
        route = route2,
        stops = stops,
        stop = start,
        iconRes = R.drawable.ic_start,
        paddingRes = R.drawable.baseline_more_vert_24,
        showIfOptimized = false,
        selected = !hasStartHint,
        onBound = { view ->
          if (pendingNudge) {
            // The 500 ms delay runs after binding; the attached check skips the click if the row
            // was detached meanwhile.
            view.postDelayed({
              if (view.isAttachedToWindow) {
                view.performClick()
              }
            }, 500)
          }
        },
        onsOptionsItemSelected = { stop, view ->
          val menu = MenuBuilder(view, Gravity.END)
          if (start.hasTimeWindow) {
            // The clear-time-window item is offered only if the start stop had a time window when
            // the models were built, since the captured start is checked, not the tapped stop.
            menu.addItem(R.string.clear_time_window) {
              listeners.onClear()
            }
          }
          menu.addItem(R.string.search_set_depart_time) {
            listeners.onSearchCompleted()
          }
          menu.addItem(R.string.remove) {
            listeners.onStopRemoved(stop)
          }
          menu.show()
        }
      )
    } else {
      // Shown when no start is set: a placeholder row with a Set button instead of a stop card.
      SearchOverviewChooseLocationBindingModel()
        .stringId(chooseStartLocationId)
        .title(activity.getString(R.string.add_start_title))
        .icon(R.drawable.ic_start)
        .iconTint(activity.getColorFromAttr(R.attr.colorSecondary))
        .buttonText(activity.getString(R.string.set))
        .showDivider(!hasStartHint)
        .onClickListener { _, _, _, _ ->
          listeners.onSearchCancelled()
        }
        .addTo(this)
    }

    showHint(data.hints, SearchHintProvider.HintCategory.StartLocationCategory)

    // The end row mirrors the start row but is always built unselected and has no nudge.
    if (end != null) {
      modelFromStop(
        id = chooseEndLocationId,
        route = route2,
        stops = stops,
        stop = end,
        iconRes = R.drawable.ic_end,
        paddingRes = R.drawable.baseline_more_vert_24,
        showIfOptimized = false,
        selected = false,
        onsOptionsItemSelected = { stop, view ->
          val menu = MenuBuilder(view, Gravity.END)
          if (end.hasTimeWindow) {
            // Offered only when the end stop had a time window at build time.
            menu.addItem(R.string.clear_time_window) {
              listeners.onAddStopRequested()
            }
          }
          menu.addItem(R.string.search_set_finish_by_time) {
            listeners.onClose()
          }
          menu.addItem(R.string.remove) {
            listeners.onStopRemoved(stop)
          }
          menu.show()
        }
      )
    } else {
      // Placeholder row for a missing end, built without a divider setting.
      SearchOverviewChooseLocationBindingModel()
        .stringId(chooseEndLocationId)
        .title(activity.getString(R.string.add_end_title))
        .icon(R.drawable.ic_end)
        .iconTint(activity.getColorFromAttr(R.attr.colorSecondary))
        .buttonText(activity.getString(R.string.set))
        .onClickListener { _, _, _, _ ->
          listeners.onStart()
        }
        .addTo(this)
    }
    showHint(data.hints, SearchHintProvider.HintCategory.EndLocationCategory)

    // This spacer is always added, separating the start/end section from the stops section.
    SpacerBindingModel_()
      .idText(spacer2Id)
      .trailingIcon(24)
      .addTo(this)

    // Heading
    SearchHeaderBindingModel()
      .id(overviewStopsHeaderId)
      .title(activity.getString(R.string.edit_stops_stops_section_title))
      .subtitle(activity.getString(R.string.after_adding_your_stops))
      .showSubtitle(measured.size >= 3)
      .addTo(this)

    // The stops header shows its subtitle only with three or more waypoints; with two it is
    // hidden.
    if (measured.isNotEmpty()) {
      // Rows are selected except the last; the first is also unselected when a time-windows hint
      // follows it. With three waypoints and no hint: true, true, false. With one waypoint the
      // only row is last, so it is false.
      for ((index, stop) in measured.withIndex()) {
        val isLast = index == measured.lastIndex
        if (index == 0) {
          modelFromStop(
            id = stop.id.id,
            route = route2,
            stops = stops,
            stop = stop,
            iconRes = R.drawable.pin,
            paddingRes = R.drawable.chevron_right,
            showIfOptimized = false,
            selected = if (isLast) false else !data.hints.hintExistsAt(SearchHintProvider.HintCategory.TimeWindowsCategory),
            onsOptionsItemSelected = { selected, _ ->
              listeners.onStopSelected(selected)
            }
          )
          // The time-windows hint, if present, goes right under the first waypoint only.
          showHint(data.hints, SearchHintProvider.HintCategory.TimeWindowsCategory)
        } else {
          modelFromStop(
            id = stop.id.id,
            route = route2,
            stops = stops,
            stop = stop,
            iconRes = R.drawable.pin,
            paddingRes = R.drawable.chevron_right,
            showIfOptimized = false,
            selected = if (isLast) false else true,
            onsOptionsItemSelected = { selected, _ ->
              listeners.onStopSelected(selected)
            }
          )
        }
      }
    } else {
      // Shown instead of waypoint rows when the route has no intermediate stops.
      CardCentered2LineBindingModel()
        .setIdSequence(noStopsAddedYetId)
        .setTitle(activity.resources.getString(R.string.search_overview_empty_title))
        .setSubtitle(activity.resources.getString(R.string.search_overview_empty_subtitle))
        .addTo(this)
    }

  }

  /**
   * Each recent place becomes a row keyed by its lookupKey; the current-location entry gets the
   * location icon and the rest get the time icon.
   */
  private fun buildRecentSuggestions(suggested: List<SearchHistory>) {
    suggested.forEach { history ->
      val address = history.result
      CardIcon2LineDividerBindingModel()
        .idText(address.lookupKey)
        .title(address.line1)
        .subtitle(address.line2)
        .icon(
          if (history.isCurrentLocation) R.drawable.baseline_my_location_24
          else R.drawable.time_window
        )
        .accessoryIcon(0)
        .showDivider(true)
        .payload(address)
        .iconTint(activity.getColorFromAttr(R.attr.colorAccent))
        .onClickListener { item, _, _, _ ->
          eventTracking.logLocationClicked(history.isCurrentLocation)
          // The payload set above is an Address, so this cast holds for rows built here.
          listeners.onSuggestionSelected(item.payload as Address)
        }
        .addTo(this)
    }

    // The different-address row is always added, even when there are no recent places.
    CardIcon1LineDividerBindingModel()
      .setDescriptionText(chooseDifferentAddressId)
      .setTitleValue(activity.resources.getString(R.string.search_recent_different_address_title))
      .setIconValue(R.drawable.pin)
      .setIconTintValue(activity.getColorFromAttr(R.attr.colorAccent))
      .setClickListenerValue { _, _, _, _ -> listeners.onDismiss() }
      .addTo(this)
  }

  private fun buildSearchResults(data: SearchState) {
    // The cast holds because buildModels calls this only for the TitledStep step.
    val data1 = data.step as SearchStep.TitledStep
    // Branches are checked in order: loading wins over error, error over waiting-to-type, and
    // results show only when none apply.
    when {
      data.isLoadingSearchResults -> {
        SearchResultsLoadingModel()
          .setSummary(isLoadingId)
          .addTo(this)
      }

      data.hasEncounteredError -> {
        SpacerBindingModel_()
          .idText(spacer1Id)
          .trailingIcon(16)
          .addTo(this)

        SearchConnectionErrorBindingModel()
          .id(connectionErrorId)
          .onClickListener { _, _, _, _ ->
            listeners.onRetry()
          }
          .addTo(this)
      }

      data.showWaitingToType -> {
        // When the empty waiting screen is requested, the list is left with no rows at all.
        if (data.showEmptyWaitingScreen) return
        CenteredIcon1LineModel()
          .id(startTypingId)
          .title(activity.resources.getString(data1.title))
          .icon(R.drawable.pin_outline)
          .count(activity.getColorFromAttr(android.R.attr.textColorTertiary))
          .addTo(this)
      }

      else -> {

        SpacerBindingModel_()
          .idText(spacer1Id)
          .trailingIcon(16)
          .addTo(this)

        // Stops already on the route that match the query get their own headed section above the
        // search results.
        if (data.matchingStops.isNotEmpty()) {
          CardHeaderBindingModel()
            .id(matchingStopsTitleId)
            .title(activity.getString(R.string.results_added_to_route_title))
            .addTo(this)

          // Every matched row but the last is selected, and long-pressing a row sends its Stop to
          // onStopAdded.
          data.matchingStops.forEachIndexed { index, stop ->
            modelFromStop(
              id = stop.id.id,
              route = data.route,
              stops = data.stops,
              stop = stop,
              iconRes = R.drawable.pin,
              showIfOptimized = true,
              selected = index != data.matchingStops.lastIndex,
              onsOptionsItemSelected = { payload, _ ->
                listeners.onStopAdded(payload)
              })
          }
          SpacerBindingModel_()
            .idText(spacer2Id)
            .trailingIcon(16)
            .addTo(this)
        }
        // Only the last result has no divider; with three results, indexes 0 and 1 get one.
        data.searchResults.forEachIndexed { index, result ->
          modelFromSearchResult(
            result = result,
            showDivider = index < data.searchResults.size - 1
          )
        }
        // The no-results card appears whenever the result list is empty, even if matched stops
        // were shown above.
        if (data.searchResults.isEmpty()) {
          CardCentered2LineBindingModel()
            .setIdSequence(noSearchResultsId)
            .setTitle(activity.resources.getString(R.string.search_no_results_title))
            .setSubtitle(activity.resources.getString(R.string.search_no_results_subtitle))
            .addTo(this)
        }
      }
    }
  }

  // A click on the row forwards to the row's icon button
  private object MatchedStopClickListener :
    OnModelClickListener<MatchedStopSearchBindingModel, DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Stateless, so one instance serves every stop row.
     */
    override fun onClick(
      model: MatchedStopSearchBindingModel,
      holder: DataBindingEpoxyModel.DataBindingHolder,
      view: View,
      position: Int,
    ) {
      // The cast assumes the row's layout binding is ChipGroupCardBinding; another layout would
      // throw ClassCastException.
      val binding = holder.dataBinding as ChipGroupCardBinding
      binding.button.performClick()
    }
  }

  /**
   * True when at least one hint in the list has the given category.
   */
  private fun List<SearchHintProvider.SearchHint>.hintExistsAt(category: SearchHintProvider.HintCategory) =
    any { it.category == category }

  /**
   * Builds one result row; tapping the row selects the suggestion and tapping the icon confirms
   * it, both by reading the Suggestion back from the payload.
   */
  private fun modelFromSearchResult(
    result: Suggestion,
    showDivider: Boolean,
    @DrawableRes iconRes: Int = R.drawable.pin_outline_add,
    @DrawableRes trailingIconRes: Int = R.drawable.ic_arrow_top_left,
    history: SearchHistory? = null
  ) {
    // The row ID is the suggestion name, so Epoxy treats results with the same name as the same
    // row.
    CardIcon2LineDividerBindingModel()
      .idText(result.name)
      .title(result.fullAddress)
      .subtitle(result.subtitle)
      .icon(iconRes)
      .accessoryIcon(trailingIconRes)
      .showDivider(showDivider)
      .payload(result)
      .iconTint(activity.getColorFromAttr(R.attr.colorControlNormal))
      .onClickListener { item, _, _, _ ->
        if (history != null) {
          // Logged only when a history entry is passed in.
          eventTracking.logLocationClicked(history.isCurrentLocation)
        }
        listeners.onResultSelected(item.payload as Suggestion)
      }
      .iconClickListener { item, _, _, _ ->
        listeners.onResultConfirmed(item.payload as Suggestion)
      }
      .addTo(this)
  }

  private fun modelFromStop(
    id: String,
    route: Route?,
    stops: Stops,
    stop: Stop,
    @DrawableRes iconRes: Int,
    paddingRes: Int = R.drawable.chevron_right,
    showIfOptimized: Boolean = false,
    selected: Boolean,
    onBound: ((View) -> Unit)? = null,
    onsOptionsItemSelected: (Stop, View) -> Unit
  ) {
    // Builds one stop card shared by the overview and matched-stop sections; the caller's lambdas
    // decide what a long-press or a bind does.
    MatchedStopSearchBindingModel().apply {
      setIdFromSequence(id)
      setTitle(stop.address.line1)
      setLabel(stop.address.line2)
      // With a route, the formatted subtitle and stop details are filled in; without one, the
      // details list is empty and the subtitle fields stay unset.
      if (route != null) {
        val subtitleText = textCreators.formatStopSubtitle(stop)
        setUrl(subtitleText)
        // The row is enabled only when the formatted subtitle is not blank.
        setEnabled(subtitleText.isNotBlank())
        setItems(textCreators.buildStopDetails(route, stop))
      } else {
        setItems(emptyList())
      }

      setIconRes(iconRes)
      setPaddingRes(paddingRes)
      setSelected(selected)
      setTag(stop)
      // Visible only when the caller asks for it and the route is optimized; the overview always
      // passes false, so its rows are built not visible.
      setVisible(showIfOptimized && route?.state?.optimized == true)
      // The subtitle is the stop's display number as text, or null when displayIndexOf returns
      // null.
      setSubtitle(stops.displayIndexOf(stop)?.toString())
      // Prioritized stops use the error colour; all others use the secondary colour.
      setColorRes(
        activity.getColorFromAttr(
          if (stop.isPrioritized) R.attr.colorError else R.attr.colorSecondary
        )
      )
      setOnClickListener(MatchedStopClickListener)
      // A long-press hands the row's Stop and view to the caller, which either opens a menu or
      // forwards the stop to a listener.
      setOnLongClickListener { item, _, view, _ ->
        onsOptionsItemSelected(item.payload as Stop, view)
      }
      // onBound receives the root view of the bound row; rows built without an onBound lambda skip
      // this.
      setOnBoundListener { _ , holder, _ ->
        onBound?.invoke(holder.dataBinding.root)
      }
    }.addTo(this)
  }

  /**
   * Adds a card for the first hint of the given category, if any; nothing is added when the list
   * has none.
   */
  private fun showHint(list: List<SearchHintProvider.SearchHint>, hint: SearchHintProvider.HintCategory) =
    list.find { it.category == hint }?.let { selectedHint ->
      HintBindingModel()
        .setText(hintId)
        .setTitle(activity.resources.getString(selectedHint.messageRes))
        .setStyle(selectedHint.style)
        .addTo(this)
    }
}
