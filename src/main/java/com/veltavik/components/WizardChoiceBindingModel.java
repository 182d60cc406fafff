/*
 * Holds the values for one row of an Epoxy list and writes them into the data-binding layout
 * row_wizard_choice. Callers fill the fields through chained setters, either directly or through
 * the CardModelBuilder methods, each of which forwards to one setter of this class. Every setter
 * calls onMutation before it writes. On bind, setDataBindingVariables pushes all seventeen values
 * into the binding, or only those that differ from the previously bound model. handlePreBind and
 * handlePostBind check that the state has not changed since the model was added, and equals and
 * hashCode cover the same values for diffing.
 */
package com.veltavik.components;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Fixes the holder type to DataBindingHolder, so the listener, bind and unbind signatures below
 * all use it.
 */
public class WizardChoiceBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, CardModelBuilder {

  /**
   * Called by handlePostBind after each bind and set through onBind or setBoundListener.
   */
  private OnModelBoundListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called by unbind after the base class has released the holder.
   */
  private OnModelUnboundListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Only whether this is null takes part in equals and hashCode; its identity does not.
   */
  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Like the field above, this counts in equals and hashCode only as present or absent.
   */
  private com.airbnb.epoxy.OnModelVisibilityChangedListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelInvisibleListener_epoxyGeneratedModel;
  /**
   * The fields from here to textChangedListener each feed the layout variable of the same name
   * through BR.
   */
  private String title;
  private String description;
  private String buttonText;
  private String placeholderText;
  private String hint;
  private String inputValue;
  /**
   * The Boolean flags are boxed, so null is a third state that is passed to the layout as null and
   * counts as equal only to another null.
   */
  private Boolean showTitle;
  private Boolean showDescription;
  private Boolean showPlaceholder;
  private Boolean showButton;
  private Boolean showInput;
  private Boolean checked;
  private Integer inputType;
  private Object payload;
  /**
   * Holds the caller's click listener, wrapped in WrappedEpoxyModelClickListener, because the
   * layout variable takes a View.OnClickListener.
   */
  private View.OnClickListener listener;
  private View.OnClickListener confirmListener;
  private TextViewBindingAdapter.AfterTextChanged textChangedListener;

  /**
   * The CardModelBuilder methods each forward to a setter of a field that often has a different
   * name, and they return this for chaining. Here the value lands in checked, so the layout sees
   * it as its checked variable.
   */
  @Override
  public WizardChoiceBindingModel setEnabled(Boolean enabled) {
    setChecked2(enabled);
    return this;
  }
  /**
   * Writes showInput, which controls the layout's showInput variable.
   */
  @Override
  public WizardChoiceBindingModel setSelected(Boolean selected) {
    setShowInput(selected);
    return this;
  }

  /**
   * Writes showPlaceholder.
   */
  @Override
  public WizardChoiceBindingModel setExpanded(Boolean expanded) {
    setShowPlaceholder(expanded);
    return this;
  }
  /**
   * Writes showDescription.
   */
  @Override
  public WizardChoiceBindingModel setDismissible(Boolean dismissible) {
    setShowDescription(dismissible);
    return this;
  }
  /**
   * Goes through setListener, so a null argument clears the row listener and a non-null one is
   * wrapped.
   */
  @Override
  public WizardChoiceBindingModel setClickListener(OnModelClickListener listener) {
    setListener(listener);
    return this;
  }
  /**
   * Replaces any earlier bound listener; handlePostBind calls the one stored last.
   */
  @Override
  public WizardChoiceBindingModel setBoundListener(OnModelBoundListener listener) {
    onBind(listener);
    return this;
  }
  /**
   * Stored as confirmListener, wrapped the same way as the row listener.
   */
  @Override
  public WizardChoiceBindingModel setLongClickListener(OnModelClickListener listener) {
    setConfirmListener(listener);
    return this;
  }
  /**
   * The tag becomes the description text shown by the layout.
   */
  @Override
  public WizardChoiceBindingModel setTag(String tag) {
    setDescription(tag);
    return this;
  }
  /**
   * The value ends up in buttonText.
   */
  @Override
  public WizardChoiceBindingModel setContentDescription(String contentDescription) {
    setButtonText(contentDescription);
    return this;
  }
  /**
   * Writes showButton.
   */
  @Override
  public WizardChoiceBindingModel setVisible(Boolean visible) {
    setShowButton(visible);
    return this;
  }
  /**
   * Writes placeholderText, not title; the title field is filled by setLabel through setTitle2.
   */
  @Override
  public WizardChoiceBindingModel setTitle(String title) {
    setPlaceholderText(title);
    return this;
  }
  /**
   * Fills the title field via setTitle2.
   */
  @Override
  public WizardChoiceBindingModel setLabel(String label) {
    setTitle2(label);
    return this;
  }
  /**
   * Writes showTitle, not checked; checked is filled by setEnabled.
   */
  @Override
  public WizardChoiceBindingModel setChecked(Boolean checked) {
    setShowTitle(checked);
    return this;
  }
  /**
   * The subtitle becomes the hint variable.
   */
  @Override
  public WizardChoiceBindingModel setSubtitle(String subtitle) {
    setHint(subtitle);
    return this;
  }
  /**
   * The integer is stored as inputType and reaches the layout unchanged.
   */
  @Override
  public WizardChoiceBindingModel setIconRes(Integer iconRes) {
    setInputType(iconRes);
    return this;
  }
  /**
   * Stored as payload, which getPayload returns and which takes part in equals.
   */
  @Override
  public WizardChoiceBindingModel setData(Object data) {
    setPayload(data);
    return this;
  }
  /**
   * Becomes inputValue, the text the layout receives for its input.
   */
  @Override
  public WizardChoiceBindingModel setButtonLabel(String buttonLabel) {
    setInputValue(buttonLabel);
    return this;
  }
  /**
   * Stores nothing in a field; the text becomes the model's id key. Two rows given the same text
   * therefore share an id.
   */
  @Override
  public WizardChoiceBindingModel setDescriptionText(@Nullable CharSequence descriptionText) {
    id(descriptionText);
    return this;
  }

