/*
 * Declares the paywall sheet's typed views and the PaywallState variable whose title and
 * visibility the concrete binding applies. setPaywallState is abstract so callers can set state
 * through this type.
 */
package com.veltavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.BottomSheetLayout;
import com.veltavik.ui.home.paywall.PaywallState;
import com.google.android.material.button.MaterialButton;

public abstract class PaywallBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final MaterialButton startTrialButton;

  @Bindable
  protected PaywallState mPaywallState;

  /**
   * Only the start-trial button and the sheet root are kept as fields.
   */
  protected PaywallBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton startTrialButton, BottomSheetLayout bottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startTrialButton = startTrialButton;
    this.bottomSheet = bottomSheet;
  }

  public abstract void setPaywallState(@Nullable PaywallState paywallState);
}
