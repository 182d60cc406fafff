/*
 * Describes a wide image row for an Epoxy list whose only bound value is an Integer icon, written
 * into the row_wide_image data-binding layout. setIcon and the builder method icon store it after
 * calling onMutation. id and stringId2 set the model id, and stringId forwards to stringId2.
 * Binding writes the icon unconditionally with a missing-variable check or, given a previous
 * WideImageBindingModel, only when it differs. equals and hashCode cover the icon and listener
 * presence, so changes are visible to Epoxy's diffing and debug validation.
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
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class WideImageBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, WideImageModelBuilder {
  /**
   * Only the presence of these four listeners enters equals and hashCode, not which instance each
   * one is.
   */
  private OnModelVisibilityStateChangedListener<WideImageBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateChangedListener;
  private OnModelBoundListener<WideImageBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<WideImageBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityChangedListener<WideImageBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;
  /**
   * Boxed so it can stay null; null is handed to the layout as is and equals only another null in
   * the comparisons.
   */
  private Integer icon;

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when row_wide_image declares no icon variable, which throws on the
    // first full bind.
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only pushes the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another type, or null, gives nothing to compare against, so the full
    // bind with its check runs instead.
    if (!(previousModel instanceof WideImageBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    WideImageBindingModel that = (WideImageBindingModel) previousModel;
    // With icon 7 and previous icon 7 nothing is written; 7 against a previous null, or null
    // against a previous 7, sets it. The result of setVariable is not checked here.
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      binding.setVariable(BR.icon, icon);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // The base unbind runs first, then the optional unbound listener is told about this model and
    // the holder.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }


  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound listener is notified before the state check, so a change it makes to the model is
    // reported as a change during bind.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Catches changes made after addTo and before binding, before the icon is written.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public WideImageBindingModel setIcon(Integer icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  /**
   * Declared to return WideImageBindingModel rather than the base type, so a chain can continue
   * with icon or stringId after it.
   */
  public WideImageBindingModel id(long id) {
    super.id(id);
    return this;
  }

  public WideImageBindingModel stringId2(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the model's state once it is added, and both bind hooks
    // compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_wide_image;
  }

  @Override
  public WideImageBindingModel stringId(@Nullable CharSequence id) {
    return stringId2(id);
  }

  @Override
  public WideImageBindingModel icon(Integer icon) {
    return setIcon(icon);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // o must be an instance of this class and pass the base class's equals before listener
    // presence and icon are compared.
    if(!(o instanceof WideImageBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WideImageBindingModel that = (WideImageBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With super hash h, no listeners and icon 5, each step multiplies by 31, giving 31^5·h + 5,
    // since an Integer's hash is its value; int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the icon followed by the base class's toString.
    return "WideImageBindingModel_{"
        + "icon=" + icon
        + "}"
        + super.toString();
  }
}
