/*
 * Abstract binding for the bottom sheet dialog layout. It keeps references to the container, the
 * button and the title. The static inflate methods build it from component_bottom_sheet_dialog
 * with no parent view, so the caller attaches the returned root. The indicator view passed to the
 * constructor is not kept as a field.
 */
package com.veltavik.components.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.R;
import com.google.android.material.button.MaterialButton;

public abstract class BottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  protected BottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View indicator, MaterialButton button, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.title = title;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach set to false, the root is inflated detached. Layout parameters
    // that need a parent are therefore not resolved here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_bottom_sheet_dialog, null, false, bindingComponent);
  }
}
