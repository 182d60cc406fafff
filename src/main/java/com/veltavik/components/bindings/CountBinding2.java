/*
 * Abstract binding that declares one bindable Integer count for subclasses to store and read,
 * adding nothing else to ViewDataBinding.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountBinding2 extends ViewDataBinding {
  @Bindable protected Integer count;

  protected CountBinding2(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
