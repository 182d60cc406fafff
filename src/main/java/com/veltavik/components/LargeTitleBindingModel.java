/*
 * Holds one string for a large title row and binds it into row_large_title as the data variable
 * text. setText forwards to setTextValue, which writes the field after onMutation(), and addTo
 * hands the model to a controller. A bind writes text in full, throwing if the layout lacks the
 * variable, or, against a previous model of this class, writes it only when it differs. equals and
 * hashCode cover the text and whether each of the four listeners is set.
 */
package com.veltavik.components;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LargeTitleBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, LargeTitleModelBuilder {
  /**
   * The bound and unbound listeners are invoked in handlePostBind and unbind. equals and hashCode
   * count all four only by whether they are null.
   */
  private com.airbnb.epoxy.OnModelBoundListener<LargeTitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener<LargeTitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<LargeTitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<LargeTitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener;

  /**
   * May be null; null is written to the layout as is and matches only another null.
   */
  private String text;

  /**
   * setVariable returns false when the layout has no variable named text, and this throws
   * IllegalStateException.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another class, or null, takes the full bind. Otherwise text is written
   * only if it changed: previous "Inbox" and new "Inbox" writes nothing, while new "Sent" rewrites
   * it.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel             previousModel) {
    if (!(previousModel instanceof LargeTitleBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    LargeTitleBindingModel that = (LargeTitleBindingModel) previousModel;
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      binding.setVariable(BR.text, text);
    }
  }

  /**
   * Base unbind first, then the unbound listener if one is set.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    com.airbnb.epoxy.OnModelUnboundListener<LargeTitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }


  /**
   * The listener runs before the check, so a change made by the listener is reported as a change
   * during bind.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    com.airbnb.epoxy.OnModelBoundListener<LargeTitleBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener;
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
   * Id setters delegate to the base id methods and return this class for chaining.
   */
  public LargeTitleBindingModel setIdValue(long id) {
    super.id(id);
    return this;
  }

  public LargeTitleBindingModel setIdFromSequence(@Nullable CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  public LargeTitleBindingModel setTextValue(String text) {
    // Calls onMutation() before writing the field, like the other value setters.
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
   * The layout must declare a data variable named text.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return com.veltavik.components.R.layout.row_large_title;
  }

  /**
   * Forwards to setIdFromSequence and returns this class rather than the builder type.
   */
  @Override
  public LargeTitleBindingModel setIdSequence(@Nullable CharSequence value) {
    setIdFromSequence(value);
    return this;
  }

  /**
   * Checks identity, class, base-class state, listener presence, then text compared null-safely.
   */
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

  /**
   * Routes the base id(long) through setIdValue.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    return setIdValue(id);
  }

  /**
   * Same fields and order as equals. With a base hash of 0, no listeners and text "a", every
   * listener step leaves 0, and text makes it 97.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  /**
   * Forwards to setTextValue, so onMutation() runs before the field changes.
   */
  @Override
  public LargeTitleBindingModel setText(String value) {
    setTextValue(value);
    return this;
  }

  /**
   * For text "Inbox" this gives LargeTitleBindingModel_{text=Inbox}, followed by the base class's
   * text.
   */
  @Override
  public String toString() {
    return "LargeTitleBindingModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
