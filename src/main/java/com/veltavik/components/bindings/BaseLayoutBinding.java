/*
 * Abstract binding base with no bindable fields of its own; it only passes the component, root
 * view and local field count up to ViewDataBinding.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  protected BaseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
