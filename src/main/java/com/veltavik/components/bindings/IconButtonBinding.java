/*
 * Abstract binding type holding five bindable values for an icon button layout: text, two icon
 * resource ids, a click listener and an extra object. It has no view fields, and a subclass
 * supplies the setters.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBinding extends ViewDataBinding {
  @Bindable
  protected String text;

  @Bindable
  protected Integer primaryIconRes;

  @Bindable
  protected Integer secondaryIconRes;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected Object extra;

  protected IconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
