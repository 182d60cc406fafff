package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.h0;
import com.airbnb.epoxy.h_2;
import com.airbnb.epoxy.h_2.a;
import com.airbnb.epoxy.m0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;

/**
 * Data-binding model for R.layout.row_subscription_authority_block. It has no binding variables,
 * only an id and listener presence.
 */
public class SubscriptionAuthorityBlockBindingModel_ extends h_2
    implements v<a>, SubscriptionAuthorityBlockBindingModelBuilder {
  private h0<SubscriptionAuthorityBlockBindingModel_, a> onBoundListener;
  private m0<SubscriptionAuthorityBlockBindingModel_, a> onUnboundListener;
  private o0<SubscriptionAuthorityBlockBindingModel_, a> onVisibilityStateChangedListener;
  private n0<SubscriptionAuthorityBlockBindingModel_, a> onVisibilityChangedListener;

  @Override
  protected void E1(ViewDataBinding binding, s previousModel) {
    // This falls back to D1, which binds nothing. Either path leaves the binding untouched, and no
    // field diff follows the type check.
    if (!(previousModel instanceof SubscriptionAuthorityBlockBindingModel_)) {
      D1(binding);
      return;
    }
    SubscriptionAuthorityBlockBindingModel_ oldModel = (SubscriptionAuthorityBlockBindingModel_) previousModel;
  }

  @Override
  public void q1(a holder) {
    // super.q1 runs before the unbound listener sees the holder.
    super.q1(holder);
    if (onUnboundListener != null) {
      onUnboundListener.a(this, holder);
    }
  }

  @Override
  protected a v1(ViewParent parent) {
    return new a();
  }

  @Override
  public void x(a holder, int position) {
    // The bound listener runs before r1 and gets the same position.
    if (onBoundListener != null) {
      onBoundListener.a(this, holder, position);
    }
    r1("The model was changed during the bind call.", position);
  }

  @Override
  public void I0(
      u controller, a holder,
      int position) {
    r1("The model was changed between being added to the controller and being bound.", position);
  }

  public SubscriptionAuthorityBlockBindingModel_ setIdInternal(long id) {
    // This calls super.g1, not g1. The g1 override below calls setIdInternal and would recurse.
    super.g1(id);
    return this;
  }

  public SubscriptionAuthorityBlockBindingModel_ setIdCharSequence(@Nullable CharSequence id) {
    super.h1(id);
    return this;
  }

  @Override
  public void T0(n_2 controller) {
    super.T0(controller);
    U0(controller);
  }

  @Override
  @LayoutRes
  protected int Z0() {
    return R.layout.row_subscription_authority_block;
  }

  @Override
  public SubscriptionAuthorityBlockBindingModelBuilder id(@Nullable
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
    // With no fields, two instances are equal once super.equals holds and the listener presence
    // matches.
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
    return true;
  }

  @Override
  public com.airbnb.epoxy.s g1(long id) {
    setIdInternal(id);
    return this;
  }

  @Override
  public int hashCode() {
    // Example: super hash 1 with no listeners gives 31^4 = 923521.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionAuthorityBlockBindingModel_{"
        + "}"
        + super.toString();
  }

  /**
   * There are no variables to set, so a full bind changes nothing and never throws.
   */
  @Override
  protected void D1(ViewDataBinding binding) {
  }
}
