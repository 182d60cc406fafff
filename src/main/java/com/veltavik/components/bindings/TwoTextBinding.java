/*
 * Abstract binding type keeping two bindable strings, title and subtitle, for a subclass to set;
 * it declares no views or setters.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
