/*
 * Binds the referral screen to a ReferralState and a ReferralViewModel. The state drives the
 * visibility of the buttons, status text, progress bar and hint, and the two buttons forward
 * clicks to the view model. Setters and invalidateAll record dirty bits under a lock and request a
 * rebind. executeBindings later snapshots and clears those bits and updates only the views tied to
 * them. Bit 0x1 stands for the state, 0x2 for the view model and 0x4 for a full pass, which also
 * installs the click listeners and the status-bar adapter.
 */
package com.veltavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavik.kit.ui.binding.BindingAdapters;
import com.veltavik.team.R;
import com.veltavik.ui.referral.ReferralState;
import com.veltavik.ui.referral.ReferralViewModel;

/**
 * Both buttons share ClickListener instances that call back into onItemClicked with
 * their source id.
 */
public class ReferralBindingImpl extends ReferralBinding implements com.veltavik.ui.binding.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.hero, 7);
        sViewsWithIds.put(R.id.startGuideline, 8);
        sViewsWithIds.put(R.id.endGuideline, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.step1, 11);
        sViewsWithIds.put(R.id.step3, 12);
        sViewsWithIds.put(R.id.buttons, 13);
    }
    // last value handed to the insets adapter, so it can tell a first bind from a rebind
    private boolean mOldApplyWindowInsets;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.statusText.setTag(null);
        // The progress bar has no field in ReferralBinding, so this class keeps its own reference
        // to toggle it.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.secondaryButton.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 must match the branches in onItemClicked.
        mCallback1 = new com.veltavik.ui.binding.ClickListener(this, 1);
        mCallback2 = new com.veltavik.ui.binding.ClickListener(this, 2);
        // Runs last, so the first pass sees every field assigned, including the two callbacks just
        // created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit is set, but the 0x5 mask in executeBindings includes it,
                // so the state-driven views are recomputed as well.
                mDirtyFlags = 0x4L;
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
        // 95 selects the state and 114 the view model. A value of the wrong type throws
        // ClassCastException at the cast, and unknown ids return false without changing anything.
        if (95 == variableId) {
            setState((ReferralState) variable);
        }
        else if (114 == variableId) {
            setViewModel((ReferralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks the state bit even when the same object is passed again, so the next pass rewrites
     * every state-driven view.
     */
    public void setState(@Nullable ReferralState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is queued. Several setter calls before the pass
        // still lead to a single executeBindings.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ReferralViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2, because the view model is read at click
            // time. Setting it only stores the reference and requests a pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits in one locked step means a setter that runs during
            // this pass sets fresh bits and gets its own later pass.
            mDirtyFlags = 0L;
        }
        java.lang.String state_message = null;
        ReferralState state = mState;
        boolean state_loading = false;
        boolean state_notLoading = false;
        boolean state_showButtons = false;

        // Mask 0x5 covers a state change or a full pass. With a null state the defaults stand: no
        // text, loading false so notLoading true, and showButtons false. For example, a state with
        // loading true and showButtons false shows only the progress bar and hides both buttons,
        // the status text and the hint.
        if ((dirtyFlags & 0x5L) != 0) {
            if (state != null) {
                state_message = state.getLink();
                state_loading = state.getLoading();
                state_showButtons = state.getShowButtons();
            }
            state_notLoading = !state_loading;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Receives false as the old value on the first full pass and true on later full
            // passes, because mOldApplyWindowInsets changes only at the end of this method.
            BindingAdapters.setLightStatusBar(this.contentLayout, mOldApplyWindowInsets, true);
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisibleOrGone(this.primaryButton, state_showButtons);
            BindingAdapters.setVisibleOrGone(this.statusText, state_notLoading);
            // The status text shows the state's link, and a null link leaves it empty.
            TextViewBindingAdapter.setText(this.statusText, state_message);
            BindingAdapters.setVisibleOrGone(this.mboundView1, state_loading);
            BindingAdapters.setVisibleOrGone(this.secondaryButton, state_showButtons);
            BindingAdapters.setVisibleOrGone(this.hintText, state_notLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Written after the adapter call, so the adapter saw the previous value during this
            // pass.
            mOldApplyWindowInsets = true;
        }
    }

    // sourceId 1 is the primary button, 2 the secondary button
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // With a null view model the click does nothing, so clicks made before setViewModel are
        // dropped.
        if (sourceId == 1) {
            ReferralViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.copyLinkToClipboard();
            }
        }
        else if (sourceId == 2) {
            ReferralViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.shareLink();
            }
        }
    }
}
