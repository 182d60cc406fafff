/*
 * Applies a PaywallState to the sheet: the state's title goes to the title text, and its
 * showPaywall flag controls the sheet's visibility. setPaywallState sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings snapshots and clears the word, and either bit triggers both updates.
 * With a null state, the title is set from null and the sheet visibility call receives false.
 */
package com.veltavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.kit.text.Text;
import com.veltavik.team.R;
import com.veltavik.ui.home.paywall.PaywallState;

public class PaywallBottomSheetBindingImpl extends PaywallBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // startTrialButton fills slot 2; the title text (slot 1) and the root sheet (slot 0) are found
    // through binding tags.
    sViewsWithIds.put(R.id.startTrialButton, 2);
  }

  /**
   * Held privately because the base class declares no field for the title view.
   */
  @NonNull
  private final TextView titleText;

  private long mDirtyFlags = -1L;

  public PaywallBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PaywallBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.veltavik.components.BottomSheetLayout) bindings[0]
        );
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.bottomSheet.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit, so the first rebind sets the views even if no state is ever supplied.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false so callers can tell the value was ignored.
    if (95 == variableId) {
      setPaywallState((PaywallState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void setPaywallState(@Nullable PaywallState Paywall) {
    this.mPaywallState = Paywall;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Text PaywallStateTitle = null;
    com.veltavik.ui.home.paywall.PaywallState PaywallState = mPaywallState;
    boolean PaywallStateShowPaywall = false;

    // Mask 0x3 covers the state bit and full refresh; both blocks use it, so reading the state and
    // writing the views always happen together.
    if ((dirtyFlags & 0x3L) != 0) {



            if (PaywallState != null) {
                // read PaywallState.showPaywall
                PaywallStateShowPaywall = PaywallState.getShowPaywall();
                // read PaywallState.title
                PaywallStateTitle = PaywallState.getTitle();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.veltavik.kit.ui.binding.BindingAdapters.setTextFromHolder(this.titleText, PaywallStateTitle);
        com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.bottomSheet, PaywallStateShowPaywall);
    }
  }
}
