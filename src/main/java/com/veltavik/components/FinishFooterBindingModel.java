/*
 * An Epoxy list model for a footer row that is drawn from the row_finish_footer data-binding
 * layout. Chainable setters call onMutation and then store six nullable values. When the row is
 * bound, setDataBindingVariables pushes those values into the layout's binding variables. On a
 * rebind over an earlier FinishFooterBindingModel it pushes only the values that changed. equals
 * and hashCode compare the six values and only the presence of the four lifecycle listeners, which
 * is what Epoxy uses to tell whether a row needs rebinding. The overriding setters and the setters
 * under the controllers' names forward to the same few field setters.
 */
package com.veltavik.components;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class FinishFooterBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ToggleRowModelBuilder {

  /**
   * These six values are passed to the layout as they are, so null reaches the binding variable
   * unchanged.
   */
  @Nullable private Boolean highlighted;
  @Nullable private Boolean showText;
  @Nullable private Integer description;
  @Nullable private Integer buttonText;
  @Nullable private Integer buttonIcon;
  /**
   * Holds the wrapper built in tapListener(). It is not the caller's model click listener itself.
   */
  @Nullable private View.OnClickListener tapListener;
  /**
   * boundListener runs in handlePostBind and unboundListener runs in unbind. All four listeners
   * count only by presence in equals and hashCode.
   */
  private OnModelBoundListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;
  private OnModelUnboundListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  public FinishFooterBindingModel() {
    super();
  }

  /**
   * setVariable returns false when the layout declares no variable with that id. Each false
   * becomes an IllegalStateException, so a mismatch between the layout and the model fails on the
   * first full bind instead of leaving the view blank.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.highlighted, highlighted)) {
      throw new IllegalStateException("The attribute highlighted was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showText, showText)) {
      throw new IllegalStateException("The attribute showText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.description, description)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.buttonText, buttonText)) {
      throw new IllegalStateException("The attribute buttonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.buttonIcon, buttonIcon)) {
      throw new IllegalStateException("The attribute buttonIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.tapListener, tapListener)) {
      throw new IllegalStateException("The attribute tapListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * A previous model of another class, or a null one, fails the instanceof test and falls back to
   * the full bind. In this partial path the boolean result of setVariable is not checked.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof FinishFooterBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    FinishFooterBindingModel that = (FinishFooterBindingModel) previouslyBoundModel;
    // Only push the variables that differ from the previously bound model
    if (highlighted != null ? !highlighted.equals(that.highlighted) : that.highlighted != null) {
      binding.setVariable(BR.highlighted, highlighted);
    }
    if (showText != null ? !showText.equals(that.showText) : that.showText != null) {
      binding.setVariable(BR.showText, showText);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      binding.setVariable(BR.description, description);
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      binding.setVariable(BR.buttonText, buttonText);
    }
    if (buttonIcon != null ? !buttonIcon.equals(that.buttonIcon) : that.buttonIcon != null) {
      binding.setVariable(BR.buttonIcon, buttonIcon);
    }
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      binding.setVariable(BR.tapListener, tapListener);
    }
  }

  /**
   * Before binding, checks that the model's state still matches what was recorded when it was
   * added to the controller. position is used only in the error message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check. If the listener mutates the model, the check after
   * it throws.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBinding, final int position) {
    OnModelBoundListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, dataBinding, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_finish_footer;
  }

  /**
   * The superclass unbind runs first, so the listener is told about the row only after the base
   * unbind has finished.
   */
  @Override
  public void unbind(final DataBindingEpoxyModel.DataBindingHolder dataBinding) {
    super.unbind(dataBinding);
    final OnModelUnboundListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> localUnboundListener = this.unboundListener;
    if (localUnboundListener != null) {
      localUnboundListener.onModelUnbound(this, dataBinding);
    }
  }

  /**
   * addWithDebugValidation records the model's state at add time. This record is the baseline that
   * the validateStateHasNotChangedSinceAdded checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public FinishFooterBindingModel description(@Nullable Integer description) {
    // onMutation runs before the field changes, so Epoxy can reject a change to a model that is
    // already added to a controller.
    onMutation();
    this.description = description;
    return this;
  }

  public FinishFooterBindingModel buttonText(@Nullable Integer buttonText) {
    onMutation();
    this.buttonText = buttonText;
    return this;
  }

  public FinishFooterBindingModel buttonIcon(@Nullable Integer buttonIcon) {
    onMutation();
    this.buttonIcon = buttonIcon;
    return this;
  }

  public FinishFooterBindingModel highlighted(@Nullable Boolean highlighted) {
    onMutation();
    this.highlighted = highlighted;
    return this;
  }

  public FinishFooterBindingModel showText(@Nullable Boolean showText) {
    onMutation();
    this.showText = showText;
    return this;
  }

  /**
   * Both withId overloads call super.id directly. Because of that, the id(long) override below can
   * route through withId without recursing back into itself.
   */
  public FinishFooterBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  public FinishFooterBindingModel withId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * A null listener clears the field. Any other listener is wrapped in a View.OnClickListener that
   * the layout variable can accept.
   */
  public FinishFooterBindingModel tapListener(
      OnModelClickListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.tapListener = null;
    } else {
      this.tapListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Routes through withId so that every id path ends in super.id and returns this same model.
   */
  @Override
  public EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> id(long id) {
    withId(id);
    return this;
  }

  @Override
  public FinishFooterBindingModel stringId(
      @Nullable java.lang.CharSequence s) {
    withId(s);
    return this;
  }

  /**
   * The icon resource alias stores into buttonIcon.
   */
  @Override
  public FinishFooterBindingModel buttonIconRes(
      @Nullable java.lang.Integer value) {
    buttonIcon(value);
    return this;
  }

  /**
   * title stores into buttonText, not into a separate title field.
   */
  @Override
  public FinishFooterBindingModel title(@Nullable
  java.lang.Integer value) {
    buttonText(value);
    return this;
  }

  /**
   * summary stores into description.
   */
  @Override
  public FinishFooterBindingModel summary(@Nullable
  java.lang.Integer value) {
    description(value);
    return this;
  }

  /**
   * setVisibility stores into showText, so it changes the bound variable and not the view's own
   * visibility directly.
   */
  @Override
  public FinishFooterBindingModel setVisibility(@Nullable
  java.lang.Boolean value) {
    showText(value);
    return this;
  }

  /**
   * chooseListener goes through tapListener, so it also wraps the listener or clears the field on
   * null.
   */
  @Override
  public FinishFooterBindingModel chooseListener(
      OnModelClickListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> value) {
    tapListener(value);
    return this;
  }

  /**
   * selected stores into highlighted.
   */
  @Override
  public FinishFooterBindingModel selected(
      @Nullable java.lang.Boolean value) {
    highlighted(value);
    return this;
  }


  /**
   * Each listener adds only 1 or 0 for presence. Two models that differ only in which bound
   * listener they hold therefore hash the same. Each step multiplies the running result by 31
   * before adding the next term.
   */
  @Override
  public int hashCode() {
    int _hashCodeResult_ = super.hashCode();
    _hashCodeResult_ = 31 * _hashCodeResult_ + (boundListener != null ? 1 : 0);
    _hashCodeResult_ = 31 * _hashCodeResult_ + (unboundListener != null ? 1 : 0);
    _hashCodeResult_ = 31 * _hashCodeResult_ + (visibilityStateListener != null ? 1 : 0);
    _hashCodeResult_ = 31 * _hashCodeResult_ + (visibilityListener != null ? 1 : 0);
    _hashCodeResult_ = 31 * _hashCodeResult_ + (highlighted != null ? highlighted.hashCode() : 0);
    _hashCodeResult_ = 31 * _hashCodeResult_ + (showText != null ? showText.hashCode() : 0);
    _hashCodeResult_ = 31 * _hashCodeResult_ + (description != null ? description.hashCode() : 0);
    _hashCodeResult_ = 31 * _hashCodeResult_ + (buttonText != null ? buttonText.hashCode() : 0);
    _hashCodeResult_ = 31 * _hashCodeResult_ + (buttonIcon != null ? buttonIcon.hashCode() : 0);
    _hashCodeResult_ = 31 * _hashCodeResult_ + (tapListener != null ? tapListener.hashCode() : 0);
    return _hashCodeResult_;
  }

  /**
   * The superclass comparison runs before any field is checked. Listeners are compared by presence
   * only, which matches hashCode. The six values are compared with the same null-aware rule used
   * when binding.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FinishFooterBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FinishFooterBindingModel that = (FinishFooterBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (highlighted != null ? !highlighted.equals(that.highlighted) : that.highlighted != null) {
      return false;
    }
    if (showText != null ? !showText.equals(that.showText) : that.showText != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) {
      return false;
    }
    if (buttonIcon != null ? !buttonIcon.equals(that.buttonIcon) : that.buttonIcon != null) {
      return false;
    }
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Prints the six bound values, tapListener included, followed by the superclass's string. The
    // four lifecycle listeners are left out.
    return "FinishFooterBindingModel_{" +
        "highlighted=" + highlighted +
        ", showText=" + showText +
        ", description=" + description +
        ", buttonText=" + buttonText +
        ", buttonIcon=" + buttonIcon +
        ", tapListener=" + tapListener +
        "}" + super.toString();
  }

  // Setters under the names the controllers call.

  public FinishFooterBindingModel idText(@Nullable CharSequence id) {
    // Uses the CharSequence id path, the same path as stringId.
    withId(id);
    return this;
  }

  public FinishFooterBindingModel onClickListener(OnModelClickListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Reaches tapListener through chooseListener, so null clears the listener here too.
    chooseListener(listener);
    return this;
  }

  public FinishFooterBindingModel visible(@Nullable Boolean visible) {
    // Another name for showText, the same as setVisibility.
    showText(visible);
    return this;
  }
}
