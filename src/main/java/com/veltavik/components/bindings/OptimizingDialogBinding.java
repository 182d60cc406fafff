/*
 * Declares the views and two strings bound by the component_circuit_optimizing_dialog layout. A
 * TextSwitcher, an ImageView, a ProgressBar and a status TextView are exposed as public final
 * fields, assigned once in the constructor. The primaryText and secondaryText setters are
 * abstract, and the getters return the stored fields. inflate builds the binding through
 * ViewDataBinding.inflateInternal with the default DataBindingComponent.
 */
package com.veltavik.components.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.R;

/**
 * The route optimisation dialog: a text switcher for the title (primaryText), the animated icon, the progress bar and the status line (secondaryText).
 */
public abstract class OptimizingDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextSwitcher messageSwitcher;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView statusView;

  @Bindable
  protected java.lang.String primaryText;

  @Bindable
  protected java.lang.String secondaryText;

  /**
   * A subclass passes the four views it found in the inflated layout; they are final and cannot be
   * replaced afterwards.
   */
  protected OptimizingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextSwitcher messageSwitcher, android.widget.ImageView icon, android.widget.ProgressBar progressBar, android.widget.TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageSwitcher = messageSwitcher;
    this.icon = icon;
    this.progressBar = progressBar;
    this.statusView = statusView;
  }

  public abstract void setPrimaryText(@Nullable java.lang.String primaryText);

  @Nullable
  public java.lang.String getPrimaryText() {
    return primaryText;
  }

  public abstract void setSecondaryText(@Nullable java.lang.String secondaryText);

  @Nullable
  public java.lang.String getSecondaryText() {
    return secondaryText;
  }

  @NonNull
  public static OptimizingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root view comes back unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptimizingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<OptimizingDialogBinding>inflateInternal(inflater, R.layout.component_circuit_optimizing_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
