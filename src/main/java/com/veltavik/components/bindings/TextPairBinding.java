/*
 * Abstract binding holding two bindable strings, primary and secondary, which CardDualTextBinding
 * writes in its setters and copies into its two labels.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  @Bindable protected String primaryText;
  @Bindable protected String secondaryText;

  protected TextPairBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
