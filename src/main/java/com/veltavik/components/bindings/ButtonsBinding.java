/*
 * Abstract data-binding base for a layout with two Material buttons. It exposes both buttons as
 * final fields and holds six bindable values that a subclass writes into them. Its constructor
 * forwards the binding component, root and field count to ViewDataBinding and stores the two
 * buttons.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected Integer backgroundColor;

  @Bindable
  protected Boolean outlined;

  @Bindable
  protected Integer iconResource;

  @Bindable
  protected Integer textColor;

  @Bindable
  protected View.OnClickListener clickListener;

  protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