  /**
   * The base class adds the model to the controller first, and only then is it registered for the
   * debug checks that validateStateHasNotChangedSinceAdded later runs.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The layout whose generated binding must declare every variable set below.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.row_wizard_choice;
  }

  /**
   * Full bind. setVariable returns false when the layout declares no variable with that BR id, so
   * the first missing name throws. A layout lacking any of the seventeen variables therefore fails
   * on its first full bind instead of showing old values.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.description, description)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.buttonText, buttonText)) {
      throw new IllegalStateException("The attribute buttonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.placeholderText, placeholderText)) {
      throw new IllegalStateException("The attribute placeholderText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.hint, hint)) {
      throw new IllegalStateException("The attribute hint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.inputValue, inputValue)) {
      throw new IllegalStateException("The attribute inputValue was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showTitle, showTitle)) {
      throw new IllegalStateException("The attribute showTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showDescription, showDescription)) {
      throw new IllegalStateException("The attribute showDescription was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showPlaceholder, showPlaceholder)) {
      throw new IllegalStateException("The attribute showPlaceholder was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showButton, showButton)) {
      throw new IllegalStateException("The attribute showButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showInput, showInput)) {
      throw new IllegalStateException("The attribute showInput was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.checked, checked)) {
      throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.inputType, inputType)) {
      throw new IllegalStateException("The attribute inputType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.payload, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.listener, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.confirmListener, confirmListener)) {
      throw new IllegalStateException("The attribute confirmListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.textChangedListener, textChangedListener)) {
      throw new IllegalStateException("The attribute textChangedListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  // Only variables that differ from the previously bound model are set again.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // Falls back to a full bind when there is nothing comparable to diff against. That includes a
    // null previous model, since null is never an instance of this class.
    if (!(previousModel instanceof WizardChoiceBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    // From here each value is set only if it differs from the previous model, and the return of
    // setVariable is not checked on this path.
    WizardChoiceBindingModel that = (WizardChoiceBindingModel)previousModel;
    // Null-safe inequality. For example, both null means no set, "Next" against "Back" means a
    // set, and null against "Back" sets null so the old text is cleared.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(BR.title, title);
    }
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      binding.setVariable(BR.description, description);
    }
    if ((buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null)) {
      binding.setVariable(BR.buttonText, buttonText);
    }
    if ((placeholderText != null ? !placeholderText.equals(that.placeholderText) : that.placeholderText != null)) {
      binding.setVariable(BR.placeholderText, placeholderText);
    }
    if ((hint != null ? !hint.equals(that.hint) : that.hint != null)) {
      binding.setVariable(BR.hint, hint);
    }
    if ((inputValue != null ? !inputValue.equals(that.inputValue) : that.inputValue != null)) {
      binding.setVariable(BR.inputValue, inputValue);
    }
    if ((showTitle != null ? !showTitle.equals(that.showTitle) : that.showTitle != null)) {
      binding.setVariable(BR.showTitle, showTitle);
    }
    if ((showDescription != null ? !showDescription.equals(that.showDescription) : that.showDescription != null)) {
      binding.setVariable(BR.showDescription, showDescription);
    }
    if ((showPlaceholder != null ? !showPlaceholder.equals(that.showPlaceholder) : that.showPlaceholder != null)) {
      binding.setVariable(BR.showPlaceholder, showPlaceholder);
    }
    if ((showButton != null ? !showButton.equals(that.showButton) : that.showButton != null)) {
      binding.setVariable(BR.showButton, showButton);
    }
    if ((showInput != null ? !showInput.equals(that.showInput) : that.showInput != null)) {
      binding.setVariable(BR.showInput, showInput);
    }
    if ((checked != null ? !checked.equals(that.checked) : that.checked != null)) {
      binding.setVariable(BR.checked, checked);
    }
    if ((inputType != null ? !inputType.equals(that.inputType) : that.inputType != null)) {
      binding.setVariable(BR.inputType, inputType);
    }
    // Compared with the payload's own equals, so a payload type without value equality makes every
    // new instance count as changed.
    if ((payload != null ? !payload.equals(that.payload) : that.payload != null)) {
      binding.setVariable(BR.payload, payload);
    }
    // setListener makes a new wrapper on every call, so whether this re-sets the listener depends
    // on the wrapper's equals.
    if ((listener != null ? !listener.equals(that.listener) : that.listener != null)) {
      binding.setVariable(BR.listener, listener);
    }
    if ((confirmListener != null ? !confirmListener.equals(that.confirmListener) : that.confirmListener != null)) {
      binding.setVariable(BR.confirmListener, confirmListener);
    }
    if ((textChangedListener != null ? !textChangedListener.equals(that.textChangedListener) : that.textChangedListener != null)) {
      binding.setVariable(BR.textChangedListener, textChangedListener);
    }
  }

  /**
   * Writes the field behind the title variable. The suffix keeps it apart from setTitle, which
   * writes placeholderText.
   */
  public WizardChoiceBindingModel setTitle2(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Each setter below follows the same order: onMutation runs before the field changes, and the
   * method returns this for chaining.
   */
  public WizardChoiceBindingModel setDescription(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public WizardChoiceBindingModel setButtonText(String buttonText) {
    onMutation();
    this.buttonText = buttonText;
    return this;
  }

  public WizardChoiceBindingModel setPlaceholderText(String placeholderText) {
    onMutation();
    this.placeholderText = placeholderText;
    return this;
  }

  public WizardChoiceBindingModel setHint(String hint) {
    onMutation();
    this.hint = hint;
    return this;
  }

  /**
   * Null is allowed and is passed to the layout as null.
   */
  public WizardChoiceBindingModel setInputValue(String inputValue) {
    onMutation();
    this.inputValue = inputValue;
    return this;
  }

  public WizardChoiceBindingModel setShowTitle(Boolean showTitle) {
    onMutation();
    this.showTitle = showTitle;
    return this;
  }

  public WizardChoiceBindingModel setShowDescription(Boolean showDescription) {
    onMutation();
    this.showDescription = showDescription;
    return this;
  }

  public WizardChoiceBindingModel setShowPlaceholder(Boolean showPlaceholder) {
    onMutation();
    this.showPlaceholder = showPlaceholder;
    return this;
  }

  public WizardChoiceBindingModel setShowButton(Boolean showButton) {
    onMutation();
    this.showButton = showButton;
    return this;
  }

  public WizardChoiceBindingModel setShowInput(Boolean showInput) {
    onMutation();
    this.showInput = showInput;
    return this;
  }

  /**
   * Writes checked. The suffix keeps it apart from setChecked, which writes showTitle.
   */
  public WizardChoiceBindingModel setChecked2(Boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  /**
   * Any Integer, including null, is stored and forwarded to the layout without range checks.
   */
  public WizardChoiceBindingModel setInputType(Integer inputType) {
    onMutation();
    this.inputType = inputType;
    return this;
  }

  /**
   * Null is allowed. The value is compared by equals both when diffing binds and in equals below.
   */
  public WizardChoiceBindingModel setPayload(Object payload) {
    onMutation();
    this.payload = payload;
    return this;
  }

  /**
   * Payload is the only field with a getter here.
   */
  public Object getPayload() {
    return payload;
  }

  /**
   * A null listener clears the field. A non-null one is adapted to View.OnClickListener, the type
   * the layout variable takes, and a fresh wrapper is made on each call.
   */
  public WizardChoiceBindingModel setListener(
      OnModelClickListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    if (listener == null) {
      this.listener = null;
    } else {
      this.listener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Handled the same way as setListener, but it fills confirmListener.
   */
  public WizardChoiceBindingModel setConfirmListener(
      OnModelClickListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> confirmListener) {
    onMutation();
    if (confirmListener == null) {
      this.confirmListener = null;
    } else {
      this.confirmListener = new WrappedEpoxyModelClickListener<>(confirmListener);
    }
    return this;
  }

  /**
   * Calls the base id and narrows the return type, so a chain started here keeps access to this
   * class's setters.
   */
  @Override
  public WizardChoiceBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Also the target of setDescriptionText.
   */
  @Override
  public WizardChoiceBindingModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The bound listener runs before the check. If the listener changes the model, validation
   * reports "changed during the bind call" at this position.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before any variables are set, so a change made after adding is reported before it can
   * reach the view.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Replaces the stored listener, and passing null removes it. It goes through onMutation like the
   * value setters.
   */
  public WizardChoiceBindingModel onBind(
      OnModelBoundListener<WizardChoiceBindingModel,
      DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  /**
   * The base unbind runs first, so the unbound listener is called after the holder has been
   * released by the base class.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * After the identity and type checks, the base equality must hold. Then the four callbacks are
   * compared only by presence, so swapping one non-null callback for another leaves two models
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WizardChoiceBindingModel)) return false;
    if (!super.equals(o)) return false;
    WizardChoiceBindingModel that = (WizardChoiceBindingModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelInvisibleListener_epoxyGeneratedModel == null) != (that.onModelInvisibleListener_epoxyGeneratedModel == null)) return false;
    // The seventeen layout values are compared null-safely, in the order the bind methods use.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    if (buttonText != null ? !buttonText.equals(that.buttonText) : that.buttonText != null) return false;
    if (placeholderText != null ? !placeholderText.equals(that.placeholderText) : that.placeholderText != null) return false;
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) return false;
    if (inputValue != null ? !inputValue.equals(that.inputValue) : that.inputValue != null) return false;
    if (showTitle != null ? !showTitle.equals(that.showTitle) : that.showTitle != null) return false;
    if (showDescription != null ? !showDescription.equals(that.showDescription) : that.showDescription != null) return false;
    if (showPlaceholder != null ? !showPlaceholder.equals(that.showPlaceholder) : that.showPlaceholder != null) return false;
    if (showButton != null ? !showButton.equals(that.showButton) : that.showButton != null) return false;
    if (showInput != null ? !showInput.equals(that.showInput) : that.showInput != null) return false;
    if (checked != null ? !checked.equals(that.checked) : that.checked != null) return false;
    if (inputType != null ? !inputType.equals(that.inputType) : that.inputType != null) return false;
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    if (confirmListener != null ? !confirmListener.equals(that.confirmListener) : that.confirmListener != null) return false;
    if (textChangedListener != null ? !textChangedListener.equals(that.textChangedListener) : that.textChangedListener != null) return false;
    return true;
  }

  /**
   * Mirrors equals. Each callback adds only 1 or 0, and each value adds its own hash or 0 for
   * null. For example, with a base result r and a bound listener present, the next step gives
   * 31*r+1, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelInvisibleListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
    result = 31 * result + (placeholderText != null ? placeholderText.hashCode() : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    result = 31 * result + (inputValue != null ? inputValue.hashCode() : 0);
    result = 31 * result + (showTitle != null ? showTitle.hashCode() : 0);
    result = 31 * result + (showDescription != null ? showDescription.hashCode() : 0);
    result = 31 * result + (showPlaceholder != null ? showPlaceholder.hashCode() : 0);
    result = 31 * result + (showButton != null ? showButton.hashCode() : 0);
    result = 31 * result + (showInput != null ? showInput.hashCode() : 0);
    result = 31 * result + (checked != null ? checked.hashCode() : 0);
    result = 31 * result + (inputType != null ? inputType.hashCode() : 0);
    result = 31 * result + (payload != null ? payload.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (confirmListener != null ? confirmListener.hashCode() : 0);
    result = 31 * result + (textChangedListener != null ? textChangedListener.hashCode() : 0);
    return result;
  }

  /**
   * Lists the seventeen layout values but not the callbacks, then appends the base class's string.
   */
  @Override
  public String toString() {
    return "WizardChoiceBindingModel_{"
        + "title=" + title
        + ", description=" + description
        + ", buttonText=" + buttonText
        + ", placeholderText=" + placeholderText
        + ", hint=" + hint
        + ", inputValue=" + inputValue
        + ", showTitle=" + showTitle
        + ", showDescription=" + showDescription
        + ", showPlaceholder=" + showPlaceholder
        + ", showButton=" + showButton
        + ", showInput=" + showInput
        + ", checked=" + checked
        + ", inputType=" + inputType
        + ", payload=" + payload
        + ", listener=" + listener
        + ", confirmListener=" + confirmListener
        + ", textChangedListener=" + textChangedListener
        + "}"
        + super.toString();
  }
}
