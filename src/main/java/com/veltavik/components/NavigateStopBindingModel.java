/*
 * Holds the values for one stop row in an Epoxy list and hands them to a data-binding layout.
 * Callers chain the setters, each of which calls onMutation before storing its value, and then add
 * the model to a controller. addTo records the model for debug validation, and the pre-bind and
 * post-bind hooks check that no setter ran after that point. Binding goes through
 * setDataBindingVariables, which writes every variable on a fresh row but only the changed ones
 * when the row last held a model of this same class. equals and hashCode cover the same fields, so
 * Epoxy's diffing treats two models with equal values as unchanged.
 */
package com.veltavik.components;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.veltavik.components.chip.ChipDescription;
import com.veltavik.components.swipe.SwipeActionUiModel;
import com.veltavik.components.swipe.SwipeListener;
import com.veltavik.core.entity.StopId;

import java.util.List;

/**
 * Model for the row_navigate_stop layout; each value field feeds the layout variable of the same
 * name, except the two swipe-action fields, which feed leftSwipeAction and rightSwipeAction. Every
 * field starts as null and keeps that value until its setter is called, and null is passed to the
 * layout as it is, with no default put in its place. The SwipeRowModelBuilder methods near the end
 * are a second way to reach the same setters.
 */
public class NavigateStopBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, SwipeRowModelBuilder {
  /**
   * Called from handlePostBind after the layout variables are written. equals and hashCode look
   * only at whether it is null, not at which listener it is.
   */
  private OnModelBoundListener<NavigateStopBindingModel, DataBindingHolder> onBindListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the superclass has finished its own unbinding. Like the bind
   * listener, it counts in equals and hashCode only as null or non-null.
   */
  private OnModelUnboundListener<NavigateStopBindingModel, DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  /**
   * This field and the next count in equals and hashCode only as null or non-null. Two models that
   * hold different visibility listener instances can therefore still compare equal.
   */
  private OnModelVisibilityStateChangedListener<NavigateStopBindingModel, DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NavigateStopBindingModel, DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * The seven String fields from here on are compared with String.equals in both the partial bind
   * and equals. A new String object with the same characters therefore counts as unchanged and
   * does not rebind that variable.
   */
  private String time;
  private String position;
  private String error;
  private String extras;
  private String title;
  private String subtitle;
  private String proofTitle;
  /**
   * Integer fields are boxed and compared with Integer.equals. A later model that is given the
   * same int value, even in a separate box, counts as unchanged, and null counts as different from
   * every number.
   */
  private Integer primaryButtonText;
  private Integer primaryButtonShortText;
  private Integer secondaryButtonText;
  /**
   * The flags are Boolean rather than boolean, so each can also be null. Moving a flag from null
   * to false counts as a change in the partial bind, because null and Boolean.FALSE are not equal,
   * so the layout receives the new false.
   */
  private Boolean showPrimaryButton;
  private Boolean showSecondaryButton;
  private Boolean showDeliveryOptions;
  private Boolean showProof;
  private Boolean showExtraBottomPadding;
  private Boolean showDot;
  private Boolean showAboveLine;
  private Boolean showBelowLine;
  private Boolean showExtras;
  private Boolean showError;
  private Boolean showLabels;
  /**
   * Compared with Drawable.equals in diffing and in equals. For a Drawable class that does not
   * override equals this means identity, so a freshly loaded drawable counts as a change even when
   * it shows the same image.
   */
  private Drawable timeIcon;
  private Integer primaryButtonIcon;
  private Integer secondaryButtonIcon;
  private Integer proofIcon;
  private Integer icon;
  private Integer textColorPrimary;
  private Integer textColorSecondary;
  /**
   * Held as a ColorStateList, not an int, and bound to the layout under secondaryButtonIconTint.
   * It is compared with that class's equals, like the other object fields.
   */
  private ColorStateList secondaryButtonIconTint;
  private Integer timeIconTint;
  private Integer proofTint;
  private Integer background;
  private Integer iconTint;
  private Integer lineAboveColor;
  private Integer lineBelowColor;
  /**
   * The click-listener fields hold the wrapper built by their setters, not the
   * OnModelClickListener the caller passed in. The wrapper is what the layout receives as a plain
   * View.OnClickListener.
   */
  private View.OnClickListener doneListener;
  private View.OnClickListener startListener;
  private View.OnClickListener tapListener;
  private View.OnClickListener deliveredListener;
  private View.OnClickListener failedListener;
  private View.OnClickListener deleteProofListener;
  /**
   * Holds the same wrapper class as the click fields, built from an OnModelLongClickListener and
   * typed here as a View.OnLongClickListener.
   */
  private View.OnLongClickListener longPressListener;
  /**
   * Stored as given, with no wrapping, so the layout receives the caller's SwipeListener object
   * itself.
   */
  private SwipeListener swipeableListener;
  /**
   * Compared with List.equals, which checks the elements in order, so the same chips in another
   * order count as a change. The setter stores the caller's list reference, so changing that list
   * after the model is added also changes this model's hashCode.
   */
  private List<ChipDescription> chipDescriptions;
  private Integer extrasMaxLines;
  private Integer topSpacerDp;
  private Boolean bold;
  private Integer iconPadding;
  /**
   * Holds the StopId given to payload or withPayload. It is the only field with a public getter,
   * getPayload.
   */
  private StopId payload;
  /**
   * This field and the next carry a type suffix in their names. They are set through
   * leftSwipeAction2 and rightSwipeAction2 and are bound under the layout variable ids
   * leftSwipeAction and rightSwipeAction.
   */
  private SwipeActionUiModel leftSwipeAction_SwipeActionUiModel;
  private SwipeActionUiModel rightSwipeAction_SwipeActionUiModel;

  /**
   * Each plain setter calls onMutation first, which lets Epoxy run its check against changing a
   * model already added to a controller before the field is touched. It then assigns the value and
   * returns this, so calls can be chained.
   */
  public NavigateStopBindingModel time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  public NavigateStopBindingModel position(String position) {
    onMutation();
    this.position = position;
    return this;
  }

  /**
   * Stored separately from showError; each is its own layout variable, and setting one leaves the
   * other as it was.
   */
  public NavigateStopBindingModel error(String error) {
    onMutation();
    this.error = error;
    return this;
  }

  /**
   * The extras text and its line limit, extrasMaxLines, are separate variables, so changing one
   * rebinds only that one in the partial bind.
   */
  public NavigateStopBindingModel extras(String extras) {
    onMutation();
    this.extras = extras;
    return this;
  }

  public NavigateStopBindingModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public NavigateStopBindingModel subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public NavigateStopBindingModel proofTitle(String proofTitle) {
    onMutation();
    this.proofTitle = proofTitle;
    return this;
  }

  /**
   * Example: primaryButtonText(5) on two successive models gives two Integer values of 5 that
   * compare equal, so the second bind skips this variable.
   */
  public NavigateStopBindingModel primaryButtonText(Integer primaryButtonText) {
    onMutation();
    this.primaryButtonText = primaryButtonText;
    return this;
  }

