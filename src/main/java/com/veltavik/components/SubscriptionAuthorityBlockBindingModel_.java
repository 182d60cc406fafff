/*
 * An Epoxy data-binding model for the row_subscription_authority_block layout that carries no
 * bound values of its own. Neither setDataBindingVariables overload sets a variable: the full bind
 * is empty, and the diffing one either falls back to it or ends after the cast. equals and
 * hashCode therefore depend only on the base class and on which of the four listeners are set. The
 * bind hooks still run Epoxy's changed-since-added checks and call the bound and unbound listeners
 * when present.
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

public class SubscriptionAuthorityBlockBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SubscriptionAuthorityBlockBindingModelBuilder {
  /**
   * Called in handlePostBind when set; its presence is one of the few inputs to equals and
   * hashCode here.
   */
  private OnModelBoundListener<SubscriptionAuthorityBlockBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;
  private OnModelUnboundListener<SubscriptionAuthorityBlockBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;
  private OnModelVisibilityStateChangedListener<SubscriptionAuthorityBlockBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SubscriptionAuthorityBlockBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;

  /**
   * A null or foreign previous model goes to the empty full bind. A same-class one has no fields
   * to compare, so the binding is left as it is on both branches.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof SubscriptionAuthorityBlockBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    SubscriptionAuthorityBlockBindingModel_ oldModel = (SubscriptionAuthorityBlockBindingModel_) previousModel;
  }

  /**
   * The base class unbinds first, and then the listener, if set, is told.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }


  /**
   * The bound listener runs before the check, so a change it makes to this model's state is
   * reported as a change during bind.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Reports state changes between addTo and this bind; with no value fields, only the base state
   * and listener presence can change.
   */
  @Override
  public void handlePreBind(
      EpoxyViewHolder holder_, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Numeric id via the base class; id(long) routes here.
   */
  public SubscriptionAuthorityBlockBindingModel_ setIdInternal(long id) {
    super.id(id);
    return this;
  }

  /**
   * CharSequence id via the base class; id(CharSequence) routes here.
   */
  public SubscriptionAuthorityBlockBindingModel_ setIdCharSequence(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Registers with the controller, then runs Epoxy's debug validation on the added model.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Since no variables are set, the layout needs no particular data variables for binding to
   * succeed.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_subscription_authority_block;
  }

  /**
   * Returns this class so chains keep the concrete type.
   */
  @Override
  public SubscriptionAuthorityBlockBindingModel_ id(@Nullable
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
    if (!(o instanceof SubscriptionAuthorityBlockBindingModel_)) {
      return false;
    }
    // After the base comparison, only listener presence remains to compare, because this class has
    // no value fields.
    if (!super.equals(o)) {
      return false;
    }
    SubscriptionAuthorityBlockBindingModel_ that = (SubscriptionAuthorityBlockBindingModel_) o;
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
    // Reached only when the base state and every listener's presence agree.
    return true;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    setIdInternal(id);
    return this;
  }

  /**
   * With base hash h and no listeners, the result is h times 31 to the fourth power. If only
   * onBoundListener is set, it is (31h + 1) times 31 cubed, wrapped to int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  /**
   * Empty braces, since there are no fields, followed by the base class's string.
   */
  @Override
  public String toString() {
    return "SubscriptionAuthorityBlockBindingModel_{"
        + "}"
        + super.toString();
  }

  /**
   * There are no variables to push, so nothing here can be missing from the layout or throw.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }
}
