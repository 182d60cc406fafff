/*
 * Holds hint text and a HintView.HintViewStyle for one row and binds them into the row_hint layout
 * as data variables text and corner. The style is kept in the field corner. Values enter through
 * setTextValue and setCornerValue, reached by way of text(String), setTitle and setStyle, and each
 * writes only after onMutation(). A bind either writes both values and throws when the layout
 * lacks one, or, when the previous model is of this class, writes only the values that differ.
 * equals and hashCode use text, corner and whether each listener is set.
 */
package com.veltavik.components;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HintBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, HintViewBuilder {
  private com.airbnb.epoxy.OnModelBoundListener<HintBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener<HintBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<HintBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<HintBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  /**
   * text feeds the layout variable text, and corner feeds the variable corner; either may be null
   * and is passed on as is.
   */
  private String text;
  private HintView.HintViewStyle corner;

  /**
   * Writes text, then corner. A layout lacking either variable makes setVariable return false, and
   * this throws IllegalStateException.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.corner, corner)) {
      throw new IllegalStateException("The attribute corner was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * When the previous model is a HintBindingModel, only changed values are written. For example,
   * the same text with a new style rewrites corner alone. Any other previous model, or null, takes
   * the full bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel             previousModel) {
    if (!(previousModel instanceof HintBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    HintBindingModel that = (HintBindingModel) previousModel;
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(BR.text, text);
    }
    if ((corner != null ? !corner.equals(that.corner) : that.corner != null)) {
      binding.setVariable(BR.corner, corner);
    }
  }

  /**
   * Base unbind first, then the unbound listener if one is set.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    com.airbnb.epoxy.OnModelUnboundListener<HintBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  public HintBindingModel setCornerValue(HintView.HintViewStyle corner) {
    // Every value setter calls onMutation() before it writes its field; new setters follow the same order.
    onMutation();
    this.corner = corner;
    return this;
  }


  /**
   * The listener runs before the check, so a listener that changes this model fails validation.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    com.airbnb.epoxy.OnModelBoundListener<HintBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Rejects a model changed between being added to the controller and being bound.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Id setters pass straight to the base id methods and return this class for chaining.
   */
  public HintBindingModel setIdValue(long id) {
    super.id(id);
    return this;
  }

  public HintBindingModel setIdFromSequence(@Nullable CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  /**
   * <p>
   * Hint message.
   * </p>
   */
  public HintBindingModel setTextValue(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * Adds through the base class, then calls the debug-validation hook with the same controller.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * The builder's style setter stores the style in corner, so the layout receives it under the
   * variable name corner.
   */
  @Override
  public HintBindingModel setStyle(HintView.HintViewStyle value) {
    setCornerValue(value);
    return this;
  }

  /**
   * The layout must declare data variables text and corner.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return com.veltavik.components.R.layout.row_hint;
  }

  @Override
  public HintBindingModel setText(@Nullable CharSequence value) {
    setIdFromSequence(value);
    return this;
  }

  /**
   * Listeners are compared only by presence, so hints that differ only in which non-null listener
   * they hold are equal. text and corner are compared null-safely.
   */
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

  /**
   * Routes the base id(long) through setIdValue.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    return setIdValue(id);
  }

  /**
   * Follows equals field by field, with each listener slot adding 1 or 0. With a base hash of 0,
   * no listeners, text "a" and a null corner, the result is 31 × 97 = 3007.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (corner != null ? corner.hashCode() : 0);
    return result;
  }

  /**
   * Builder entry for the hint message; it writes through setTextValue, so onMutation() runs
   * first.
   */
  @Override
  public HintBindingModel text(String value) {
    setTextValue(value);
    return this;
  }

  /**
   * For text "Tip" and a null corner this gives HintBindingModel_{text=Tip, corner=null}, followed
   * by the base class's text.
   */
  @Override
  public String toString() {
    return "HintBindingModel_{"
        + "text=" + text
        + ", corner=" + corner
        + "}"
        + super.toString();
  }

  // Setters under the names the controllers call.

  public HintBindingModel setTitle(String title) {
    // Goes through text(String) and so through setTextValue; the title ends up in the text field.
    text(title);
    return this;
  }
}
