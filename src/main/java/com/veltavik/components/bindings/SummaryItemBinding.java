/*
 * Binds a summary row: label becomes the text view's text, count is passed as the icon's image
 * resource, and enabled controls the icon's visibility. Each setter sets its own bit (0x1 for
 * enabled, 0x2 for label, 0x4 for count), notifies observers and requests a rebind.
 * executeBindings then updates only the views whose bit, or the full-bind bit 0x8, is set.
 */
package com.veltavik.components.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.BR;

public class SummaryItemBinding extends SummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

        static {
            sIncludes = null;
            sViewsWithIds = null;
        }
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SummaryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Because sViewsWithIds is null, all three slots are found by tag: 0 is the root layout, 1
        // is the icon and 2 is the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        // Tags are cleared after mapping so the tag used to find each view does not stay on it.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in all three masks used by executeBindings (0x9, 0xa and 0xc), so a
                // full bind updates every view.
                mDirtyFlags = 0x8l;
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
        // showIcon, title and icon are the only accepted ids. Any other id returns
        // false.
        if (BR.showIcon == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setLabel((String) variable);
        }
        else if (BR.icon == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses bit 0x4 and notifies under BR.icon, matching the routing in setVariable.
     */
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    /**
     * A null enabled value unboxes to false in executeBindings, which passes false to
     * setVisibleOrGone for the icon.
     */
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.showIcon);
        super.requestRebind();
    }
    /**
     * label is applied as the text view's text.
     */
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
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
            // Copying and clearing the mask under the lock means a setter called during this pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        java.lang.String label = this.label;
        java.lang.Integer count = this.count;

        // 0x9 combines enabled (0x1) with the full-bind bit (0x8). For example, after only
        // setEnabled(true) the mask is 0x1, so flag3 is true and only the icon's visibility is
        // updated, because 0xa and 0xc do not match.
        long flag2 = dirtyFlags & 0x9l;
        boolean flag3 = false;
        if (flag2 != 0) {
            flag3 = safeUnbox(enabled);
        }
        long flag0 = dirtyFlags & 0xal;
        // 0xc combines count (0x4) with the full-bind bit; count is passed boxed and may be null.
        if ((dirtyFlags & 0xcl) != 0) {
            // Handler execution on android.widget.ImageView
            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.icon, count);
        }
        if (flag2 != 0) {
            // Handler execution on android.widget.ImageView
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.icon, flag3);
        }
        // 0xa combines label (0x2) with the full-bind bit.
        if (flag0 != 0) {
            // Handler execution on android.widget.TextView
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): enabled
        flag 1 (0x2l): label
        flag 2 (0x4l): count
        flag 3 (0x8l): null
    flag mapping end*/
}
