/*
 * Sets the minimum height of one view from an Integer. setProgress stores the value in the count
 * field inherited from CountBinding, sets bit 0x1 and requests a rebind; invalidateAll uses bit
 * 0x2. executeBindings unboxes the value, with null becoming 0, and passes it to
 * BindingAdapters.setMinHeightDp.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.components.BR;
import com.veltavik.kit.ui.binding.BindingAdapters;

public class ProgressBinding extends CountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View progressBar;

    private long mDirtyFlags = -1L;

    public ProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view, stored at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.progressBar = (android.view.View) bindings[0];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // setProgress never sets 0x2, and mask 0x3 covers it, so this bit forces one full
                // update.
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

    /**
     * Accepts only BR.heightDp and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.heightDp == variableId) {
            // A non-Integer value throws ClassCastException; null is stored and later unboxed to
            // 0.
            setProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setProgress(@Nullable Integer Progress) {
        // The value is kept in the inherited count field, which executeBindings reads back.
        this.count = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is reported under BR.heightDp, so observers of that id see it.
        notifyPropertyChanged(BR.heightDp);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock so no concurrent update is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Progress = this.count;

        int progressJavaLangIntegerZero = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // Example: setProgress(null) followed by a pass gives dirtyFlags 0x1, so the
                    // value 0 is passed to setMinHeightDp.
                    progressJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(Progress);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    BindingAdapters.setMinHeightDp(this.progressBar, progressJavaLangIntegerZero);
        }
    }
}
