/*
 * Abstract data-binding base that only declares one bindable Integer count for subclasses; it
 * holds no views and no setters of its own.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CountBinding extends ViewDataBinding {
  @Bindable
  protected Integer count;

  protected CountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
