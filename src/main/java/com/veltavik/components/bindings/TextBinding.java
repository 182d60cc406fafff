/*
 * Abstract binding holding one bindable String text, which subclasses such as CardTextBinding set
 * in their setters and read while binding.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  @Bindable protected String text;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
