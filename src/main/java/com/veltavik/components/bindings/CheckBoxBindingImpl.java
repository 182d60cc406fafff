/*
 * Binds a checked state, a checked-change listener and a text resource id to a single material
 * checkbox. Each setter stores into a field inherited from CheckableBinding, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings applies the checked state, then the text
 * through BindingAdapters.setSafeText, then the listener, each only when its bit or the 0x8
 * full-refresh bit is set. previousValue carries the resource id applied in one pass into the
 * next, so setSafeText receives both the old and the new id.
 */
package com.veltavik.components.bindings;

import com.veltavik.components.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class CheckBoxBindingImpl extends com.veltavik.components.bindings.CheckableBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.checkbox.MaterialCheckBox mboundView0;
    // title resource applied by the previous binding pass
    private int previousValue;
    /**
     * Pending-change bitmask as listed in the flag mapping at the end, guarded by this object's
     * lock.
     */
    private long mDirtyFlags;

    public CheckBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, the checkbox itself, which becomes slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CheckBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Zero before the first pass, so the first setSafeText call receives 0 as the previous id.
        this.previousValue = 0;
        this.mDirtyFlags = -1L;
        this.mboundView0 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x8L;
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
            // BR.onCheckedChangedListener goes to setOnCheckedChangeListener, BR.title to
            // setTintColor and BR.checked to setChecked; other ids return false.
            if (BR.onCheckedChangedListener == variableId) {
                setOnCheckedChangeListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
            }
            else if (BR.title == variableId) {
                setTintColor((java.lang.Integer) variable);
            }
            else if (BR.checked == variableId) {
                setChecked((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    public void setOnCheckedChangeListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCheckedChangedListener);
        super.requestRebind();
    }
    /**
     * Stores the value as resId and marks bit 0x2, the title bit, notifying observers under
     * BR.title.
     */
    public void setTintColor(@Nullable java.lang.Integer resId) {
        this.resId = resId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.widget.CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;
        java.lang.Integer resId = this.resId;
        java.lang.Boolean checked = this.checked;
        int resIdJavaLangObjectInt0 = 0;
        boolean checkedJavaLangObjectBoolean0 = false;

        // safeUnbox turns a null Integer into 0, so an unset resId is passed to setSafeText as 0.
        if ((dirtyFlags & 0xaL) != 0) {
                resIdJavaLangObjectInt0 = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null checked value is unboxed to false, so the box shows as unchecked.
                checkedJavaLangObjectBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The checked state is written before the listener below is attached in this pass, so
            // when both are dirty a change of state reaches the listener from the previous pass,
            // and none on the first pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, checkedJavaLangObjectBoolean0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Receives the id from the previous pass alongside the new one; both values come from
            // resId, so bit 0x2 or 0x8 must be set for the call.
            com.veltavik.kit.ui.binding.BindingAdapters.setSafeText(this.mboundView0, previousValue, resIdJavaLangObjectInt0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnCheckedChangeListener(checkedListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // Updated only after the text was applied, so a sequence of ids A then B produces
                // setSafeText calls with (0, A) and then (A, B).
                this.previousValue = resIdJavaLangObjectInt0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): checkedListener
        flag 1 (0x2L): title
        flag 2 (0x4L): checked
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
