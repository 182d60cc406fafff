/*
 * Describes one list row for an Epoxy controller: a data-binding model whose icon, icon tint,
 * title, divider flag and click listener are pushed into the row_card_icon_1_line_divider layout
 * as binding variables. Values are set through chained setters, or through the
 * CardIcon1LineDividerBuilder methods that forward to them, before the model is added to a
 * controller. Each setter calls onMutation first, and the bind hooks compare the model's state
 * against what it was when added, so fields must be set before addTo and left alone afterwards. On
 * rebinding, the diffing overload pushes only the fields whose values differ from the previous
 * model of this class.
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

public class CardIcon1LineDividerBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CardIcon1LineDividerBuilder {
  /**
   * Bind, unbind and visibility listeners; only whether each one is null takes part in equals and
   * hashCode, and the bind and unbind listeners are invoked from handlePostBind and unbind.
   */
  private OnModelBoundListener<CardIcon1LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardIcon1LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CardIcon1LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private com.airbnb.epoxy.OnModelVisibilityChangedListener<CardIcon1LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * The bound values are boxed or reference types, so each may be null; null is handed to the
   * binding as-is, and a null on both sides counts as equal in equals and in the rebind diff.
   */
  private Integer icon;

  private Integer iconTint;

  private String title;

  private Boolean showDivider;

  /**
   * Holds the WrappedEpoxyModelClickListener built in setOnClickListener rather than the caller's
   * listener, so the layout receives a plain View.OnClickListener.
   */
  private View.OnClickListener onClickListener;

  public CardIcon1LineDividerBindingModel() {
    super();
  }

  @Override
  public void addTo(EpoxyController holder) {
    // super.addTo hands the model to the controller; addWithDebugValidation then lets the base
    // class set up the checks that validateStateHasNotChangedSinceAdded later runs against the
    // state added here.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  /**
   * Full bind, used when there is no comparable previous model. setVariable returns false when the
   * layout declares no variable with that BR id, which is turned into an IllegalStateException;
   * variables are set in declaration order, so a missing one stops the bind with the earlier ones
   * already set.
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding) {
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconTint, iconTint)) {
      throw new IllegalStateException("The attribute iconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showDivider, showDivider)) {
      throw new IllegalStateException("The attribute showDivider was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickListener, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds only the variables that differ from the previously bound model.
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A previous model of another class, or null (which fails instanceof), gives no baseline to
    // diff against, so everything is bound.
    if (!(previousModel instanceof CardIcon1LineDividerBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    CardIcon1LineDividerBindingModel that = (CardIcon1LineDividerBindingModel) previousModel;
    // Null-safe comparison per field. Example: previous icon 12 and current icon 12 skips the
    // call; previous title null and current "Home" rebinds title.
    if ((icon != null ? !this.icon.equals(that.icon) : that.icon != null)) {
      binding.setVariable(BR.icon, this.icon);
    }
    if ((iconTint != null ? !this.iconTint.equals(that.iconTint) : that.iconTint != null)) {
      binding.setVariable(BR.iconTint, this.iconTint);
    }
    if ((title != null ? !this.title.equals(that.title) : that.title != null)) {
      binding.setVariable(BR.title, this.title);
    }
    if ((showDivider != null ? !this.showDivider.equals(that.showDivider) : that.showDivider != null)) {
      binding.setVariable(BR.showDivider, this.showDivider);
    }
    // The wrapped listeners are compared with their own equals, so whether a newly set listener
    // counts as changed depends on that class's equals.
    if ((onClickListener != null ? !this.onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
      binding.setVariable(BR.onClickListener, this.onClickListener);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder buildingParams, final DataBindingEpoxyModel.DataBindingHolder holder, final int position) {
    // Runs before binding and fails with this message if the model's state differs from when it
    // was added, which is what the onMutation calls in the setters guard against.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout inflated for this row; it must declare every BR variable set in the full bind, or
    // that bind throws.
    return R.layout.row_card_icon_1_line_divider;
  }

  public CardIcon1LineDividerBindingModel setIcon(Integer icon) {
    // onMutation runs before the assignment, so the base class can reject the change before any
    // field is altered.
    onMutation();
    this.icon = icon;
    return this;
  }

  public CardIcon1LineDividerBindingModel setIconTint(Integer iconTint) {
    onMutation();
    this.iconTint = iconTint;
    return this;
  }

  public CardIcon1LineDividerBindingModel setOnClickListener(
      OnModelClickListener<CardIcon1LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    onMutation();
    // A null listener clears the variable; otherwise the model-aware listener is wrapped so it can
    // act as the View.OnClickListener the layout expects.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  public CardIcon1LineDividerBindingModel setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public CardIcon1LineDividerBindingModel setDescriptionText(@Nullable CharSequence sequence) {
    // Ends in super.id(CharSequence) through setDescription, so the text sets the model's id
    // rather than any bound variable.
    return setDescription(sequence);
  }

  @Override
  public CardIcon1LineDividerBindingModel setClickListenerValue(OnModelClickListener clickListener) {
    // Unchecked cast from the raw type; generics are erased, so a listener written for another
    // model type is not rejected at this point.
    return setOnClickListener((OnModelClickListener<CardIcon1LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder>) clickListener);
  }

  @Override
  public CardIcon1LineDividerBindingModel setIconTintValue(Integer iconTint) {
    return setIconTint(iconTint);
  }

  @Override
  public CardIcon1LineDividerBindingModel setTitleValue(String value) {
    return setTitle(value);
  }

  @Override
  public CardIcon1LineDividerBindingModel setIconValue(Integer drawRes) {
    return setIcon(drawRes);
  }

  public CardIcon1LineDividerBindingModel setId(long id) {
    // Calls super.id and not this.id, because id(long) below forwards here; calling the override
    // would recurse without end.
    super.id(id);
    return this;
  }

  public CardIcon1LineDividerBindingModel setDescription(@Nullable CharSequence description) {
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
    if (!(o instanceof CardIcon1LineDividerBindingModel)) return false;
    // super.equals compares the base model state before the fields declared in this class.
    if (!super.equals(o)) return false;
    CardIcon1LineDividerBindingModel that = (CardIcon1LineDividerBindingModel) o;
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
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((showDivider != null ? !showDivider.equals(that.showDivider) : that.showDivider != null)) {
      return false;
    }
    if ((onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null)) {
      return false;
    }
    return true;
  }


  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 and each field its hashCode or 0, folded with the
    // usual 31 multiplier. Example: with only title set, the four listener steps and the null icon
    // and iconTint steps each just multiply the running value by 31.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (showDivider != null ? showDivider.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    OnModelBoundListener<CardIcon1LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      // The bound listener runs before the validation, so a listener that changes the model makes
      // the check below fail.
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // super.unbind runs first, so the unbind listener sees the holder after the base class has
    // finished unbinding it.
    super.unbind(holder);
    OnModelUnboundListener<CardIcon1LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // Lists this model's fields, then appends the base class's own toString.
    return "CardIcon1LineDividerBindingModel_{"
        + "icon=" + icon
        + ", iconTint=" + iconTint
        + ", title=" + title
        + ", showDivider=" + showDivider
        + ", onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }
}
