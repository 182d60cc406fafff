package com.veltavik.components;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds title and subtitle into the row_card_centered_2_line layout. Equality and hash cover both
 * strings plus which listeners are set.
 */
public class CardCentered2LineBindingModel extends com.airbnb.epoxy.h_2 implements com.airbnb.epoxy.v<com.airbnb.epoxy.h_2.a>, CardCentered2LineModelBuilder {
  private com.airbnb.epoxy.h0<CardCentered2LineBindingModel, com.airbnb.epoxy.h_2.a> boundListener;

  private com.airbnb.epoxy.m0<CardCentered2LineBindingModel, com.airbnb.epoxy.h_2.a> unboundListener;

  private com.airbnb.epoxy.o0<CardCentered2LineBindingModel, com.airbnb.epoxy.h_2.a> visibilityStateListener;

  private com.airbnb.epoxy.n0<CardCentered2LineBindingModel, com.airbnb.epoxy.h_2.a> visibilityChangedListener;

  private String title;
  private String subtitle;

  @Override
  protected void D1(ViewDataBinding binding) {
    if (!binding.setVariable(BindingVariables.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BindingVariables.subtitle, subtitle)) {
      throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void E1(ViewDataBinding binding, com.airbnb.epoxy.s             previousModel) {
    // A previous model of another type gives nothing to compare against, so both variables are
    // bound again.
    if (!(previousModel instanceof CardCentered2LineBindingModel)) {
      D1(binding);
      return;
    }
    CardCentered2LineBindingModel that = (CardCentered2LineBindingModel) previousModel;
    // Only a changed string is pushed. Null against null counts as unchanged, and setVariable
    // results are not checked here.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(BindingVariables.title, title);
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
      binding.setVariable(BindingVariables.subtitle, subtitle);
    }
  }

  @Override
  public void q1(com.airbnb.epoxy.h_2.a holder) {
    super.q1(holder);
    // The field is read once, so the null check and the call see the same reference.
    com.airbnb.epoxy.m0<CardCentered2LineBindingModel, com.airbnb.epoxy.h_2.a> listener = unboundListener;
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
    com.airbnb.epoxy.h0<CardCentered2LineBindingModel, com.airbnb.epoxy.h_2.a> listener = boundListener;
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

  public CardCentered2LineBindingModel setIdValue(long id) {
    super.g1(id);
    return this;
  }

  public CardCentered2LineBindingModel setIdFromSequence(@Nullable CharSequence         sequence) {
    super.h1(sequence);
    return this;
  }

  public CardCentered2LineBindingModel setSubtitleValue(String subtitle) {
    // Every value setter calls l1() before it writes its field; new setters follow the same order.
    l1();
    this.subtitle = subtitle;
    return this;
  }

  public CardCentered2LineBindingModel setTitleValue(String title) {
    l1();
    this.title = title;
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
    return com.veltavik.components.R.layout.row_card_centered_2_line;
  }

  @Override
  public CardCentered2LineModelBuilder setIdSequence(@Nullable CharSequence value) {
    setIdFromSequence(value);
    return this;
  }

  @Override
  public CardCentered2LineModelBuilder setTitle(String value) {
    setTitleValue(value);
    return this;
  }

  @Override
  public CardCentered2LineModelBuilder setSubtitle(String value) {
    setSubtitleValue(value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardCentered2LineBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardCentered2LineBindingModel that = (CardCentered2LineBindingModel) o;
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
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)) {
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
    // set, the result is 31^5 = 28629151. Overflow wraps.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardCentered2LineBindingModel_{"
        + "title=" + title
        + ", subtitle=" + subtitle
        + "}"
        + super.toString();
  }
}
