/*
 * Declares the label and detail strings that the numbered-list item layout binds. The getters
 * return the stored fields, and the setters are abstract for a subclass to fill in. The static
 * inflate methods build the binding for R.layout.component_circuit_dialog_numbered_list_item
 * through ViewDataBinding.inflateInternal with the default DataBindingComponent.
 */
package com.veltavik.components.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.R;

/**
 * One numbered item of a CircuitDialog: its number (label) and text (detail).
 */
public abstract class NumberedListItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String detail;

  @Bindable
  protected java.lang.String label;

  protected NumberedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDetail(@Nullable java.lang.String detail);

  @Nullable
  public java.lang.String getDetail() {
    return detail;
  }

  public abstract void setLabel(@Nullable java.lang.String label);

  @Nullable
  public java.lang.String getLabel() {
    return label;
  }

  @NonNull
  public static NumberedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and attachToRoot is false, so the returned binding's root is not added
    // to any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NumberedListItemBinding>inflateInternal(inflater, R.layout.component_circuit_dialog_numbered_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
