/*
 * Hosts the subscription screen by inflating the layout, attaching the Epoxy controller to the
 * list and binding the view model to both the controller and the layout. Input reaches the view
 * model through the period toggle. One-off SubscriptionEvent values come back through onEvent,
 * which opens links, shows the app-required dialog, leaves after a purchase or shows a toast.
 * Events are collected only while the view is resumed.
 */
package com.veltavik.ui.billing.subscription

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.components.CircuitDialog
import com.veltavik.databinding.FragmentSubscriptionBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.animations.VerticalSlideItemAnimator
import com.veltavik.kit.ui.binding.DelayedTransitionHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.openWebsite
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.setAttachedStatusBarColor
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.ui.transitions.ScaleFadeTransitions
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToController
import com.veltavik.utils.binding.bindToViewModel

class SubscriptionFragment(
  factory: MapViewModelFactory.Factory,
  private val controller: SubscriptionEpoxyController,
  private val eventTracking: EventTracking,
) : Fragment() {

  private val layout by LayoutBinding(FragmentSubscriptionBinding::inflate, DelayedTransitionHandler())
  private val viewModel by circuitViewModel<SubscriptionViewModel>(factory)

  /**
   * Close does not leave the screen. It shows a dialog whose primary button opens the team app's
   * store listing and whose secondary button is labelled cancel.
   */
  private fun onEvent(event: SubscriptionEvent) {
    when (event) {
      is SubscriptionEvent.OpenUri -> openWebsite(event.uri, true)
      is SubscriptionEvent.Close -> {
        CircuitDialog(requireContext()).apply {
          setTitleRes(R.string.teams_app_required_dialog_title)
          setDescriptionRes(R.string.teams_app_required_dialog_message)
          setPrimaryButton(R.string.teams_app_required_dialog_button) {
            // Inside apply the receiver is the dialog, so the qualified this is needed to call
            // openWebsite on the fragment.
            this@SubscriptionFragment.openWebsite(Uri.parse("https://play.google.com/store/apps/details?id=com.veltavik.team"))
          }
          setSecondaryButton(R.string.cancel)
        }.show()
      }
      is SubscriptionEvent.PurchaseCompleted -> {
        // After a purchase, this screen is popped off the navigation back stack.
        findNavController().popBackStack()
      }
      is SubscriptionEvent.Toast -> toast(event.res)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    ScaleFadeTransitions.applyTransitions(this)
    return layout.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.setAttachedStatusBarColor(Color.TRANSPARENT)

    // Collection is tied to viewLifecycleOwner, so events reach onEvent only while the view is
    // resumed, not after the view is destroyed.
    viewModel.events.collectWhenResumed(viewLifecycleOwner, ::onEvent)

    layout.plansRecyclerView.itemAnimator = VerticalSlideItemAnimator()
    layout.plansRecyclerView.setController(controller)
    bindToController(viewModel, layout.plansRecyclerView, controller)

    layout.bindToViewModel(viewModel)

    layout.upgradeButton.setOnClickListener { popOrFinish() }

    // The toggle reports the selected button id. onTrialToggled gets true only when that id is
    // R.id.drivers, and false for any other id.
    layout.periodToggle.setListener { id ->
      viewModel.onTrialToggled(id == R.id.drivers)
    }

    layout.plansRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Logs on every scroll callback with downward movement, so one drag can log many times.
        // Upward or purely horizontal scrolls (dy <= 0) log nothing.
        if (dy > 0) eventTracking.logSubscriptionActivityScrolled()
      }
    })
  }
}
