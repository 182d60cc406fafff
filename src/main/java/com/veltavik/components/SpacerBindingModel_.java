/*
 * An Epoxy data-binding model for the row_spacer layout that holds one Integer, heightDp, bound to
 * the layout variable of that name. It implements HeaderModelBuilder, and its idText and
 * trailingIcon overrides route to setIdCharSequence and setHeightDp. setHeightDp calls onMutation
 * before storing. The full bind throws on a missing variable, while a rebind against another
 * SpacerBindingModel_ sets heightDp only when it changed. equals and hashCode combine heightDp
 * with which of the four listeners are set.
 */
package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SpacerBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, HeaderModelBuilder {
  /**
   * Invoked in handlePostBind when non-null; equals and hashCode see only whether it is set.
   */
  private OnModelBoundListener<SpacerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;
  private OnModelUnboundListener<SpacerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;
  private OnModelVisibilityStateChangedListener<SpacerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SpacerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
  /**
   * Handed to the binding unchanged, null included; an equal previous value skips the rebind.
   */
  private Integer heightDp;

  /**
   * A false return from setVariable means the layout has no heightDp variable, and the bind fails
   * with IllegalStateException rather than leaving the row unbound.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.heightDp, heightDp)) {
      throw new IllegalStateException("The attribute heightDp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds only the variables that differ from the previous model of the same type.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // null and other model classes both fail instanceof, so the full bind runs.
    if (!(previousModel instanceof SpacerBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SpacerBindingModel_ oldModel = (SpacerBindingModel_) previousModel;
    // With old 8 and new 16, heightDp is rebound. With 8 and 8, or with both null, nothing is set.
    // The return value of setVariable is not examined here.
    if ((heightDp != null ? !heightDp.equals(oldModel.heightDp) : oldModel.heightDp != null)) {
      binding.setVariable(BR.heightDp, this.heightDp);
    }
  }

  /**
   * Base unbinding first, then the optional listener with this model and the holder.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }


  /**
   * The listener runs first, so any change it makes to heightDp fails the state check that
   * follows.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks for changes made after addTo and before this bind.
   */
  @Override
  public void handlePreBind(
      EpoxyViewHolder holder_, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * If onMutation throws, the assignment never happens and heightDp keeps its old value.
   */
  public SpacerBindingModel_ setHeightDp(Integer heightDp) {
    onMutation();
    this.heightDp = heightDp;
    return this;
  }

  /**
   * Numeric id through the base class; id(long) delegates here.
   */
  public SpacerBindingModel_ setIdInternal(long id) {
    super.id(id);
    return this;
  }

  /**
   * CharSequence id through the base class; idText delegates here.
   */
  public SpacerBindingModel_ setIdCharSequence(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Base registration precedes addWithDebugValidation, so the debug checks see a model already
   * added to the controller.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * This layout must declare a heightDp variable for the full bind to succeed.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_spacer;
  }

  /**
   * The CharSequence id entry for this class; it returns the concrete type so setHeightDp or
   * trailingIcon can follow.
   */
  @Override
  public SpacerBindingModel_ idText(@Nullable
      CharSequence id) {
    setIdCharSequence(id);
    return this;
  }

  // Listeners are compared by presence only.
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpacerBindingModel_)) {
      return false;
    }
    // The base-class comparison runs before the listener and heightDp checks.
    if (!super.equals(o)) {
      return false;
    }
    SpacerBindingModel_ that = (SpacerBindingModel_) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe: null matches only null, and otherwise Integer.equals decides.
    if ((heightDp != null ? !heightDp.equals(that.heightDp) : that.heightDp != null)) {
      return false;
    }
    return true;
  }

  /**
   * Returns EpoxyModel, so further builder calls after id(long) need a cast.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    setIdInternal(id);
    return this;
  }

  /**
   * Follows equals field for field. For base hash h, no listeners and heightDp 8, the result is h
   * times 31 to the fifth power, plus 8, in wrapping int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (heightDp != null ? heightDp.hashCode() : 0);
    return result;
  }

  /**
   * Shows heightDp in braces, then the base class's string.
   */
  @Override
  public String toString() {
    return "SpacerBindingModel_{"
        + "heightDp=" + heightDp
        + "}"
        + super.toString();
  }

  /**
   * The argument becomes heightDp through setHeightDp, so onMutation still runs before the value
   * changes.
   */
  @Override
  public SpacerBindingModel_ trailingIcon(Integer heightDp) {
    setHeightDp(heightDp);
    return this;
  }
}
