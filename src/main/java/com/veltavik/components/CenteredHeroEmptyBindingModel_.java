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
 * Data-binding model for R.layout.row_centered_hero_empty with nullable icon, title and showIcon
 * variables. Setters return this so calls chain.
 */
public class CenteredHeroEmptyBindingModel_ extends h_2
    implements v<a>, CenteredHeroEmptyBindingModelBuilder {
  private h0<CenteredHeroEmptyBindingModel_, a> onBoundListener;
  private m0<CenteredHeroEmptyBindingModel_, a> onUnboundListener;
  private o0<CenteredHeroEmptyBindingModel_, a> onVisibilityStateChangedListener;
  private n0<CenteredHeroEmptyBindingModel_, a> onVisibilityChangedListener;
  private Integer icon;
  private String title;
  private Boolean showIcon;

  @Override
  protected void D1(ViewDataBinding binding) {
    // Variables are set in the order icon, title, showIcon. The first one missing from the layout
    // throws, and the later ones stay unset.
    if (!binding.setVariable(com.veltavik.components.BindingVariables.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.veltavik.components.BindingVariables.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(com.veltavik.components.BindingVariables.showIcon, showIcon)) {
      throw new IllegalStateException("The attribute showIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds only the variables that differ from the previous model of the same type.
  @Override
  protected void E1(ViewDataBinding binding, s previousModel) {
    // A previous model of another type has no values to diff against, so all three variables are
    // bound through D1.
    if (!(previousModel instanceof CenteredHeroEmptyBindingModel_)) {
      D1(binding);
      return;
    }
    CenteredHeroEmptyBindingModel_ oldModel = (CenteredHeroEmptyBindingModel_) previousModel;
    // Each field is compared on its own, so only changed variables reach setVariable. Unlike D1, a
    // missing variable does not throw on this path.
    if ((icon != null ? !icon.equals(oldModel.icon) : oldModel.icon != null)) {
      binding.setVariable(com.veltavik.components.BindingVariables.icon, this.icon);
    }
    if ((title != null ? !title.equals(oldModel.title) : oldModel.title != null)) {
      binding.setVariable(com.veltavik.components.BindingVariables.title, this.title);
    }
    if ((showIcon != null ? !showIcon.equals(oldModel.showIcon) : oldModel.showIcon != null)) {
      binding.setVariable(com.veltavik.components.BindingVariables.showIcon, this.showIcon);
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

  public CenteredHeroEmptyBindingModel_ setIcon(Integer icon) {
    // l1 runs before the field is written. The same order holds in every setter.
    l1();
    this.icon = icon;
    return this;
  }

  public CenteredHeroEmptyBindingModel_ setIdInternal(long id) {
    // This calls super.g1, not g1. The g1 override below calls setIdInternal and would recurse.
    super.g1(id);
    return this;
  }

  public CenteredHeroEmptyBindingModel_ setIdCharSequence(@Nullable CharSequence id) {
    super.h1(id);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModelBuilder showIcon(Boolean showIcon) {
    setShowIcon(showIcon);
    return this;
  }

  public CenteredHeroEmptyBindingModel_ setShowIcon(Boolean showIcon) {
    l1();
    this.showIcon = showIcon;
    return this;
  }

  public CenteredHeroEmptyBindingModel_ setTitle(String title) {
    l1();
    this.title = title;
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
    // This layout must declare icon, title and showIcon, or D1 throws.
    return R.layout.row_centered_hero_empty;
  }

  @Override
  public CenteredHeroEmptyBindingModelBuilder id(@Nullable
      CharSequence id) {
    setIdCharSequence(id);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModelBuilder title(String title) {
    setTitle(title);
    return this;
  }

  @Override
  public CenteredHeroEmptyBindingModelBuilder icon(Integer icon) {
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
    // Fields are compared by value. Null equals only null.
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

  @Override
  public com.airbnb.epoxy.s g1(long id) {
    setIdInternal(id);
    return this;
  }

  @Override
  public int hashCode() {
    // Example: super hash 1, no listeners, all fields null gives 31^7 = 27512614111. That wraps to
    // 1742810335 in int arithmetic.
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
