/*
 * Abstract data-binding class for the activity_signature layout. It exposes the skip, clear and
 * done buttons and the InkView drawing surface as public fields, which the generated subclass
 * fills in from the inflated view tree. inflate() creates the layout through
 * ViewDataBinding.inflateInternal with no parent and without attaching it.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.team.R;
import com.google.android.material.button.MaterialButton;
import com.simplify.ink.InkView;

public abstract class ActivitySignatureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final InkView inkView;

  @NonNull
  public final MaterialButton skipButton;

  protected ActivitySignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton clearButton, MaterialButton doneButton, InkView inkView,
      MaterialButton skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.inkView = inkView;
    this.skipButton = skipButton;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument inflate() uses DataBindingUtil's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_signature, null, false, component);
  }
}
