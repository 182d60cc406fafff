/*
 * Runs the subscription-cancel screen: the view model holds the logic and emits
 * CancelSubscriptionAction events, which this fragment turns into navigation, toasts, dialogs or
 * external intents. Its dependencies come through the constructor, so the fragment has to be
 * created by a fragment factory and not by the default no-argument path. Events are collected
 * against the view lifecycle, and the dialog buttons pass the user's choice back to the view
 * model.
 */
package com.veltavik.ui.billing.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.veltavik.components.CircuitDialog
import com.veltavik.components.DialogFactory
import com.veltavik.databinding.FragmentCancelBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.navigate
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.ui.transitions.ScaleFadeTransitions
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.team.R
import com.veltavik.utils.binding.bindToViewModel

class CancelSubscriptionFragment(
    factory: MapViewModelFactory.Factory,
    private val dialogFactory: DialogFactory
) : Fragment() {
    private val layout: FragmentCancelBinding by LayoutBinding(FragmentCancelBinding::inflate)

    /**
     * Scoped to this fragment's own store; the factory receives the fragment itself and its
     * arguments.
     */
    private val viewModel by createViewModelLazy(
        viewModelClass = CancelSubscriptionViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { factory.create(this, arguments) }
    )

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
        viewModel.events.collectWhenResumed(viewLifecycleOwner) { onEvent(it) }
        layout.bindToViewModel(viewModel)
        // The toolbar's back arrow leaves the screen the same way a Dismiss event does.
        layout.toolbar.setNavigationOnClickListener { popOrFinish() }
    }

    private fun onEvent(event: CancelSubscriptionAction) {
        when (event) {
            is CancelSubscriptionAction.Dismiss -> popOrFinish()
            is CancelSubscriptionAction.Toast -> toast(event.res, 1)
            is CancelSubscriptionAction.Unsubscribed -> {
                // Both buttons report to the view model instead of navigating here, so what
                // happens next is decided there.
                CircuitDialog(requireContext()).apply {
                    setTitleRes(R.string.subscription_cancelled_title)
                    setDescriptionRes(R.string.subscription_cancelled_description)
                    setPrimaryButton(R.string.ok) { viewModel.tappedClose() }
                    setSecondaryButton(R.string.resubscribe_button) { viewModel.tappedManageSubscription() }
                    show()
                }
            }
            is CancelSubscriptionAction.SendToSubscription -> {
                // Passes the event's SKU as an argument to the subscription destination.
                val action = CancelSubscriptionFragmentDirections.actionSubscription()
                    .setSku(event.sku)
                navigate(action)
            }
            is CancelSubscriptionAction.OpenIntent -> startActivity(event.intent)
            is CancelSubscriptionAction.ShowCancellationOffer -> {
                // The offer dialog gets two callbacks: one reports that the offer was accepted,
                // and the other calls confirmUnsubscribe to go on with cancelling.
                dialogFactory.showCancellationOffer(requireContext(), event.type, { viewModel.tappedAcceptOffer() }, { viewModel.confirmUnsubscribe() })
            }
        }
    }
}
