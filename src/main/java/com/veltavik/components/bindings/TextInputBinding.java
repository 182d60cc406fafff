/*
 * Abstract data-binding base for an input layout. It holds five views as final fields: a Material
 * button, an edit text and three text views. It also holds seventeen bindable values that a
 * subclass applies to those views. Only setTextWatcher and setButtonEnabled are declared abstract
 * here, and editable is the only value with a public getter.
 */
package com.veltavik.components.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public abstract class TextInputBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton button;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView suffixTextView;

  @Bindable
  protected String inputTextValue;

  @Bindable
  protected Boolean editable;

  @Bindable
  protected View.OnClickListener buttonClickListener;

  @Bindable
  protected Integer inputType;

  @Bindable
  protected String errorText;

  @Bindable
  protected Boolean errorVisible;

  /**
   * Receives only after-text-changed events once TextInputBindingImpl registers it on the edit
   * text.
   */
  @Bindable
  protected TextViewBindingAdapter.AfterTextChanged textWatcher;

  @Bindable
  protected View.OnClickListener cardClickListener;

  @Bindable
  protected Boolean buttonEnabled;

  @Bindable
  protected String helperText;

  @Bindable
  protected Boolean suffixVisible;

  @Bindable
  protected String hint;

  @Bindable
  protected Boolean cardVisible;

  @Bindable
  protected String buttonText;

  @Bindable
  protected String suffixText;

  @Bindable
  protected Boolean helperVisible;

  /**
   * Held as a plain Object. TextInputBindingImpl.setData stores it without setting a dirty bit or
   * requesting a rebind.
   */
  @Bindable
  protected Object data;

  protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton button, TextView buttonTextView,
      EditText inputText, TextView errorTextView, TextView suffixTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonTextView = buttonTextView;
    this.inputText = inputText;
    this.errorTextView = errorTextView;
    this.suffixTextView = suffixTextView;
  }

  public abstract void setTextWatcher(@Nullable TextViewBindingAdapter.AfterTextChanged textWatcher);

  public abstract void setButtonEnabled(@Nullable Boolean buttonEnabled);

  /**
   * Returns the boxed value as last stored, which may be null.
   */
  @Nullable
  public Boolean getEditable() {
    return editable;
  }
}
