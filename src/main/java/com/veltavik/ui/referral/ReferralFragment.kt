/*
 * Shows the referral screen by binding its layout to a ReferralViewModel created through the
 * injected factory and reacting to the view model's one-off actions. Toast actions show a message,
 * and share actions open a system chooser around the supplied intent. The toolbar's navigation
 * button pops the back stack or finishes the activity.
 */
package com.veltavik.ui.referral

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltavik.databinding.ReferralBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.binding.DelayedTransitionHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToViewModel

/**
 * Displays a referral link that can be copied or shared
 */
class ReferralFragment(
  factory: MapViewModelFactory.Factory
) : Fragment() {
  private val layout by LayoutBinding(ReferralBinding::inflate, DelayedTransitionHandler())
  private val viewModel by circuitViewModel<ReferralViewModel>(factory)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view comes from the binding delegate, so the inflater and container passed in are not
    // used here.
    return layout.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    layout.bindToViewModel(viewModel)

    // Scoped to viewLifecycleOwner rather than the fragment, so collection follows the view's
    // lifetime instead of the fragment's.
    viewModel.events.collectWhenResumed(viewLifecycleOwner) { action ->
      when (action) {
        is ReferralAction.Toast -> toast(action.message)
        is ReferralAction.ShareIntent -> startActivity(
          Intent.createChooser(
            action.intent,
            resources.getString(R.string.share_referral_link_title)
          )
        )
      }
    }

    layout.toolbar.setNavigationOnClickListener {
      popOrFinish()
    }
  }
}
