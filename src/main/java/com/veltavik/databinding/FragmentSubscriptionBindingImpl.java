/*
 * Concrete binding for the subscription screen. The constructor maps eleven slots, creates two
 * ClickListener instances that call back into onItemClicked by id, and calls invalidateAll to
 * schedule the first full bind. On a full rebind (bit 0x4), executeBindings configures the status
 * bar, edge-to-edge and inset handling on the motion layout and root, and attaches the listeners.
 * Whenever the state bit or the full bit is set, it pushes SubscriptionViewState values to the
 * primary button, the secondary button and the pricing text. insetsApplied turns true after the
 * first full bind and is passed to later status bar calls.
 */
package com.veltavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.team.R;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding implements com.veltavik.ui.binding.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 10 hold views found by id with no binding expression; slots 0 to 4 are the views
     * with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.toggle, 6);
        sViewsWithIds.put(R.id.drivers, 7);
        sViewsWithIds.put(R.id.teams, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.bottom, 10);
    }
    // views
    @NonNull
    private final com.veltavik.kit.ui.buttons.LoadingMaterialButton mboundView2;
    /**
     * Secondary button: its visibility follows showSecondaryButton, and its clicks run case 2 of
     * onItemClicked.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    /**
     * Pricing text: its visibility comes from showPricingText and its text from pricingText.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * False during the first full rebind and set true at its end, so setLightStatusBar sees false
     * on that first call and true on every later one.
     */
    private boolean insetsApplied;
    // listeners
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * Attached to mboundView3.
     */
    @Nullable
    private final View.OnClickListener toggleClickListener;

    /**
     * Eleven slots cover indexes 0 to 10, the highest being the bottom view's 10.
     */
    public FragmentSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, motionLayout, is the layout root; slot 1 is rootLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.veltavik.components.CircuitToggleGroup) bindings[6]
            );
        this.motionLayout.setTag(null);
        this.rootLayout.setTag(null);
        // mboundView2 to mboundView4 are also located through their tags, which are cleared once
        // mapBindings has found them.
        this.mboundView2 = (com.veltavik.kit.ui.buttons.LoadingMaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ids pick the onItemClicked case. backClickListener (id 1) runs onSubscribeClicked and is
        // attached to the primary button; toggleClickListener (id 2) runs onCloseClicked.
        backClickListener = new com.veltavik.ui.binding.ClickListener(this, 1);
        toggleClickListener = new com.veltavik.ui.binding.ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * viewModel is read when the click fires, and the call is skipped when it is null, so clicks
     * before setViewModel do nothing.
     */
    @Override

    public final void onItemClicked(int id, android.view.View view) {
        switch (id) {
            case 1: {
                // backClickListener
                com.veltavik.ui.billing.subscription.SubscriptionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSubscribeClicked();
                }
                break;
            }
            case 2: {
                // toggleClickListener
                com.veltavik.ui.billing.subscription.SubscriptionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x2 is never tested here; only 0x1 (state) and 0x4 (full) change views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the setters' lock, so any bit set during this pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when state is null: both visibility flags false, loading false, and null
        // for both texts.
        boolean stateShowSecondaryButton = false;
        java.lang.String stateButtonText = null;
        boolean stateLoading = false;
        boolean stateShowPricingText = false;
        java.lang.String statePricingText = null;
        com.veltavik.ui.billing.subscription.SubscriptionViewState state = this.state;

        // Mask 0x5 matches the state bit 0x1 or the full bit 0x4. For flags of 0x1, the state is
        // read and the full block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (state != null) {
                    // read state.showSecondaryButton
                    stateShowSecondaryButton = state.getShowSecondaryButton();
                    // read state.buttonText
                    stateButtonText = state.getButtonText();
                    // read state.loading
                    stateLoading = state.getLoading();
                    // read state.showPricingText
                    stateShowPricingText = state.getShowPricingText();
                    // read state.pricingText
                    statePricingText = state.getPricingText();
                }
        }

        // Runs on the first pass and again only after a later invalidateAll, so the status bar,
        // insets and listeners are not redone on each state change.
        if ((dirtyFlags & 0x4L) != 0) {
            // insetsApplied is still false on the first pass, because it is set only at the end of
            // this method.
            com.veltavik.kit.ui.binding.BindingAdapters.setLightStatusBar(this.motionLayout, insetsApplied, true);
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapters.setEdgeToEdgeFlags(this.motionLayout, true);
            // Only the fifth of the seventeen flags is true for motionLayout; which inset that
            // selects is fixed by the adapter's parameter order.
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapters.applyInsetsFromBooleans(
                this.motionLayout,
                false,
                false,
                false,
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false
            );
            // For rootLayout only the third flag is true, so the two views take different insets.
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapters.applyInsetsFromBooleans(
                this.rootLayout,
                false,
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false
            );
            this.mboundView2.setOnClickListener(backClickListener);
            this.mboundView3.setOnClickListener(toggleClickListener);
        }
        // Runs after the full block in the same pass, so on the first pass the listeners and
        // insets are already in place before the state values are applied.
        if ((dirtyFlags & 0x5L) != 0) {

            // With no state, loading is false and the button text passed next is null; both are
            // applied regardless of the other values.
            this.mboundView2.setLoading(stateLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateButtonText);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView3, stateShowSecondaryButton);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.mboundView4, stateShowPricingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statePricingText);
        }
        // Set only after the status bar call above, so that call saw the previous value.
        if ((dirtyFlags & 0x4L) != 0) {

            insetsApplied = true;
        }
    }
    /**
     * Stores the state before setting bit 0x1, so the requested rebind reads it; 95 is the id that
     * setVariable routes here.
     */
    public void setSubscriptionState(@Nullable com.veltavik.ui.billing.subscription.SubscriptionViewState SubscriptionState) {
        this.state = SubscriptionState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * executeBindings never tests 0x2, so this changes no bound view. Clicks read viewModel
     * directly when they fire.
     */
    public void setViewModel(@Nullable com.veltavik.ui.billing.subscription.SubscriptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Any bit counts, including 0x2, which the next pass does not bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces pending bits with 0x4, which passes both masks, so the next pass redoes the insets,
     * the listeners and the state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Ids 95 and 114 route to the two setters. Any other id returns false, and a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setSubscriptionState((com.veltavik.ui.billing.subscription.SubscriptionViewState) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.veltavik.ui.billing.subscription.SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No local fields are observed, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag: 0x1 state, 0x2 view model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
