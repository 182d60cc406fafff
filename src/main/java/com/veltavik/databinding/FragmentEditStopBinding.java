/*
 * Exposes the views of the stop-editing layout as typed public fields, plus three bindable
 * variables: formatters, UI state and view model. The concrete binding reads these variables when
 * it rebinds. The static inflate methods go through ViewDataBinding.inflateInternal with this
 * layout resource, so the data binding library picks and builds the subclass that fills the
 * fields. The constructor is handed every mapped view of the layout, but this class keeps only the
 * views it declares as fields.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.CircuitToggleGroup;
import com.veltavik.kit.ui.animations.DelayedAnimationImageView;
import com.veltavik.team.R;
import com.veltavik.ui.home.edit.EditStopState;
import com.veltavik.ui.home.edit.EditStopViewModel;
import com.veltavik.utils.formatters.ActivityUiFormatters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEditStopBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final DelayedAnimationImageView animationView;

  @NonNull
  public final TextInputEditText durationEdit;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextSwitcher durationSwitcher;

  @NonNull
  public final TextInputEditText placeInVehicleEdit;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final CircuitToggleGroup sheetToggleGroup;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextInputEditText timeWindowEndEdit;

  @NonNull
  public final TextInputEditText timeWindowStartEdit;

  /**
   * Written by setFormatters and read on each rebind to produce the start time, deadline, default
   * duration and place-in-vehicle texts.
   */
  @Bindable
  protected ActivityUiFormatters mFormatters;

  /**
   * Current screen state. If it is null, the derived flags stay false and the texts stay null on
   * the next rebind, except that the place-in-vehicle field becomes blank.
   */
  @Bindable
  protected EditStopState mUiState;

  /**
   * Only the event handlers read this, at the moment a click or text edit happens, so it never
   * drives a view update.
   */
  @Bindable
  protected EditStopViewModel mViewModel;

  /**
   * Takes every mapped view but keeps only the fourteen assigned below. The others (asap, normal,
   * dividers, guidelines, icons, flow and several input layouts) are dropped after this call.
   */
  protected FragmentEditStopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton asap, DelayedAnimationImageView animationView,
      ConstraintLayout rootLayout, MaterialButton actionButton, View divider1,
      View divider2, ImageView durationIcon, Flow flow2, Guideline inputGuideline,
      Guideline leftGuideline, MaterialButton normal, EditText addressEdit,
      TextInputLayout addressLayout, ImageView placeInVehicleIcon,
      TextInputEditText placeInVehicleEdit, CircuitToggleGroup sheetToggleGroup,
      MaterialButton secondaryButton, Guideline rightGuideline, TextSwitcher durationSwitcher,
      TextInputLayout stopDuration, TextInputEditText durationEdit, TextView durationLabel,
      ImageView timeIcon, TextInputLayout timeWindowEnd,
      TextInputEditText timeWindowEndEdit, TextInputLayout timeWindowStart,
      TextInputEditText timeWindowStartEdit, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.rootLayout = rootLayout;
    this.secondaryButton = secondaryButton;
    this.addressEdit = addressEdit;
    this.addressLayout = addressLayout;
    this.placeInVehicleEdit = placeInVehicleEdit;
    this.durationEdit = durationEdit;
    this.durationLabel = durationLabel;
    this.durationSwitcher = durationSwitcher;
    this.timeWindowEndEdit = timeWindowEndEdit;
    this.timeWindowStartEdit = timeWindowStartEdit;
    this.sheetToggleGroup = sheetToggleGroup;
    this.summaryText = summaryText;
  }

  /**
   * Abstract so callers holding the base type can supply formatters; the implementation stores the
   * value, marks it dirty and schedules a rebind.
   */
  public abstract void setFormatters(@Nullable ActivityUiFormatters formatters);

  @NonNull
  public static FragmentEditStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever DataBindingComponent is registered as the app default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentEditStopBinding>inflateInternal(inflater, R.layout.fragment_edit_stop, null, false, component);
  }
}
