/*
 * Minimal abstract binding with no view references or variables. It only forwards the constructor
 * arguments to ViewDataBinding.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
  protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
