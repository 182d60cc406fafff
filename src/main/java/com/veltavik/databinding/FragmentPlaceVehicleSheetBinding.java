/*
 * Exposes six views of the fragment_place_vehicle_sheet layout: the scroll container, a confirm
 * button, a cancel button and three toggle groups. Static factories inflate the layout detached
 * from any parent. The constructor receives every view from a concrete subclass in a fixed order
 * and stores only these six; no bindable variables are declared.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.CircuitToggleGroup;
import com.veltavik.team.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentPlaceVehicleSheetBinding extends ViewDataBinding {
  /**
   * The argument order must match the subclass's call. The cancelButton field is filled from the
   * second cancel argument, and confirmButton from the first confirm argument.
   */
  protected FragmentPlaceVehicleSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelButton, MaterialButton cancelButton1,
      NestedScrollView scrollView, ConstraintLayout contentLayout, View contentLayout1,
      MaterialButton confirmButton, MaterialButton confirmButton1, MaterialButton confirmButton2,
      MaterialButton confirmButton3, Guideline guidelineStart, MaterialButton optionsLabel,
      MaterialButton optionsLabel1, Guideline guidelineEnd, MaterialButton serviceTypeLabel,
      TextView vehicleTypeLabel, CircuitToggleGroup vehicleTypeToggle,
      CircuitToggleGroup serviceToggle, CircuitToggleGroup optionsToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton1;
    this.scrollView = scrollView;
    this.confirmButton = confirmButton;
    this.vehicleTypeToggle = vehicleTypeToggle;
    this.serviceToggle = serviceToggle;
    this.optionsToggle = optionsToggle;
  }

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CircuitToggleGroup vehicleTypeToggle;

  @NonNull
  public final CircuitToggleGroup serviceToggle;

  @NonNull
  public final CircuitToggleGroup optionsToggle;

  @NonNull
  public static FragmentPlaceVehicleSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component from DataBindingUtil.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaceVehicleSheetBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attach return the root unattached, for the caller to place in a
    // hierarchy.
    return ViewDataBinding.<FragmentPlaceVehicleSheetBinding>inflateInternal(inflater, R.layout.fragment_place_vehicle_sheet, null, false, component);
  }
}
