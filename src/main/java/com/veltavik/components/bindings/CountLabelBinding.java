/*
 * Shows an Integer in a text view inside a linear layout. setCount stores the value in the count
 * field from CountBinding2, sets bit 0x1 and requests a rebind; invalidateAll uses bit 0x2.
 * executeBindings unboxes the count, turning null into 0, and passes the int to the text view's
 * setText.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.components.BR;

public class CountLabelBinding extends CountBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1L;

    public CountLabelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the linear layout at slot 0 and the text view at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only BR.text and returns false for any other id.
        if (BR.text == variableId) {
            // The cast requires an Integer; null is allowed and later becomes 0.
            setCount((Integer) variable);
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

    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is reported under BR.text, the id setVariable accepts.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags in one locked step so no concurrent update is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Count = count;

        int countJavaLangIntegerZero = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // safeUnbox returns 0 for a null count, so a cleared count still yields an
                    // int.
                    countJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(Count);
        }
        // Uses the same mask as the unboxing step, so the text is only set when
        // countJavaLangIntegerZero has just been computed; with dirtyFlags 0x2 from invalidateAll,
        // 0x2 & 0x3 is nonzero and both steps run.
        if ((dirtyFlags & 0x3L) != 0) {

                    // the value is a string resource id
                    this.mboundView1.setText(countJavaLangIntegerZero);
        }
    }
}
