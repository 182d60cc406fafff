/*
 * Describes a list row that inflates row_navigate_loading and binds no data variables, so the
 * layout shows whatever its own defaults give. Apart from its id and the optional listener fields
 * it carries no state, so equals and hashCode reduce to the base comparison plus which listeners
 * are set. The bind hooks still run the base class check that the model was not changed after
 * being added to a controller, and the id setters route through super.id to avoid recursion.
 */
package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class NavigateLoadingBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, NavigateLoadingBuilder {
  /**
   * Only whether each listener is null takes part in equals and hashCode; the bind and unbind
   * listeners are invoked from handlePostBind and unbind.
   */
  private OnModelBoundListener<NavigateLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NavigateLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<NavigateLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener<NavigateLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public NavigateLoadingBindingModel() {
    super();
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // super.addTo hands the model to the controller; addWithDebugValidation lets the base class
    // set up the later state checks.
    addWithDebugValidation(holder);
  }

  /**
   * No variables to push, so a full bind leaves the binding untouched.
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // With no fields there is nothing to diff; both branches leave the binding as it was.
    if (!(previousModel instanceof NavigateLoadingBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    NavigateLoadingBindingModel that = (NavigateLoadingBindingModel) previousModel;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder buildingParams, final DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
    // Fails with this message if the model's state differs from when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_navigate_loading;
  }

  @Override
  public NavigateLoadingBindingModel setDescriptionText(@Nullable CharSequence sequence) {
    // Sets the model's id from the text through setDescription; nothing in the layout shows it.
    return setDescription(sequence);
  }

  public NavigateLoadingBindingModel setId(long id) {
    // Calls super.id and not this.id, because id(long) below forwards here; calling the override
    // would recurse without end.
    super.id(id);
    return this;
  }

  public NavigateLoadingBindingModel setDescription(@Nullable CharSequence description) {
    super.id(description);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NavigateLoadingBindingModel)) return false;
    // Beyond the base comparison only listener presence is compared, so any two instances with
    // equal base state and no listeners are equal.
    if (!super.equals(o)) return false;
    NavigateLoadingBindingModel that = (NavigateLoadingBindingModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }


  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 after multiplying by 31; with no listeners set, the result is the
    // base hash multiplied by 31 four times.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    OnModelBoundListener<NavigateLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      // The bound listener runs before the validation, so a listener that changes the model makes
      // the check fail.
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // super.unbind runs first, then the unbind listener, if any.
    super.unbind(holder);
    OnModelUnboundListener<NavigateLoadingBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // Prints an empty field list followed by the base toString.
    return "NavigateLoadingBindingModel_{"
        + "}"
        + super.toString();
  }
}
