/*
 * An Epoxy data-binding model for the row_review layout that carries one Integer, text, bound to
 * the layout variable of that name. text(...) forwards to setText, which calls onMutation before
 * storing the value. The full bind sets text and throws if the layout lacks that variable, while a
 * rebind against another ReviewBindingModel_ sets it only when it changed. equals and hashCode
 * combine text with which listeners are present, and the bind hooks ask Epoxy to confirm that this
 * state did not change after the model was added.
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

public class ReviewBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ReviewBindingModelBuilder {
  /**
   * Called from handlePostBind before the post-bind check; its presence, not its identity, counts
   * in equals and hashCode.
   */
  private OnModelBoundListener<ReviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onBoundListener;
  private OnModelUnboundListener<ReviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onUnboundListener;
  private OnModelVisibilityStateChangedListener<ReviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ReviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener;
  /**
   * Boxed, so null can be stored and bound; two nulls are treated as equal everywhere below.
   */
  private Integer text;

  /**
   * Going through setText keeps the onMutation call on the builder path as well.
   */
  @Override
  public ReviewBindingModel_ text(Integer text) {
    setText(text);
    return this;
  }

  /**
   * setVariable returns false when the layout has no text variable, and that is turned into an
   * IllegalStateException. A null text is still handed to the binding.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.text, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Rebinds only the variables that differ from the previous model of the same type.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model or one of another class leaves nothing to diff, so the full bind and
    // its missing-variable check run.
    if (!(previousModel instanceof ReviewBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ReviewBindingModel_ oldModel = (ReviewBindingModel_) previousModel;
    // With old text 3 and new text 3 nothing is set. With old 3 and new 4, or old null and new 4,
    // text is rebound. With both null the set is skipped. The result of setVariable is ignored
    // here.
    if ((text != null ? !text.equals(oldModel.text) : oldModel.text != null)) {
      binding.setVariable(BR.text, this.text);
    }
  }

  /**
   * The base class unbinds the holder before the listener sees it.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, holder);
    }
  }


  /**
   * The listener may touch this model; the check that follows catches such a change with the
   * "during the bind call" message.
   */
  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Catches changes made between addTo and this bind, before any variable is set.
   */
  @Override
  public void handlePreBind(
      EpoxyViewHolder holder_, DataBindingEpoxyModel.DataBindingHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Numeric id set through the base class; id(long) delegates here.
   */
  public ReviewBindingModel_ setIdInternal(long id) {
    super.id(id);
    return this;
  }

  /**
   * CharSequence id set through the base class; id(CharSequence) delegates here.
   */
  public ReviewBindingModel_ setIdCharSequence(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * onMutation comes first, so if it throws, text keeps its previous value.
   */
  public ReviewBindingModel_ setText(Integer text) {
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * Registers with the controller, then hands the model to Epoxy's debug validation.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * This layout must declare a text variable, or the full bind throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_review;
  }

  /**
   * Returns this class instead of the base type, so text(...) can follow in a chain.
   */
  @Override
  public ReviewBindingModel_ id(@Nullable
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
    if (!(o instanceof ReviewBindingModel_)) {
      return false;
    }
    // The base class is compared first; a mismatch there short-circuits before any listener or
    // text check.
    if (!super.equals(o)) {
      return false;
    }
    ReviewBindingModel_ that = (ReviewBindingModel_) o;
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
    // Null-safe: a null text equals only another null text.
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  /**
   * Declared to return EpoxyModel, so chaining text(...) after id(long) needs a cast.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    setIdInternal(id);
    return this;
  }

  /**
   * Uses the same fields and order as equals, with 1 or 0 per listener. For base hash h, no
   * listeners and text 7, the result is h times 31 to the fifth power, plus 7, wrapped to int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  /**
   * Shows text in braces, followed by the base class's string.
   */
  @Override
  public String toString() {
    return "ReviewBindingModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
