package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a single text variable into the row_large_title layout. Equality and hash cover text plus
 * which listeners are set.
 */
public class LargeTitleBindingModel extends com.airbnb.epoxy.h_2 implements com.airbnb.epoxy.v<com.airbnb.epoxy.h_2.a>, LargeTitleModelBuilder {
  private com.airbnb.epoxy.h0<LargeTitleBindingModel, com.airbnb.epoxy.h_2.a> boundListener;

  private com.airbnb.epoxy.m0<LargeTitleBindingModel, com.airbnb.epoxy.h_2.a> unboundListener;

  private com.airbnb.epoxy.o0<LargeTitleBindingModel, com.airbnb.epoxy.h_2.a> visibilityStateListener;

  private com.airbnb.epoxy.n0<LargeTitleBindingModel, com.airbnb.epoxy.h_2.a> visibilityChangedListener;

  private String text;

  @Override
  protected void D1(ViewDataBinding binding) {
    if (!binding.setVariable(BindingVariables.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void E1(ViewDataBinding binding, com.airbnb.epoxy.s             previousModel) {
    // A previous model of another type gives nothing to compare against, so text is bound again.
    if (!(previousModel instanceof LargeTitleBindingModel)) {
      D1(binding);
      return;
    }
    LargeTitleBindingModel that = (LargeTitleBindingModel) previousModel;
    // Text is pushed only when it differs. Null against null counts as unchanged.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(BindingVariables.text, text);
    }
  }

  @Override
  public void q1(com.airbnb.epoxy.h_2.a holder) {
    super.q1(holder);
    // The field is read once, so the null check and the call see the same reference.
    com.airbnb.epoxy.m0<LargeTitleBindingModel, com.airbnb.epoxy.h_2.a> listener = unboundListener;
    if (listener != null) {
      listener.a(this, holder);
    }
  }

  @Override
  protected com.airbnb.epoxy.h_2.a v1(ViewParent parent) {
    return new com.airbnb.epoxy.h_2.a();
  }

  @Override
  public void x(com.airbnb.epoxy.h_2.a holder, int position) {
    com.airbnb.epoxy.h0<LargeTitleBindingModel, com.airbnb.epoxy.h_2.a> listener = boundListener;
    if (listener != null) {
      listener.a(this, holder, position);
    }
    r1("The model was changed during the bind call.", position);
  }

  @Override
  public void I0(com.airbnb.epoxy.u controller,
      com.airbnb.epoxy.h_2.a holder, int position) {
    r1("The model was changed between being added to the controller and being bound.", position);
  }

  public LargeTitleBindingModel setIdValue(long id) {
    super.g1(id);
    return this;
  }

  public LargeTitleBindingModel setIdFromSequence(@Nullable CharSequence sequence) {
    super.h1(sequence);
    return this;
  }

  public LargeTitleBindingModel setTextValue(String text) {
    // Calls l1() before writing the field, like the other value setters.
    l1();
    this.text = text;
    return this;
  }

  @Override
  public void T0(com.airbnb.epoxy.n_2 modelCollector) {
    super.T0(modelCollector);
    U0(modelCollector);
  }

  @Override
  @LayoutRes
  protected int Z0() {
    return com.veltavik.components.R.layout.row_large_title;
  }

  @Override
  public LargeTitleModelBuilder setIdSequence(@Nullable CharSequence value) {
    setIdFromSequence(value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LargeTitleBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LargeTitleBindingModel that = (LargeTitleBindingModel) o;
    // Listeners compare by presence only; differing non-null listeners do not make models unequal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  @Override
  public com.airbnb.epoxy.s g1(long id) {
    return setIdValue(id);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener terms add 1 or 0 to match equals. With super.hashCode() of 0 and only boundListener
    // set, the result is 31^4 = 923521.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public LargeTitleModelBuilder setText(String value) {
    setTextValue(value);
    return this;
  }

  @Override
  public String toString() {
    return "LargeTitleBindingModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
