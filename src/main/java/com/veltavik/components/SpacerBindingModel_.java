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
 * Data-binding model for R.layout.row_spacer with one nullable heightDp variable. Setters return
 * this so calls chain.
 */
public class SpacerBindingModel_ extends h_2
    implements v<a>, HeaderModelBuilder {
  private h0<SpacerBindingModel_, a> onBoundListener;
  private m0<SpacerBindingModel_, a> onUnboundListener;
  private o0<SpacerBindingModel_, a> onVisibilityStateChangedListener;
  private n0<SpacerBindingModel_, a> onVisibilityChangedListener;
  private Integer heightDp;

  @Override
  protected void D1(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id. A layout
    // without heightDp therefore fails here on a full bind.
    if (!binding.setVariable(com.veltavik.components.BindingVariables.heightDp, heightDp)) {
      throw new IllegalStateException("The attribute heightDp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds only the variables that differ from the previous model of the same type.
  @Override
  protected void E1(ViewDataBinding binding, s previousModel) {
    // A previous model of another type has no values to diff against, so everything is bound
    // through D1.
    if (!(previousModel instanceof SpacerBindingModel_)) {
      D1(binding);
      return;
    }
    SpacerBindingModel_ oldModel = (SpacerBindingModel_) previousModel;
    // Null-safe check: null against null counts as unchanged, and null against a value (either
    // way) triggers a rebind.
    if ((heightDp != null ? !heightDp.equals(oldModel.heightDp) : oldModel.heightDp != null)) {
      binding.setVariable(com.veltavik.components.BindingVariables.heightDp, this.heightDp);
    }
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

  public SpacerBindingModel_ setHeightDp(Integer heightDp) {
    // l1 runs before the field is written.
    l1();
    this.heightDp = heightDp;
    return this;
  }

  public SpacerBindingModel_ setIdInternal(long id) {
    // This calls super.g1, not g1. The g1 override below calls setIdInternal and would recurse.
    super.g1(id);
    return this;
  }

  public SpacerBindingModel_ setIdCharSequence(@Nullable CharSequence id) {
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
    return R.layout.row_spacer;
  }

  @Override
  public HeaderModelBuilder idText(@Nullable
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
    if ((heightDp != null ? !heightDp.equals(that.heightDp) : that.heightDp != null)) {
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
    // Each listener adds 1 or 0, matching equals, which checks presence only. Example: super hash
    // 1, no listeners, heightDp 8 gives 31^5 + 8 = 28629159. Int overflow wraps silently.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (heightDp != null ? heightDp.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SpacerBindingModel_{"
        + "heightDp=" + heightDp
        + "}"
        + super.toString();
  }

  @Override
  public HeaderModelBuilder trailingIcon(Integer heightDp) {
    // trailingIcon writes heightDp through setHeightDp. There is no separate icon field.
    setHeightDp(heightDp);
    return this;
  }
}
