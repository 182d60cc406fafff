/*
 * Abstract binding for the speech dialog layout, exposing its button and ListeningVolumeView as
 * fields. inflate loads R.layout.component_circuit_speech_dialog with the default binding
 * component. It declares no bindable values, so callers use it only for view access.
 */
package com.veltavik.components.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.ListeningVolumeView;
import com.veltavik.components.R;
import com.google.android.material.button.MaterialButton;

public abstract class CircuitSpeechDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ListeningVolumeView volumeView;

  /**
   * Receives the views a subclass located; the superclass takes the component, the root and the
   * observed field count.
   */
  protected CircuitSpeechDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView titleView, ListeningVolumeView volumeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.volumeView = volumeView;
  }

  @NonNull
  public static CircuitSpeechDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CircuitSpeechDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and attachToParent false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<CircuitSpeechDialogBinding>inflateInternal(inflater, R.layout.component_circuit_speech_dialog, null, false, bindingComponent);
  }
}
