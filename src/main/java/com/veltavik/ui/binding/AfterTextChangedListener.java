package com.veltavik.ui.binding;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Forwards text changes to a {@link Callback} together with a fixed position.
 */
public final class AfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged {

  public interface Callback {
    /** Notify the parent that the text was changed. */
    void onTextEdited(int position, Editable text);
  }

  final Callback callback;
  final int position;

  /**
   * The position is fixed at construction; an item that moves needs a new listener, or callbacks
   * report its old position.
   */
  public AfterTextChangedListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void afterTextChanged(Editable text) {
    callback.onTextEdited(position, text);
  }

}
