package com.veltavik.utils.binding

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.ui.viewmodel.collectWhenResumed

/**
 * Sets the Epoxy controller's data to the view model's current state right away,
 * then again every time the view model's state flow emits.
 */
fun <S : Any> Fragment.bindToController(
    viewModel: CircuitViewModel<S, *>,
    recyclerView: EpoxyRecyclerView,
    controller: TypedEpoxyController<S>
) {
    recyclerView.setController(controller)
    recyclerView.layoutManager = LinearLayoutManager(requireContext())
    controller.setData(viewModel.currentState)
    // viewLifecycleOwner throws unless the view exists, so call this only between view creation
    // and view destruction.
    viewModel.stateFlow.collectWhenResumed(viewLifecycleOwner) {
        controller.setData(it)
    }
}

/**
 * Sets the view model and its current state as binding variables, then updates
 * the state variable every time the view model's state flow emits.
 */
fun <T: ViewDataBinding> T.bindToViewModel(viewModel: CircuitViewModel<*, *>) {
    // Data binding variable ids: 114 is the view model, 95 is the state
    setVariable(114, viewModel)
    setVariable(95, viewModel.currentState)
    // The binding's lifecycleOwner must already be set, or this throws before any emission is
    // collected.
    viewModel.stateFlow.collectWhenResumed(lifecycleOwner ?: throw IllegalArgumentException("View binding must have a lifecycle")) {
        setVariable(95, it)
    }
}
