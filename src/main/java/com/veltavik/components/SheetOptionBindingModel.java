/*
 * Describes a tappable option row inflated from row_sheet_option, binding text, an icon, an
 * accessory icon, a click listener and an arbitrary payload as data variables. Callers fill it
 * through the ActionModelBuilder methods or the short chained names at the end, all of which route
 * to the typed setters; setColorRes and colorRes store into accessoryIcon, setKey and key into
 * text, setTag and tag into payload. Each setter calls onMutation, and the bind hooks verify that
 * the state still matches what was added to a controller. On rebinding, only the fields that
 * differ from the previous model of this class are pushed to the binding.
 */
package com.veltavik.components;

import android.view.View;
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
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class SheetOptionBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ActionModelBuilder {
  /**
   * Only whether each listener is null takes part in equals and hashCode; the bind and unbind
   * listeners run from handlePostBind and unbind.
   */
  private OnModelBoundListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private String text;

  private Integer icon;

  private Integer accessoryIcon;

  /**
   * Holds the WrappedEpoxyModelClickListener built in setListener, so the layout receives a plain
   * View.OnClickListener.
   */
  private View.OnClickListener listener;

  /**
   * Passed into the layout and readable back through getPayload. Its own equals decides whether
   * two models match and whether a rebind pushes it again, so an object with identity equality
   * counts as changed whenever a new instance is set.
   */
  private Object payload;

  public SheetOptionBindingModel() {
    super();
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // super.addTo hands the model to the controller; addWithDebugValidation lets the base class
    // set up the later state checks.
    addWithDebugValidation(holder);
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that BR id, which
    // becomes an IllegalStateException; variables are set in order, so a missing one stops the
    // bind with the earlier ones already set.
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.accessoryIcon, accessoryIcon)) {
      throw new IllegalStateException("The attribute accessoryIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.listener, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.payload, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds only the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A previous model of another class, or null, gives no baseline, so everything is bound.
    if (!(previousModel instanceof SheetOptionBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SheetOptionBindingModel that = (SheetOptionBindingModel) previousModel;
    // Null-safe comparison per field. Example: previous text "Share" and current "Share" skips the
    // call; previous accessoryIcon null and current 7 rebinds accessoryIcon.
    if ((text != null ? !this.text.equals(that.text) : that.text != null)) {
      binding.setVariable(BR.text, this.text);
    }
    if ((icon != null ? !this.icon.equals(that.icon) : that.icon != null)) {
      binding.setVariable(BR.icon, this.icon);
    }
    if ((accessoryIcon != null ? !this.accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null)) {
      binding.setVariable(BR.accessoryIcon, this.accessoryIcon);
    }
    if ((listener != null ? !this.listener.equals(that.listener) : that.listener != null)) {
      binding.setVariable(BR.listener, this.listener);
    }
    if ((payload != null ? !this.payload.equals(that.payload) : that.payload != null)) {
      binding.setVariable(BR.payload, this.payload);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder buildingParams, final DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
    // Fails with this message if the model's state differs from when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_sheet_option;
  }

  public SheetOptionBindingModel setIcon(Integer icon) {
    // onMutation runs before the assignment, so the base class can reject the change before any
    // field is altered.
    onMutation();
    this.icon = icon;
    return this;
  }

  public SheetOptionBindingModel setAccessoryIcon(Integer accessoryIcon) {
    onMutation();
    this.accessoryIcon = accessoryIcon;
    return this;
  }

  public SheetOptionBindingModel setListener(
      OnModelClickListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null listener clears the variable; otherwise the model-aware listener is wrapped so it can
    // act as the layout's View.OnClickListener.
    if (listener == null) {
      this.listener = null;
    } else {
      this.listener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public SheetOptionBindingModel setOnClickListener(
      OnModelClickListener listener) {
    // Unchecked cast from the raw type; generics are erased, so a listener for another model type
    // is not rejected at this point.
    return setListener((OnModelClickListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder>) listener);
  }

  public SheetOptionBindingModel setPayload(Object payload) {
    onMutation();
    this.payload = payload;
    return this;
  }

  public Object getPayload() {
    // Returns the same reference that setPayload stored.
    return payload;
  }

  public SheetOptionBindingModel setText(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public SheetOptionBindingModel setIdFromSequence(@Nullable CharSequence key) {
    // Ends in super.id(CharSequence), so the key sets the model's id and is not shown in the row.
    return setDescription(key);
  }

  public SheetOptionBindingModel setId(long id) {
    // Calls super.id and not this.id, because id(long) below forwards here; calling the override
    // would recurse without end.
    super.id(id);
    return this;
  }

  public SheetOptionBindingModel setDescription(@Nullable CharSequence description) {
    super.id(description);
    return this;
  }

  @Override
  public SheetOptionBindingModel setColorRes(Integer r) {
    // The value passed here is stored as accessoryIcon, so the layout receives it under that
    // variable.
    return setAccessoryIcon(r);
  }

  @Override
  public SheetOptionBindingModel setIconRes(Integer r) {
    return setIcon(r);
  }

  @Override
  public SheetOptionBindingModel setKey(String key) {
    // The key becomes the row's bound text.
    return setText(key);
  }

  @Override
  public SheetOptionBindingModel setTag(Object tag) {
    // The tag becomes the payload, both bound into the layout and returned by getPayload.
    return setPayload(tag);
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SheetOptionBindingModel)) return false;
    // super.equals compares the base model state before the fields declared in this class.
    if (!super.equals(o)) return false;
    SheetOptionBindingModel that = (SheetOptionBindingModel) o;
    // Listeners compare by presence only: two models with different non-null bind listeners are
    // still equal.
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
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((accessoryIcon != null ? !accessoryIcon.equals(that.accessoryIcon) : that.accessoryIcon != null)) {
      return false;
    }
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) {
      return false;
    }
    if ((payload != null ? !payload.equals(that.payload) : that.payload != null)) {
      return false;
    }
    return true;
  }


  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and each field its hashCode or 0, folded with the
    // usual 31 multiplier; a payload's own hashCode feeds in directly.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (accessoryIcon != null ? accessoryIcon.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (payload != null ? payload.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    OnModelBoundListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onBindListener_epoxyGeneratedModel;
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
    OnModelUnboundListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // Lists this model's fields, including the payload's own toString, then appends the base
    // class's toString.
    return "SheetOptionBindingModel_{"
        + "text=" + text
        + ", icon=" + icon
        + ", accessoryIcon=" + accessoryIcon
        + ", listener=" + listener
        + ", payload=" + payload
        + "}"
        + super.toString();
  }

  // Setters under the names the controllers call.

  public SheetOptionBindingModel tag(Object tag) {
    // Each shortcut delegates to the interface setter with the same meaning and returns this, so
    // the shortcuts chain like the typed setters.
    setTag(tag);
    return this;
  }

  public SheetOptionBindingModel colorRes(Integer colorRes) {
    setColorRes(colorRes);
    return this;
  }

  public SheetOptionBindingModel iconRes(Integer iconRes) {
    setIconRes(iconRes);
    return this;
  }

  public SheetOptionBindingModel key(String key) {
    setKey(key);
    return this;
  }
}
