/*
 * Implements the numbered-item setters: each stores the string in the inherited field, marks a
 * dirty bit and requests a rebind. executeBindings then writes label and detail into two
 * TextViews. Bit 0x1 tracks detail, 0x2 tracks label, and 0x4 is the invalidate bit included in
 * both masks.
 */
package com.veltavik.components.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.BR;
import com.veltavik.components.R;

/**
 * Binds the number (label) and the text (detail) of one numbered item of a CircuitDialog.
 */
public class NumberedListItemBindingImpl extends NumberedListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView labelView;
    @NonNull
    private final android.widget.TextView detailView;
    // variables

    public NumberedListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root LinearLayout at slot 0, the label TextView at 1 and
        // the detail TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NumberedListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        this.detailView = (android.widget.TextView) bindings[2];
        this.detailView.setTag(null);
        setRootTag(root);
        // Because invalidateAll sets 0x4, the first pass writes both texts even when neither
        // setter has run. An unset string reaches the text adapter as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.detail and BR.label are handled; any other id is ignored and reported with
        // false.
        if (BR.detail == variableId) {
            setDetail((java.lang.String) variable);
        }
        else if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable java.lang.String detail) {
        // The value is stored before the bit is set, so a pass that sees the bit also reads this
        // value.
        this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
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
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during the writes below marks its bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String detailValue = detail;
        java.lang.String labelValue = label;
        // 0x5 is detail 0x1 plus 0x4. After setLabel alone, dirtyFlags is 0x2, so 0x2 & 0x5 is 0
        // and only the label view is rewritten, by the 0x6 check.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detailValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
