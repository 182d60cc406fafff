/*
 * Exposes the edit-stop sheet layout's views as typed fields: a container, the sheet content, help
 * and done buttons, and a fragment host. No bindable variables are declared. inflate builds it
 * with no parent and no attachment, so the caller adds the root itself.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.team.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentEditStopSheetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MaterialButton help;

  @NonNull
  public final ConstraintLayout sheetContent;

  /**
   * All five views are kept; the local field count is passed up to ViewDataBinding unchanged.
   */
  protected FragmentEditStopSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MaterialButton done, FrameLayout fragmentContainer,
      MaterialButton help, ConstraintLayout sheetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.done = done;
    this.fragmentContainer = fragmentContainer;
    this.help = help;
    this.sheetContent = sheetContent;
  }

  @NonNull
  public static FragmentEditStopSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditStopSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditStopSheetBinding>inflateInternal(inflater, R.layout.fragment_edit_stop_sheet, null, false, component);
  }
}