  public NavigateStopBindingModel primaryButtonShortText(Integer primaryButtonShortText) {
    onMutation();
    this.primaryButtonShortText = primaryButtonShortText;
    return this;
  }

  public NavigateStopBindingModel secondaryButtonText(Integer secondaryButtonText) {
    onMutation();
    this.secondaryButtonText = secondaryButtonText;
    return this;
  }

  /**
   * Passing null here leaves the layout with a null Boolean for showPrimaryButton, which is
   * different from passing false.
   */
  public NavigateStopBindingModel showPrimaryButton(Boolean showPrimaryButton) {
    onMutation();
    this.showPrimaryButton = showPrimaryButton;
    return this;
  }

  public NavigateStopBindingModel showSecondaryButton(Boolean showSecondaryButton) {
    onMutation();
    this.showSecondaryButton = showSecondaryButton;
    return this;
  }

  public NavigateStopBindingModel showDeliveryOptions(Boolean showDeliveryOptions) {
    onMutation();
    this.showDeliveryOptions = showDeliveryOptions;
    return this;
  }

  public NavigateStopBindingModel showProof(Boolean showProof) {
    onMutation();
    this.showProof = showProof;
    return this;
  }

  public NavigateStopBindingModel showExtraBottomPadding(Boolean showExtraBottomPadding) {
    onMutation();
    this.showExtraBottomPadding = showExtraBottomPadding;
    return this;
  }

  public NavigateStopBindingModel showDot(Boolean showDot) {
    onMutation();
    this.showDot = showDot;
    return this;
  }

  public NavigateStopBindingModel showAboveLine(Boolean showAboveLine) {
    onMutation();
    this.showAboveLine = showAboveLine;
    return this;
  }

  public NavigateStopBindingModel showBelowLine(Boolean showBelowLine) {
    onMutation();
    this.showBelowLine = showBelowLine;
    return this;
  }

  public NavigateStopBindingModel showExtras(Boolean showExtras) {
    onMutation();
    this.showExtras = showExtras;
    return this;
  }

  public NavigateStopBindingModel showError(Boolean showError) {
    onMutation();
    this.showError = showError;
    return this;
  }

  public NavigateStopBindingModel showLabels(Boolean showLabels) {
    onMutation();
    this.showLabels = showLabels;
    return this;
  }

  /**
   * The drawable reference is stored as is. Reusing the same Drawable instance across rebuilds is
   * what lets the equality check see it as unchanged.
   */
  public NavigateStopBindingModel timeIcon(Drawable timeIcon) {
    onMutation();
    this.timeIcon = timeIcon;
    return this;
  }

  public NavigateStopBindingModel primaryButtonIcon(Integer primaryButtonIcon) {
    onMutation();
    this.primaryButtonIcon = primaryButtonIcon;
    return this;
  }

  public NavigateStopBindingModel secondaryButtonIcon(Integer secondaryButtonIcon) {
    onMutation();
    this.secondaryButtonIcon = secondaryButtonIcon;
    return this;
  }

  public NavigateStopBindingModel proofIcon(Integer proofIcon) {
    onMutation();
    this.proofIcon = proofIcon;
    return this;
  }

  public NavigateStopBindingModel icon(Integer icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  public NavigateStopBindingModel textColorPrimary(Integer textColorPrimary) {
    onMutation();
    this.textColorPrimary = textColorPrimary;
    return this;
  }

  public NavigateStopBindingModel textColorSecondary(Integer textColorSecondary) {
    onMutation();
    this.textColorSecondary = textColorSecondary;
    return this;
  }

  /**
   * Takes a ColorStateList, while the other tints in this model take Integer values, so a caller
   * cannot pass a plain color int here.
   */
  public NavigateStopBindingModel secondaryButtonIconTint(ColorStateList secondaryButtonIconTint) {
    onMutation();
    this.secondaryButtonIconTint = secondaryButtonIconTint;
    return this;
  }

  public NavigateStopBindingModel timeIconTint(Integer timeIconTint) {
    onMutation();
    this.timeIconTint = timeIconTint;
    return this;
  }

  public NavigateStopBindingModel proofTint(Integer proofTint) {
    onMutation();
    this.proofTint = proofTint;
    return this;
  }

  public NavigateStopBindingModel background(Integer background) {
    onMutation();
    this.background = background;
    return this;
  }

  public NavigateStopBindingModel iconTint(Integer iconTint) {
    onMutation();
    this.iconTint = iconTint;
    return this;
  }

  public NavigateStopBindingModel lineAboveColor(Integer lineAboveColor) {
    onMutation();
    this.lineAboveColor = lineAboveColor;
    return this;
  }

  public NavigateStopBindingModel lineBelowColor(Integer lineBelowColor) {
    onMutation();
    this.lineBelowColor = lineBelowColor;
    return this;
  }

  /**
   * A null argument clears the field instead of wrapping it. Any other listener is wrapped in a
   * WrappedEpoxyModelClickListener, which, when clicked, calls the listener with this model, the
   * bound object, the clicked view and the position.
   */
  public NavigateStopBindingModel doneListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingHolder> doneListener) {
    onMutation();
    // Null is kept apart because wrapping it would give the layout a non-null listener with
    // nothing behind it. Clearing the field makes the layout receive null.
    if (doneListener == null) {
      this.doneListener = null;
    } else {
      // A new wrapper is created on each call, so the equality of two models built separately
      // depends on how the wrapper class defines equals.
      this.doneListener = new WrappedEpoxyModelClickListener<>(doneListener);
    }
    return this;
  }

