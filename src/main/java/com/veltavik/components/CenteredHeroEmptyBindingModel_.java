/*
 * An Epoxy data-binding model that holds an icon, a title and a showIcon flag and pushes them into
 * the row_centered_hero_empty layout's binding variables. The builder methods forward to the set*
 * methods, and those are the only places the private fields are assigned, so every change passes
 * through onMutation. On a full bind all three variables are set, and a variable the layout lacks
 * throws. On a rebind against another model of this class, only changed values are set. equals and
 * hashCode cover the three values plus which listeners are present, and the pre- and post-bind
 * hooks ask Epoxy to confirm that this state did not change after the model was added.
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

public class CenteredHeroEmptyBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CenteredHeroEmptyBindingModelBuilder {
  /**
   * Invoked from handlePostBind with the adapter position, before the post-bind state check runs.
   */
  private OnModelBoundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;
  /**
   * Invoked from unbind, after the base class has unbound the holder.
   */
  private OnModelUnboundListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;
  /**
   * This and the next listener enter equals and hashCode only through a null check.
   */
  private OnModelVisibilityStateChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<CenteredHeroEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
  /**
   * The fields are boxed, so null can be stored and bound, and two nulls count as equal in both
   * equals and the diffing rebind.
   */
  private Integer icon;
  private String title;
  private Boolean showIcon;

  /**
   * Sets icon, title and showIcon in that order. setVariable returns false when the layout
   * declares no variable for that BR id, and that becomes an IllegalStateException. The first
   * missing variable therefore stops the bind and leaves the later ones unset.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showIcon, showIcon)) {
      throw new IllegalStateException("The attribute showIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds only the variables that differ from the previous model of the same type.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // instanceof is false for null and for other classes; either way there are no old values to
    // compare, so the full bind runs with its missing-variable checks.
    if (!(previousModel instanceof CenteredHeroEmptyBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    CenteredHeroEmptyBindingModel_ oldModel = (CenteredHeroEmptyBindingModel_) previousModel;
    // With an old icon of 5 and a new one of 5, equals is true and nothing is set. With an old
    // null and a new 5, 5.equals(null) is false, so the icon is rebound. With both null, the
    // right-hand test is false and the rebind is skipped. The boolean from setVariable is not
    // checked on this path.
    if ((icon != null ? !icon.equals(oldModel.icon) : oldModel.icon != null)) {
      binding.setVariable(BR.icon, this.icon);
    }
    if ((title != null ? !title.equals(oldModel.title) : oldModel.title != null)) {
      binding.setVariable(BR.title, this.title);
    }
    if ((showIcon != null ? !showIcon.equals(oldModel.showIcon) : oldModel.showIcon != null)) {
      binding.setVariable(BR.showIcon, this.showIcon);
    }
  }

  /**
   * Base unbinding runs first; the listener then receives this model and the already-unbound
   * holder.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }


  /**
   * The bound listener runs before the state check, so a change it makes to this model is reported
   * with the "during the bind call" message.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding, and reports a change made between addTo and bind with its own message.
   */
  @Override
  public void handlePreBind(
      EpoxyViewHolder holder_, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * onMutation runs before the value is stored, so if it throws for a model already added to a
   * controller, the old icon stays in place.
   */
  public CenteredHeroEmptyBindingModel_ setIcon(Integer icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  /**
   * Sets a numeric id through the base class and returns this concrete type; id(long) routes here.
   */
  public CenteredHeroEmptyBindingModel_ setIdInternal(long id) {
    super.id(id);
    return this;
  }

  /**
   * The CharSequence counterpart of setIdInternal; id(CharSequence) routes here.
   */
  public CenteredHeroEmptyBindingModel_ setIdCharSequence(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * The builder entry points showIcon, title and icon only forward to their set* methods, which
   * keeps onMutation on every path that changes a field.
   */
  @Override
  public CenteredHeroEmptyBindingModel_ showIcon(Boolean showIcon) {
    setShowIcon(showIcon);
    return this;
  }

  public CenteredHeroEmptyBindingModel_ setShowIcon(Boolean showIcon) {
    onMutation();
    this.showIcon = showIcon;
    return this;
  }

  public CenteredHeroEmptyBindingModel_ setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * The base registration happens first, then addWithDebugValidation lets the controller run
   * Epoxy's debug checks on the model it just added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The inflated layout must declare icon, title and showIcon variables, or the full bind throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_centered_hero_empty;
  }

  /**
   * Narrows the return type to this class, so a builder chain started with an id can still reach
   * title, icon and showIcon.
   */
  @Override
  public CenteredHeroEmptyBindingModel_ id(@Nullable
      CharSequence id) {
    setIdCharSequence(id);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ title(String title) {
    setTitle(title);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModel_ icon(Integer icon) {
    setIcon(icon);
    return this;
  }

  // Listeners are compared by presence only.
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CenteredHeroEmptyBindingModel_)) {
      return false;
    }
    // The base comparison runs before the field checks, so models that differ in anything the base
    // class compares are unequal even when all three values match.
    if (!super.equals(o)) {
      return false;
    }
    CenteredHeroEmptyBindingModel_ that = (CenteredHeroEmptyBindingModel_) o;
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
    // The same null-safe test as the rebind uses: null is equal only to null.
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((showIcon != null ? !showIcon.equals(that.showIcon) : that.showIcon != null)) {
      return false;
    }
    return true;
  }

  /**
   * Returns EpoxyModel rather than this class, so a chain continuing after id(long) sees only
   * base-type methods unless the caller casts.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    setIdInternal(id);
    return this;
  }

  /**
   * Mixes in the same facts equals checks, in the same order, so equal models hash alike. Each
   * step multiplies by 31 in int arithmetic, which may wrap. With base hash h, no listeners and
   * all three values null, the result is h times 31 to the seventh power.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (showIcon != null ? showIcon.hashCode() : 0);
    return result;
  }

  /**
   * Prints the three values inside braces, then appends the base class's own string.
   */
  @Override
  public String toString() {
    return "CenteredHeroEmptyBindingModel_{"
        + "icon=" + icon
        + ", title=" + title
        + ", showIcon=" + showIcon
        + "}"
        + super.toString();
  }
}
