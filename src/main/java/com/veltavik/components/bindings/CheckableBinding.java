package com.veltavik.components.bindings;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding a resource id, a checked state and a change listener. Subclasses decide how
 * setChecked applies the state.
 */
public abstract class CheckableBinding extends ViewDataBinding {
  @Bindable protected Integer resId;
  @Bindable protected Boolean checked;
  @Bindable protected CompoundButton.OnCheckedChangeListener checkedListener;

  protected CheckableBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChecked(@Nullable Boolean checked);
}
