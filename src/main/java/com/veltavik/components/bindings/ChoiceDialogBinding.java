/*
 * Abstract data-binding base for a choice-dialog layout with a title, a Material radio button and
 * a subtitle. It also holds two bindable strings that a subclass sets through the abstract
 * setters. Callers get instances from the static inflate methods. The three-argument form
 * delegates to the four-argument one, which passes the component_circuit_dialog_choice layout to
 * ViewDataBinding.inflateInternal.
 */
package com.veltavik.components.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class ChoiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected String titleText;

  @Bindable
  protected String subtitleText;

  protected ChoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, MaterialRadioButton radioButton, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.radioButton = radioButton;
    this.subtitle = subtitle;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setSubtitleText(@Nullable String subtitleText);

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides, as with LayoutInflater, whether the inflated view is added to root.
    return ViewDataBinding.<ChoiceDialogBinding>inflateInternal(inflater, R.layout.component_circuit_dialog_choice, root, attachToRoot, component);
  }
}
