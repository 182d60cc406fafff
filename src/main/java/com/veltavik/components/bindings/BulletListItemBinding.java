/*
 * Declares the binding of one bullet-list item. It holds the bindable text and inflates
 * component_circuit_dialog_bullet_list_item; a concrete subclass supplies setText and pushes the
 * value into the view.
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
 * One bullet-list item of a CircuitDialog.
 */
public abstract class BulletListItemBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String text;

  protected BulletListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return text;
  }

  @NonNull
  public static BulletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates through DataBindingUtil's default component. With the null root and false that the
   * one-argument form passes, the view is returned without being attached to a parent.
   */
  @NonNull
  public static BulletListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BulletListItemBinding>inflateInternal(inflater, R.layout.component_circuit_dialog_bullet_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
