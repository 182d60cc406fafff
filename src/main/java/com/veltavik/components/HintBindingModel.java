package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds text and corner into the row_hint layout through data binding. Equality and hash cover
 * these two fields plus which listeners are set.
 */
public class HintBindingModel extends com.airbnb.epoxy.h_2 implements com.airbnb.epoxy.v<com.airbnb.epoxy.h_2.a>, HintViewBuilder {
  private com.airbnb.epoxy.h0<HintBindingModel, com.airbnb.epoxy.h_2.a> boundListener;

  private com.airbnb.epoxy.m0<HintBindingModel, com.airbnb.epoxy.h_2.a> unboundListener;

  private com.airbnb.epoxy.o0<HintBindingModel, com.airbnb.epoxy.h_2.a> visibilityStateListener;

  private com.airbnb.epoxy.n0<HintBindingModel, com.airbnb.epoxy.h_2.a> visibilityChangedListener;

  private String text;
  private HintView.HintViewStyle corner;

  @Override
  protected void D1(ViewDataBinding binding) {
    if (!binding.setVariable(BindingVariables.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.corner, corner)) {
      throw new IllegalStateException("The attribute corner was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void E1(ViewDataBinding binding, com.airbnb.epoxy.s             previousModel) {
    // A previous model of another type gives nothing to compare against, so every variable is
    // bound again.
    if (!(previousModel instanceof HintBindingModel)) {
      D1(binding);
      return;
    }
    HintBindingModel that = (HintBindingModel) previousModel;
    // Only a changed value is pushed to the binding. Null against null counts as unchanged, and
    // the return value of setVariable is not checked on this path.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(BindingVariables.text, text);
    }
    if ((corner != null ? !corner.equals(that.corner) : that.corner != null)) {
      binding.setVariable(BindingVariables.corner, corner);
    }
  }

  @Override
  public void q1(com.airbnb.epoxy.h_2.a holder) {
    super.q1(holder);
    // The field is read once, so the null check and the call see the same reference.
    com.airbnb.epoxy.m0<HintBindingModel, com.airbnb.epoxy.h_2.a> listener = unboundListener;
    if (listener != null) {
      listener.a(this, holder);
    }
  }

  public HintBindingModel setCornerValue(HintView.HintViewStyle corner) {
    // Every value setter calls l1() before it writes its field; new setters follow the same order.
    l1();
    this.corner = corner;
    return this;
  }

  @Override
  protected com.airbnb.epoxy.h_2.a v1(ViewParent parent) {
    return new com.airbnb.epoxy.h_2.a();
  }

  @Override
  public void x(com.airbnb.epoxy.h_2.a holder, int position) {
    com.airbnb.epoxy.h0<HintBindingModel, com.airbnb.epoxy.h_2.a> listener = boundListener;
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

  public HintBindingModel setIdValue(long id) {
    super.g1(id);
    return this;
  }

  public HintBindingModel setIdFromSequence(@Nullable CharSequence sequence) {
    super.h1(sequence);
    return this;
  }

  /**
   * <p>
   * Hint message.
   * </p>
   */
  public HintBindingModel setTextValue(String text) {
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
  public HintViewBuilder setStyle(HintView.HintViewStyle value) {
    setCornerValue(value);
    return this;
  }

  @Override
  @LayoutRes
  protected int Z0() {
    return com.veltavik.components.R.layout.row_hint;
  }

  @Override
  public HintViewBuilder setText(@Nullable CharSequence value) {
    setIdFromSequence(value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HintBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HintBindingModel that = (HintBindingModel) o;
    // Listeners compare by presence only, so two models holding different non-null listeners of
    // the same kinds are still equal.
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
    if ((corner != null ? !corner.equals(that.corner) : that.corner != null)) {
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
    // Listener terms add 1 or 0 to match the presence check in equals. With super.hashCode() of 0
    // and only boundListener set, the result is 31^5 = 28629151. Larger values wrap on int
    // overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (corner != null ? corner.hashCode() : 0);
    return result;
  }

  @Override
  public HintViewBuilder text(String value) {
    setTextValue(value);
    return this;
  }

  @Override
  public String toString() {
    return "HintBindingModel_{"
        + "text=" + text
        + ", corner=" + corner
        + "}"
        + super.toString();
  }
}