  public NavigateStopBindingModel startListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingHolder> startListener) {
    onMutation();
    if (startListener == null) {
      this.startListener = null;
    } else {
      this.startListener = new WrappedEpoxyModelClickListener<>(startListener);
    }
    return this;
  }

  public NavigateStopBindingModel tapListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingHolder> tapListener) {
    onMutation();
    if (tapListener == null) {
      this.tapListener = null;
    } else {
      this.tapListener = new WrappedEpoxyModelClickListener<>(tapListener);
    }
    return this;
  }

  public NavigateStopBindingModel deliveredListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingHolder> deliveredListener) {
    onMutation();
    if (deliveredListener == null) {
      this.deliveredListener = null;
    } else {
      this.deliveredListener = new WrappedEpoxyModelClickListener<>(deliveredListener);
    }
    return this;
  }

  /**
   * Follows the same null-or-wrap rule as doneListener. Only the field that is written differs.
   */
  public NavigateStopBindingModel failedListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingHolder> failedListener) {
    onMutation();
    if (failedListener == null) {
      this.failedListener = null;
    } else {
      this.failedListener = new WrappedEpoxyModelClickListener<>(failedListener);
    }
    return this;
  }

  public NavigateStopBindingModel deleteProofListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingHolder> deleteProofListener) {
    onMutation();
    if (deleteProofListener == null) {
      this.deleteProofListener = null;
    } else {
      this.deleteProofListener = new WrappedEpoxyModelClickListener<>(deleteProofListener);
    }
    return this;
  }

  /**
   * Uses the long-click constructor of the same wrapper class. Null again clears the field, so no
   * long-click listener reaches the layout.
   */
  public NavigateStopBindingModel longPressListener(
      OnModelLongClickListener<NavigateStopBindingModel, DataBindingHolder> longPressListener) {
    onMutation();
    if (longPressListener == null) {
      this.longPressListener = null;
    } else {
      this.longPressListener = new WrappedEpoxyModelClickListener<>(longPressListener);
    }
    return this;
  }

  /**
   * Unlike the click setters, the swipe listener is not wrapped. The layout receives exactly this
   * object, and a null clears the field.
   */
  public NavigateStopBindingModel swipeableListener(SwipeListener swipeableListener) {
    onMutation();
    this.swipeableListener = swipeableListener;
    return this;
  }

  /**
   * Stores the caller's list without copying, so the model and the caller share one List.
   */
  public NavigateStopBindingModel chipDescriptions(List<ChipDescription> chipDescriptions) {
    onMutation();
    this.chipDescriptions = chipDescriptions;
    return this;
  }

  public NavigateStopBindingModel extrasMaxLines(Integer extrasMaxLines) {
    onMutation();
    this.extrasMaxLines = extrasMaxLines;
    return this;
  }

  /**
   * A Boolean like the show flags, so null, true and false are three distinct values to the diff.
   */
  public NavigateStopBindingModel bold(Boolean bold) {
    onMutation();
    this.bold = bold;
    return this;
  }

  public NavigateStopBindingModel iconPadding(Integer iconPadding) {
    onMutation();
    this.iconPadding = iconPadding;
    return this;
  }

  /**
   * The value stored here is what getPayload returns, and it is also bound to the layout as the
   * payload variable.
   */
  public NavigateStopBindingModel payload(StopId payload) {
    onMutation();
    this.payload = payload;
    return this;
  }

  /**
   * Writes leftSwipeAction_SwipeActionUiModel; withLeftSwipeAction forwards here.
   */
  public NavigateStopBindingModel leftSwipeAction2(SwipeActionUiModel leftSwipeAction2) {
    onMutation();
    this.leftSwipeAction_SwipeActionUiModel = leftSwipeAction2;
    return this;
  }

  /**
   * Writes rightSwipeAction_SwipeActionUiModel; withRightSwipeAction forwards here.
   */
  public NavigateStopBindingModel rightSwipeAction2(SwipeActionUiModel rightSwipeAction2) {
    onMutation();
    this.rightSwipeAction_SwipeActionUiModel = rightSwipeAction2;
    return this;
  }

  /**
   * Sets the Epoxy id through the superclass but returns this class's type, so an id can be set in
   * the middle of a setter chain. It does not call onMutation itself.
   */
  public NavigateStopBindingModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * The superclass turns the CharSequence into the numeric id. The parameter is marked Nullable,
   * and idText forwards here.
   */
  public NavigateStopBindingModel withId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Sends the base-class id setter through withId so every id path ends in super.id. The return
   * type stays EpoxyModel, as the base class declares it.
   */
  @Override
  public EpoxyModel id(long id) {
    withId(id);
    return this;
  }

  /**
   * Runs before any layout variable is written. It compares the model's current state with the
   * state recorded in addTo and fails with this message if a setter ran between the add and the
   * bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final DataBindingHolder viewHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The bind listener runs before the check below, so a listener that changes the model during
    // the callback is caught by it with the during-bind message.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Repeats the state check after the variables and the bind listener, so a change made while
    // binding is reported against this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Writes all 51 variables, one after another, in field order. The partial bind below falls back
   * to this path whenever it cannot compare against an earlier model.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // ViewDataBinding.setVariable returns false when the layout declares no variable with the
    // given id. Each check therefore turns a variable missing from the layout into an
    // IllegalStateException on the first full bind, instead of a field that silently stays blank.
    if (!binding.setVariable(BR.time, time)) {
      throw new IllegalStateException("The attribute time was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.position, position)) {
      throw new IllegalStateException("The attribute position was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.error, error)) {
      throw new IllegalStateException("The attribute error was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.extras, extras)) {
      throw new IllegalStateException("The attribute extras was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.subtitle, subtitle)) {
      throw new IllegalStateException("The attribute subtitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.proofTitle, proofTitle)) {
      throw new IllegalStateException("The attribute proofTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.primaryButtonText, primaryButtonText)) {
      throw new IllegalStateException("The attribute primaryButtonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.primaryButtonShortText, primaryButtonShortText)) {
      throw new IllegalStateException("The attribute primaryButtonShortText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.secondaryButtonText, secondaryButtonText)) {
      throw new IllegalStateException("The attribute secondaryButtonText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showPrimaryButton, showPrimaryButton)) {
      throw new IllegalStateException("The attribute showPrimaryButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showSecondaryButton, showSecondaryButton)) {
      throw new IllegalStateException("The attribute showSecondaryButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showDeliveryOptions, showDeliveryOptions)) {
      throw new IllegalStateException("The attribute showDeliveryOptions was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showProof, showProof)) {
      throw new IllegalStateException("The attribute showProof was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showExtraBottomPadding, showExtraBottomPadding)) {
      throw new IllegalStateException("The attribute showExtraBottomPadding was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showDot, showDot)) {
      throw new IllegalStateException("The attribute showDot was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showAboveLine, showAboveLine)) {
      throw new IllegalStateException("The attribute showAboveLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showBelowLine, showBelowLine)) {
      throw new IllegalStateException("The attribute showBelowLine was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showExtras, showExtras)) {
      throw new IllegalStateException("The attribute showExtras was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showError, showError)) {
      throw new IllegalStateException("The attribute showError was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.showLabels, showLabels)) {
      throw new IllegalStateException("The attribute showLabels was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.timeIcon, timeIcon)) {
      throw new IllegalStateException("The attribute timeIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.primaryButtonIcon, primaryButtonIcon)) {
      throw new IllegalStateException("The attribute primaryButtonIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.secondaryButtonIcon, secondaryButtonIcon)) {
      throw new IllegalStateException("The attribute secondaryButtonIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.proofIcon, proofIcon)) {
      throw new IllegalStateException("The attribute proofIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.textColorPrimary, textColorPrimary)) {
      throw new IllegalStateException("The attribute textColorPrimary was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.textColorSecondary, textColorSecondary)) {
      throw new IllegalStateException("The attribute textColorSecondary was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.secondaryButtonIconTint, secondaryButtonIconTint)) {
      throw new IllegalStateException("The attribute secondaryButtonIconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.timeIconTint, timeIconTint)) {
      throw new IllegalStateException("The attribute timeIconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.proofTint, proofTint)) {
      throw new IllegalStateException("The attribute proofTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.background, background)) {
      throw new IllegalStateException("The attribute background was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconTint, iconTint)) {
      throw new IllegalStateException("The attribute iconTint was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.lineAboveColor, lineAboveColor)) {
      throw new IllegalStateException("The attribute lineAboveColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.lineBelowColor, lineBelowColor)) {
      throw new IllegalStateException("The attribute lineBelowColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The listener fields are bound as the wrappers held in the fields, so the layout's click
    // handlers call the wrappers, which in turn call the model listeners.
    if (!binding.setVariable(BR.doneListener, doneListener)) {
      throw new IllegalStateException("The attribute doneListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.startListener, startListener)) {
      throw new IllegalStateException("The attribute startListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.tapListener, tapListener)) {
      throw new IllegalStateException("The attribute tapListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.deliveredListener, deliveredListener)) {
      throw new IllegalStateException("The attribute deliveredListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.failedListener, failedListener)) {
      throw new IllegalStateException("The attribute failedListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.deleteProofListener, deleteProofListener)) {
      throw new IllegalStateException("The attribute deleteProofListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Bound as a View.OnLongClickListener, the type of the field, even though the setter took an
    // OnModelLongClickListener.
    if (!binding.setVariable(BR.longPressListener, longPressListener)) {
      throw new IllegalStateException("The attribute longPressListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The layout receives the raw SwipeListener. Null is written too, so a row bound from a model
    // without a swipe listener ends up with none.
    if (!binding.setVariable(BR.swipeableListener, swipeableListener)) {
      throw new IllegalStateException("The attribute swipeableListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The list is bound by reference. Anything in the layout that reads it sees later changes made
    // by the caller to that same list.
    if (!binding.setVariable(BR.chipDescriptions, chipDescriptions)) {
      throw new IllegalStateException("The attribute chipDescriptions was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.extrasMaxLines, extrasMaxLines)) {
      throw new IllegalStateException("The attribute extrasMaxLines was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // topSpacerDp is written like every other field, so the layout must declare it even though
    // this class has no setter for it.
    if (!binding.setVariable(BR.topSpacerDp, topSpacerDp)) {
      throw new IllegalStateException("The attribute topSpacerDp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.bold, bold)) {
      throw new IllegalStateException("The attribute bold was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.iconPadding, iconPadding)) {
      throw new IllegalStateException("The attribute iconPadding was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The payload is bound too, so the layout can read the StopId as well as getPayload's callers.
    if (!binding.setVariable(BR.payload, payload)) {
      throw new IllegalStateException("The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The field leftSwipeAction_SwipeActionUiModel goes to BR.leftSwipeAction. The exception
    // message uses that shorter name, and the next check does the same for the right side.
    if (!binding.setVariable(BR.leftSwipeAction, leftSwipeAction_SwipeActionUiModel)) {
      throw new IllegalStateException("The attribute leftSwipeAction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.rightSwipeAction, rightSwipeAction_SwipeActionUiModel)) {
      throw new IllegalStateException("The attribute rightSwipeAction was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Sets only the variables that differ from the previously bound model; falls back to a full bind
   * when the previous model is of another type.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // instanceof is false for null as well as for other model classes. A holder bound for the
    // first time, or last used by a different row type, therefore gets every variable written.
    if (!(previousModel instanceof NavigateStopBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    // The cast cannot fail here, because the instanceof check above has already returned for every
    // other type.
    NavigateStopBindingModel that = (NavigateStopBindingModel) previousModel;
    // Each check is a null-tolerant inequality test. With "10:05" on both models nothing is
    // written. With "10:05" now and null before, the first branch sees unequal strings and writes.
    // With null now and "10:05" before, the second branch finds that.time non-null and writes
    // null.
    if (time != null ? !time.equals(that.time) : that.time != null) {
      binding.setVariable(BR.time, time);
    }
    if (position != null ? !position.equals(that.position) : that.position != null) {
      binding.setVariable(BR.position, position);
    }
    if (error != null ? !error.equals(that.error) : that.error != null) {
      binding.setVariable(BR.error, error);
    }
    if (extras != null ? !extras.equals(that.extras) : that.extras != null) {
      binding.setVariable(BR.extras, extras);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(BR.title, title);
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      binding.setVariable(BR.subtitle, subtitle);
    }
    if (proofTitle != null ? !proofTitle.equals(that.proofTitle) : that.proofTitle != null) {
      binding.setVariable(BR.proofTitle, proofTitle);
    }
    // Example: 3 now and 3 before gives Integer.equals true, so nothing is written. 3 now and 4
    // before writes 3. Null now and 4 before takes the second branch and writes null.
    if (primaryButtonText != null ? !primaryButtonText.equals(that.primaryButtonText) : that.primaryButtonText != null) {
      binding.setVariable(BR.primaryButtonText, primaryButtonText);
    }
    if (primaryButtonShortText != null ? !primaryButtonShortText.equals(that.primaryButtonShortText) : that.primaryButtonShortText != null) {
      binding.setVariable(BR.primaryButtonShortText, primaryButtonShortText);
    }
    if (secondaryButtonText != null ? !secondaryButtonText.equals(that.secondaryButtonText) : that.secondaryButtonText != null) {
      binding.setVariable(BR.secondaryButtonText, secondaryButtonText);
    }
    // Boolean.TRUE now and null before is a change and writes true. Null on both models is no
    // change and writes nothing.
    if (showPrimaryButton != null ? !showPrimaryButton.equals(that.showPrimaryButton) : that.showPrimaryButton != null) {
      binding.setVariable(BR.showPrimaryButton, showPrimaryButton);
    }
    if (showSecondaryButton != null ? !showSecondaryButton.equals(that.showSecondaryButton) : that.showSecondaryButton != null) {
      binding.setVariable(BR.showSecondaryButton, showSecondaryButton);
    }
    if (showDeliveryOptions != null ? !showDeliveryOptions.equals(that.showDeliveryOptions) : that.showDeliveryOptions != null) {
      binding.setVariable(BR.showDeliveryOptions, showDeliveryOptions);
    }
    if (showProof != null ? !showProof.equals(that.showProof) : that.showProof != null) {
      binding.setVariable(BR.showProof, showProof);
    }
    if (showExtraBottomPadding != null ? !showExtraBottomPadding.equals(that.showExtraBottomPadding) : that.showExtraBottomPadding != null) {
      binding.setVariable(BR.showExtraBottomPadding, showExtraBottomPadding);
    }
    if (showDot != null ? !showDot.equals(that.showDot) : that.showDot != null) {
      binding.setVariable(BR.showDot, showDot);
    }
    if (showAboveLine != null ? !showAboveLine.equals(that.showAboveLine) : that.showAboveLine != null) {
      binding.setVariable(BR.showAboveLine, showAboveLine);
    }
    if (showBelowLine != null ? !showBelowLine.equals(that.showBelowLine) : that.showBelowLine != null) {
      binding.setVariable(BR.showBelowLine, showBelowLine);
    }
    if (showExtras != null ? !showExtras.equals(that.showExtras) : that.showExtras != null) {
      binding.setVariable(BR.showExtras, showExtras);
    }
    if (showError != null ? !showError.equals(that.showError) : that.showError != null) {
      binding.setVariable(BR.showError, showError);
    }
    if (showLabels != null ? !showLabels.equals(that.showLabels) : that.showLabels != null) {
      binding.setVariable(BR.showLabels, showLabels);
    }
    // For a drawable that compares by identity, any new Drawable instance is written again even
    // when it shows the same image.
    if (timeIcon != null ? !timeIcon.equals(that.timeIcon) : that.timeIcon != null) {
      binding.setVariable(BR.timeIcon, timeIcon);
    }
    if (primaryButtonIcon != null ? !primaryButtonIcon.equals(that.primaryButtonIcon) : that.primaryButtonIcon != null) {
      binding.setVariable(BR.primaryButtonIcon, primaryButtonIcon);
    }
    if (secondaryButtonIcon != null ? !secondaryButtonIcon.equals(that.secondaryButtonIcon) : that.secondaryButtonIcon != null) {
      binding.setVariable(BR.secondaryButtonIcon, secondaryButtonIcon);
    }
    if (proofIcon != null ? !proofIcon.equals(that.proofIcon) : that.proofIcon != null) {
      binding.setVariable(BR.proofIcon, proofIcon);
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(BR.icon, icon);
    }
    if (textColorPrimary != null ? !textColorPrimary.equals(that.textColorPrimary) : that.textColorPrimary != null) {
      binding.setVariable(BR.textColorPrimary, textColorPrimary);
    }
    if (textColorSecondary != null ? !textColorSecondary.equals(that.textColorSecondary) : that.textColorSecondary != null) {
      binding.setVariable(BR.textColorSecondary, textColorSecondary);
    }
    if (secondaryButtonIconTint != null ? !secondaryButtonIconTint.equals(that.secondaryButtonIconTint) : that.secondaryButtonIconTint != null) {
      binding.setVariable(BR.secondaryButtonIconTint, secondaryButtonIconTint);
    }
    if (timeIconTint != null ? !timeIconTint.equals(that.timeIconTint) : that.timeIconTint != null) {
      binding.setVariable(BR.timeIconTint, timeIconTint);
    }
    if (proofTint != null ? !proofTint.equals(that.proofTint) : that.proofTint != null) {
      binding.setVariable(BR.proofTint, proofTint);
    }
    if (background != null ? !background.equals(that.background) : that.background != null) {
      binding.setVariable(BR.background, background);
    }
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      binding.setVariable(BR.iconTint, iconTint);
    }
    if (lineAboveColor != null ? !lineAboveColor.equals(that.lineAboveColor) : that.lineAboveColor != null) {
      binding.setVariable(BR.lineAboveColor, lineAboveColor);
    }
    if (lineBelowColor != null ? !lineBelowColor.equals(that.lineBelowColor) : that.lineBelowColor != null) {
      binding.setVariable(BR.lineBelowColor, lineBelowColor);
    }
    // Two models that each built their own wrapper are compared with the wrapper's equals, so
    // whether the listener is written again depends on that class's definition of equality.
    if (doneListener != null ? !doneListener.equals(that.doneListener) : that.doneListener != null) {
      binding.setVariable(BR.doneListener, doneListener);
    }
    if (startListener != null ? !startListener.equals(that.startListener) : that.startListener != null) {
      binding.setVariable(BR.startListener, startListener);
    }
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      binding.setVariable(BR.tapListener, tapListener);
    }
    if (deliveredListener != null ? !deliveredListener.equals(that.deliveredListener) : that.deliveredListener != null) {
      binding.setVariable(BR.deliveredListener, deliveredListener);
    }
    if (failedListener != null ? !failedListener.equals(that.failedListener) : that.failedListener != null) {
      binding.setVariable(BR.failedListener, failedListener);
    }
    if (deleteProofListener != null ? !deleteProofListener.equals(that.deleteProofListener) : that.deleteProofListener != null) {
      binding.setVariable(BR.deleteProofListener, deleteProofListener);
    }
    if (longPressListener != null ? !longPressListener.equals(that.longPressListener) : that.longPressListener != null) {
      binding.setVariable(BR.longPressListener, longPressListener);
    }
    // The SwipeListener is compared with its own equals. If it does not override equals, a new
    // listener object on each rebuild rebinds every time.
    if (swipeableListener != null ? !swipeableListener.equals(that.swipeableListener) : that.swipeableListener != null) {
      binding.setVariable(BR.swipeableListener, swipeableListener);
    }
    // List.equals is element by element and in order: [a, b] against [a, b] writes nothing, while
    // [a, b] against [b, a] writes the new list.
    if (chipDescriptions != null ? !chipDescriptions.equals(that.chipDescriptions) : that.chipDescriptions != null) {
      binding.setVariable(BR.chipDescriptions, chipDescriptions);
    }
    if (extrasMaxLines != null ? !extrasMaxLines.equals(that.extrasMaxLines) : that.extrasMaxLines != null) {
      binding.setVariable(BR.extrasMaxLines, extrasMaxLines);
    }
    if (topSpacerDp != null ? !topSpacerDp.equals(that.topSpacerDp) : that.topSpacerDp != null) {
      binding.setVariable(BR.topSpacerDp, topSpacerDp);
    }
    if (bold != null ? !bold.equals(that.bold) : that.bold != null) {
      binding.setVariable(BR.bold, bold);
    }
    if (iconPadding != null ? !iconPadding.equals(that.iconPadding) : that.iconPadding != null) {
      binding.setVariable(BR.iconPadding, iconPadding);
    }
    // Depends on StopId.equals. If StopId does not override it, only the same instance counts as
    // unchanged.
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      binding.setVariable(BR.payload, payload);
    }
    // The swipe-action fields go under their short ids here as well, matching the full bind, so
    // both paths write to the same layout variables.
    if (leftSwipeAction_SwipeActionUiModel != null ? !leftSwipeAction_SwipeActionUiModel.equals(that.leftSwipeAction_SwipeActionUiModel) : that.leftSwipeAction_SwipeActionUiModel != null) {
      binding.setVariable(BR.leftSwipeAction, leftSwipeAction_SwipeActionUiModel);
    }
    if (rightSwipeAction_SwipeActionUiModel != null ? !rightSwipeAction_SwipeActionUiModel.equals(that.rightSwipeAction_SwipeActionUiModel) : that.rightSwipeAction_SwipeActionUiModel != null) {
      binding.setVariable(BR.rightSwipeAction, rightSwipeAction_SwipeActionUiModel);
    }
  }

  /**
   * The layout returned here must declare every variable that setDataBindingVariables writes, or
   * the first full bind throws IllegalStateException.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The layout is fixed for this model; nothing in this class chooses a different one at
    // runtime.
    return R.layout.row_navigate_stop;
  }

  /**
   * Forwards to withId(CharSequence), so this builder-interface id path and the plain one give the
   * same id for the same text.
   */
  @Override
  public NavigateStopBindingModel idText(@Nullable CharSequence text) {
    withId(text);
    return this;
  }

  /**
   * From here on, each SwipeRowModelBuilder method forwards to one of the plain setters, so
   * onMutation and, for listeners, the null-or-wrap rule still apply. The field each method writes
   * is the one named in its body, and the value arrives unchanged.
   */
  @Override
  public NavigateStopBindingModel withTitle(String value) {
    title(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withIcon(Integer value) {
    icon(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setSummary(String value) {
    proofTitle(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setTrailingTint(Integer value) {
    primaryButtonShortText(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setEnabled(Boolean value) {
    showExtraBottomPadding(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setEndIcon(Integer value) {
    secondaryButtonIcon(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setStartIcon(Integer value) {
    proofIcon(value);
    return this;
  }

  /**
   * Goes to tapListener, so the raw listener passed in is wrapped, or cleared when it is null,
   * like any other click listener.
   */
  @Override
  public NavigateStopBindingModel onSwipeEnd(OnModelClickListener value) {
    tapListener(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setTint(ColorStateList value) {
    secondaryButtonIconTint(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setLabel(String value) {
    extras(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withSubtitle(String value) {
    subtitle(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setBadgeVisible(Boolean value) {
    bold(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setHeaderTint(Integer value) {
    timeIconTint(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withIconTint(Integer value) {
    iconTint(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setDetailText(String value) {
    position(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setLeadingIcon(Integer value) {
    textColorPrimary(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setExpanded(Boolean value) {
    showAboveLine(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setDismissible(Boolean value) {
    showExtras(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setPaddingStart(Integer value) {
    secondaryButtonText(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setMaxLines(Integer value) {
    lineAboveColor(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setSecondaryTint(Integer value) {
    primaryButtonIcon(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setSelected(Boolean value) {
    showBelowLine(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel setBackground(Drawable value) {
    timeIcon(value);
    return this;
  }

  /**
   * The raw OnModelClickListener is handed to doneListener, where a null clears the field and
   * anything else is wrapped.
   */
  @Override
  public NavigateStopBindingModel withDoneListener(OnModelClickListener value) {
    doneListener(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withProofTint(Integer value) {
    proofTint(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withShowError(Boolean value) {
    showError(value);
    return this;
  }

  /**
   * Forwards to longPressListener, so the same long-click wrapping and null clearing apply.
   */
  @Override
  public NavigateStopBindingModel withLongPressListener(OnModelLongClickListener value) {
    longPressListener(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withShowPrimaryButton(Boolean value) {
    showPrimaryButton(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withDeliveredListener(OnModelClickListener value) {
    deliveredListener(value);
    return this;
  }

  /**
   * Equivalent to payload(value). Both paths leave getPayload returning this value.
   */
  @Override
  public NavigateStopBindingModel withPayload(StopId value) {
    payload(value);
    return this;
  }

  /**
   * Forwards to leftSwipeAction2, which fills the type-suffixed field bound as leftSwipeAction.
   */
  @Override
  public NavigateStopBindingModel withLeftSwipeAction(SwipeActionUiModel value) {
    leftSwipeAction2(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withStartListener(OnModelClickListener value) {
    startListener(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withShowProof(Boolean value) {
    showProof(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withShowSecondaryButton(Boolean value) {
    showSecondaryButton(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withBackground(Integer value) {
    background(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withPrimaryButtonText(Integer value) {
    primaryButtonText(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withFailedListener(OnModelClickListener value) {
    failedListener(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withError(String value) {
    error(value);
    return this;
  }

  /**
   * Forwards unchanged to swipeableListener, which stores the object without wrapping it.
   */
  @Override
  public NavigateStopBindingModel withSwipeableListener(SwipeListener value) {
    swipeableListener(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withTextColorSecondary(Integer value) {
    textColorSecondary(value);
    return this;
  }

  /**
   * Takes a raw List and forwards it to chipDescriptions, which stores the same reference.
   */
  @Override
  public NavigateStopBindingModel withChipDescriptions(List value) {
    chipDescriptions(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withShowDot(Boolean value) {
    showDot(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withIconPadding(Integer value) {
    iconPadding(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withShowDeliveryOptions(Boolean value) {
    showDeliveryOptions(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withExtrasMaxLines(Integer value) {
    extrasMaxLines(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withLineBelowColor(Integer value) {
    lineBelowColor(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withTime(String value) {
    time(value);
    return this;
  }

  /**
   * Forwards to rightSwipeAction2, which fills the type-suffixed field bound as rightSwipeAction.
   */
  @Override
  public NavigateStopBindingModel withRightSwipeAction(SwipeActionUiModel value) {
    rightSwipeAction2(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withDeleteProofListener(OnModelClickListener value) {
    deleteProofListener(value);
    return this;
  }

  @Override
  public NavigateStopBindingModel withShowLabels(Boolean value) {
    showLabels(value);
    return this;
  }

  /**
   * Returns the stored StopId as it is, which is null if neither payload nor withPayload was
   * called.
   */
  public StopId getPayload() {
    return payload;
  }

  /**
   * super.addTo puts the model into the controller, and addWithDebugValidation then records the
   * state that handlePreBind and handlePostBind compare against. Every setter call has to come
   * before addTo, or those checks fail at bind time.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  /**
   * Returns false at the first difference. The order is: identity, type, superclass state, the
   * four callback fields by presence only, then every value field through null-tolerant equals.
   * hashCode folds the same items in the same order, so equal models get equal hashes.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof also rejects null, so equals(null) returns false without any field access.
    if (!(o instanceof NavigateStopBindingModel)) return false;
    // The superclass's own equality has to hold before any field of this class is compared.
    if (!super.equals(o)) return false;
    NavigateStopBindingModel that = (NavigateStopBindingModel) o;
    // Presence only: a model with an onBind listener never equals one without, whatever the
    // listener instances are. This matches the 1-or-0 terms in hashCode.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Same null-tolerant pattern as the partial bind. Two nulls are equal, while null and a value,
    // or two unequal values, return false.
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (position != null ? !position.equals(that.position) : that.position != null) {
      return false;
    }
    if (error != null ? !error.equals(that.error) : that.error != null) {
      return false;
    }
    if (extras != null ? !extras.equals(that.extras) : that.extras != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (proofTitle != null ? !proofTitle.equals(that.proofTitle) : that.proofTitle != null) {
      return false;
    }
    if (primaryButtonText != null ? !primaryButtonText.equals(that.primaryButtonText) : that.primaryButtonText != null) {
      return false;
    }
    if (primaryButtonShortText != null ? !primaryButtonShortText.equals(that.primaryButtonShortText) : that.primaryButtonShortText != null) {
      return false;
    }
    if (secondaryButtonText != null ? !secondaryButtonText.equals(that.secondaryButtonText) : that.secondaryButtonText != null) {
      return false;
    }
    if (showPrimaryButton != null ? !showPrimaryButton.equals(that.showPrimaryButton) : that.showPrimaryButton != null) {
      return false;
    }
    if (showSecondaryButton != null ? !showSecondaryButton.equals(that.showSecondaryButton) : that.showSecondaryButton != null) {
      return false;
    }
    if (showDeliveryOptions != null ? !showDeliveryOptions.equals(that.showDeliveryOptions) : that.showDeliveryOptions != null) {
      return false;
    }
    if (showProof != null ? !showProof.equals(that.showProof) : that.showProof != null) {
      return false;
    }
    if (showExtraBottomPadding != null ? !showExtraBottomPadding.equals(that.showExtraBottomPadding) : that.showExtraBottomPadding != null) {
      return false;
    }
    if (showDot != null ? !showDot.equals(that.showDot) : that.showDot != null) {
      return false;
    }
    if (showAboveLine != null ? !showAboveLine.equals(that.showAboveLine) : that.showAboveLine != null) {
      return false;
    }
    if (showBelowLine != null ? !showBelowLine.equals(that.showBelowLine) : that.showBelowLine != null) {
      return false;
    }
    if (showExtras != null ? !showExtras.equals(that.showExtras) : that.showExtras != null) {
      return false;
    }
    if (showError != null ? !showError.equals(that.showError) : that.showError != null) {
      return false;
    }
    if (showLabels != null ? !showLabels.equals(that.showLabels) : that.showLabels != null) {
      return false;
    }
    if (timeIcon != null ? !timeIcon.equals(that.timeIcon) : that.timeIcon != null) {
      return false;
    }
    if (primaryButtonIcon != null ? !primaryButtonIcon.equals(that.primaryButtonIcon) : that.primaryButtonIcon != null) {
      return false;
    }
    if (secondaryButtonIcon != null ? !secondaryButtonIcon.equals(that.secondaryButtonIcon) : that.secondaryButtonIcon != null) {
      return false;
    }
    if (proofIcon != null ? !proofIcon.equals(that.proofIcon) : that.proofIcon != null) {
      return false;
    }
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      return false;
    }
    if (textColorPrimary != null ? !textColorPrimary.equals(that.textColorPrimary) : that.textColorPrimary != null) {
      return false;
    }
    if (textColorSecondary != null ? !textColorSecondary.equals(that.textColorSecondary) : that.textColorSecondary != null) {
      return false;
    }
    if (secondaryButtonIconTint != null ? !secondaryButtonIconTint.equals(that.secondaryButtonIconTint) : that.secondaryButtonIconTint != null) {
      return false;
    }
    if (timeIconTint != null ? !timeIconTint.equals(that.timeIconTint) : that.timeIconTint != null) {
      return false;
    }
    if (proofTint != null ? !proofTint.equals(that.proofTint) : that.proofTint != null) {
      return false;
    }
    if (background != null ? !background.equals(that.background) : that.background != null) {
      return false;
    }
    if (iconTint != null ? !iconTint.equals(that.iconTint) : that.iconTint != null) {
      return false;
    }
    if (lineAboveColor != null ? !lineAboveColor.equals(that.lineAboveColor) : that.lineAboveColor != null) {
      return false;
    }
    if (lineBelowColor != null ? !lineBelowColor.equals(that.lineBelowColor) : that.lineBelowColor != null) {
      return false;
    }
    // The listener fields are compared through the wrapper objects, so this result depends on the
    // wrapper's equals, not directly on the model listeners that were passed in.
    if (doneListener != null ? !doneListener.equals(that.doneListener) : that.doneListener != null) {
      return false;
    }
    if (startListener != null ? !startListener.equals(that.startListener) : that.startListener != null) {
      return false;
    }
    if (tapListener != null ? !tapListener.equals(that.tapListener) : that.tapListener != null) {
      return false;
    }
    if (deliveredListener != null ? !deliveredListener.equals(that.deliveredListener) : that.deliveredListener != null) {
      return false;
    }
    if (failedListener != null ? !failedListener.equals(that.failedListener) : that.failedListener != null) {
      return false;
    }
    if (deleteProofListener != null ? !deleteProofListener.equals(that.deleteProofListener) : that.deleteProofListener != null) {
      return false;
    }
    if (longPressListener != null ? !longPressListener.equals(that.longPressListener) : that.longPressListener != null) {
      return false;
    }
    if (swipeableListener != null ? !swipeableListener.equals(that.swipeableListener) : that.swipeableListener != null) {
      return false;
    }
    if (chipDescriptions != null ? !chipDescriptions.equals(that.chipDescriptions) : that.chipDescriptions != null) {
      return false;
    }
    if (extrasMaxLines != null ? !extrasMaxLines.equals(that.extrasMaxLines) : that.extrasMaxLines != null) {
      return false;
    }
    if (topSpacerDp != null ? !topSpacerDp.equals(that.topSpacerDp) : that.topSpacerDp != null) {
      return false;
    }
    if (bold != null ? !bold.equals(that.bold) : that.bold != null) {
      return false;
    }
    if (iconPadding != null ? !iconPadding.equals(that.iconPadding) : that.iconPadding != null) {
      return false;
    }
    // Two models that differ only in payload are not equal, so Epoxy sees a content change and the
    // payload variable is rebound.
    if (payload != null ? !payload.equals(that.payload) : that.payload != null) {
      return false;
    }
    if (leftSwipeAction_SwipeActionUiModel != null ? !leftSwipeAction_SwipeActionUiModel.equals(that.leftSwipeAction_SwipeActionUiModel) : that.leftSwipeAction_SwipeActionUiModel != null) {
      return false;
    }
    if (rightSwipeAction_SwipeActionUiModel != null ? !rightSwipeAction_SwipeActionUiModel.equals(that.rightSwipeAction_SwipeActionUiModel) : that.rightSwipeAction_SwipeActionUiModel != null) {
      return false;
    }
    // Reached only after every field has matched.
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash, so the base model's state is folded in before any field of
    // this class.
    int result = super.hashCode();
    // The callback fields add 1 or 0 to match their presence-only check in equals. Example:
    // super.hashCode() of 7 with only an onBind listener set gives 7*31+1 = 218, then 218*31+0 =
    // 6758 after the unbind term.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each value field adds its own hashCode, or 0 for null, after the running result is
    // multiplied by 31. int arithmetic wraps on overflow, which only changes the hash value.
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    result = 31 * result + (error != null ? error.hashCode() : 0);
    result = 31 * result + (extras != null ? extras.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (proofTitle != null ? proofTitle.hashCode() : 0);
    result = 31 * result + (primaryButtonText != null ? primaryButtonText.hashCode() : 0);
    result = 31 * result + (primaryButtonShortText != null ? primaryButtonShortText.hashCode() : 0);
    result = 31 * result + (secondaryButtonText != null ? secondaryButtonText.hashCode() : 0);
    result = 31 * result + (showPrimaryButton != null ? showPrimaryButton.hashCode() : 0);
    result = 31 * result + (showSecondaryButton != null ? showSecondaryButton.hashCode() : 0);
    result = 31 * result + (showDeliveryOptions != null ? showDeliveryOptions.hashCode() : 0);
    result = 31 * result + (showProof != null ? showProof.hashCode() : 0);
    result = 31 * result + (showExtraBottomPadding != null ? showExtraBottomPadding.hashCode() : 0);
    result = 31 * result + (showDot != null ? showDot.hashCode() : 0);
    result = 31 * result + (showAboveLine != null ? showAboveLine.hashCode() : 0);
    result = 31 * result + (showBelowLine != null ? showBelowLine.hashCode() : 0);
    result = 31 * result + (showExtras != null ? showExtras.hashCode() : 0);
    result = 31 * result + (showError != null ? showError.hashCode() : 0);
    result = 31 * result + (showLabels != null ? showLabels.hashCode() : 0);
    result = 31 * result + (timeIcon != null ? timeIcon.hashCode() : 0);
    result = 31 * result + (primaryButtonIcon != null ? primaryButtonIcon.hashCode() : 0);
    result = 31 * result + (secondaryButtonIcon != null ? secondaryButtonIcon.hashCode() : 0);
    result = 31 * result + (proofIcon != null ? proofIcon.hashCode() : 0);
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (textColorPrimary != null ? textColorPrimary.hashCode() : 0);
    result = 31 * result + (textColorSecondary != null ? textColorSecondary.hashCode() : 0);
    result = 31 * result + (secondaryButtonIconTint != null ? secondaryButtonIconTint.hashCode() : 0);
    result = 31 * result + (timeIconTint != null ? timeIconTint.hashCode() : 0);
    result = 31 * result + (proofTint != null ? proofTint.hashCode() : 0);
    result = 31 * result + (background != null ? background.hashCode() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);
    result = 31 * result + (lineAboveColor != null ? lineAboveColor.hashCode() : 0);
    result = 31 * result + (lineBelowColor != null ? lineBelowColor.hashCode() : 0);
    result = 31 * result + (doneListener != null ? doneListener.hashCode() : 0);
    result = 31 * result + (startListener != null ? startListener.hashCode() : 0);
    result = 31 * result + (tapListener != null ? tapListener.hashCode() : 0);
    result = 31 * result + (deliveredListener != null ? deliveredListener.hashCode() : 0);
    result = 31 * result + (failedListener != null ? failedListener.hashCode() : 0);
    result = 31 * result + (deleteProofListener != null ? deleteProofListener.hashCode() : 0);
    result = 31 * result + (longPressListener != null ? longPressListener.hashCode() : 0);
    result = 31 * result + (swipeableListener != null ? swipeableListener.hashCode() : 0);
    // Lists hash their elements in order, so adding, removing or reordering a chip changes this
    // term.
    result = 31 * result + (chipDescriptions != null ? chipDescriptions.hashCode() : 0);
    result = 31 * result + (extrasMaxLines != null ? extrasMaxLines.hashCode() : 0);
    result = 31 * result + (topSpacerDp != null ? topSpacerDp.hashCode() : 0);
    result = 31 * result + (bold != null ? bold.hashCode() : 0);
    result = 31 * result + (iconPadding != null ? iconPadding.hashCode() : 0);
    // Depends on StopId.hashCode; equal StopId values must hash the same for this model's hashCode
    // to stay consistent with equals.
    result = 31 * result + (payload != null ? payload.hashCode() : 0);
    result = 31 * result + (leftSwipeAction_SwipeActionUiModel != null ? leftSwipeAction_SwipeActionUiModel.hashCode() : 0);
    result = 31 * result + (rightSwipeAction_SwipeActionUiModel != null ? rightSwipeAction_SwipeActionUiModel.hashCode() : 0);
    // The final value is what addTo records for debug validation, so it must not change between
    // add and bind.
    return result;
  }

  /**
   * Prints every value field in declaration order, with the two swipe fields under their short
   * names, and then appends the superclass string. The four bind, unbind and visibility callback
   * fields are left out.
   */
  @Override
  public String toString() {
    // Null fields print as the text null through string concatenation, so nothing here can throw
    // on a null field.
    return "NavigateStopBindingModel_{"
        + "time=" + time
        + ", position=" + position
        + ", error=" + error
        + ", extras=" + extras
        + ", title=" + title
        + ", subtitle=" + subtitle
        + ", proofTitle=" + proofTitle
        + ", primaryButtonText=" + primaryButtonText
        + ", primaryButtonShortText=" + primaryButtonShortText
        + ", secondaryButtonText=" + secondaryButtonText
        + ", showPrimaryButton=" + showPrimaryButton
        + ", showSecondaryButton=" + showSecondaryButton
        + ", showDeliveryOptions=" + showDeliveryOptions
        + ", showProof=" + showProof
        + ", showExtraBottomPadding=" + showExtraBottomPadding
        + ", showDot=" + showDot
        + ", showAboveLine=" + showAboveLine
        + ", showBelowLine=" + showBelowLine
        + ", showExtras=" + showExtras
        + ", showError=" + showError
        + ", showLabels=" + showLabels
        + ", timeIcon=" + timeIcon
        + ", primaryButtonIcon=" + primaryButtonIcon
        + ", secondaryButtonIcon=" + secondaryButtonIcon
        + ", proofIcon=" + proofIcon
        + ", icon=" + icon
        + ", textColorPrimary=" + textColorPrimary
        + ", textColorSecondary=" + textColorSecondary
        + ", secondaryButtonIconTint=" + secondaryButtonIconTint
        + ", timeIconTint=" + timeIconTint
        + ", proofTint=" + proofTint
        + ", background=" + background
        + ", iconTint=" + iconTint
        + ", lineAboveColor=" + lineAboveColor
        + ", lineBelowColor=" + lineBelowColor
        + ", doneListener=" + doneListener
        + ", startListener=" + startListener
        + ", tapListener=" + tapListener
        + ", deliveredListener=" + deliveredListener
        + ", failedListener=" + failedListener
        + ", deleteProofListener=" + deleteProofListener
        + ", longPressListener=" + longPressListener
        + ", swipeableListener=" + swipeableListener
        + ", chipDescriptions=" + chipDescriptions
        + ", extrasMaxLines=" + extrasMaxLines
        + ", topSpacerDp=" + topSpacerDp
        + ", bold=" + bold
        + ", iconPadding=" + iconPadding
        + ", payload=" + payload
        + ", leftSwipeAction=" + leftSwipeAction_SwipeActionUiModel
        + ", rightSwipeAction=" + rightSwipeAction_SwipeActionUiModel
        + "}"
        + super.toString();
  }
}
