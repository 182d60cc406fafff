/*
 * Each time the save-as-default checkbox model is bound, sets its checked state from the
 * RouteSetupState captured when the models were built.
 */
package com.veltavik.ui.setup

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.veltavik.components.RouteSetupCheckboxModel
import com.veltavik.components.bindings.CheckableBinding

internal class SaveDefaultCheckboxBinder(
  private val state: RouteSetupState,
) : OnModelBoundListener<RouteSetupCheckboxModel, DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * The holder's binding must be a CheckableBinding, or the cast throws ClassCastException.
   */
  override fun onModelBound(model: RouteSetupCheckboxModel, holder: DataBindingEpoxyModel.DataBindingHolder, index: Int) {
    (holder.dataBinding as CheckableBinding).setChecked(state.saveAsDefault)
  }
}
