/*
 * Abstract data-binding class for the fragment_cancel layout. It exposes the loading button, root
 * layout, close button and toolbar as fields. It also carries two bindable variables, a
 * CancelSubscriptionViewState and a CancelSubscriptionViewModel, which the generated subclass
 * reads when it binds and when it handles clicks. inflate() builds the layout unattached through
 * ViewDataBinding.inflateInternal.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.kit.ui.buttons.LoadingMaterialButton;
import com.veltavik.team.R;
import com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentCancelBinding extends ViewDataBinding {
  @NonNull
  public final LoadingMaterialButton loadingButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Bindable state; the subclass reads its loading flag to drive the loading button.
   */
  @Bindable
  protected com.veltavik.ui.billing.cancel.CancelSubscriptionViewState state;

  /**
   * Bindable view model; the click callbacks in the subclass forward taps to it, and they do
   * nothing while it is null.
   */
  @Bindable
  protected CancelSubscriptionViewModel viewModel;

  protected FragmentCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingMaterialButton loadingButton, ConstraintLayout rootLayout, TextView description,
      Guideline endGuideline, ImageView hero, MaterialButton closeButton, Guideline startGuideline,
      TextView title, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingButton = loadingButton;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is created without a parent and is not attached, so the caller must add the root to
    // its own hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cancel, null, false, component);
  }
}
