/*
 * Binds a sheet header layout whose title, done button, divider and content container are found by
 * id and handed to BottomSheetDialogBinding; the ConstraintLayout root is kept here. No values are
 * bound, so executeBindings only clears the mask, and setVariable returns true for any id without
 * storing anything.
 */
package com.veltavik.components.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.R;

public class SheetHeaderBinding extends BottomSheetDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

        static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // These ids fill slots 1 to 4 of the five-slot bindings array, and slot 0 holds the
            // root layout.
            sViewsWithIds.put(R.id.title, 1);
            sViewsWithIds.put(R.id.done, 2);
            sViewsWithIds.put(R.id.divider, 3);
            sViewsWithIds.put(R.id.content, 4);
        }
    
    /**
     * Inside the constructor, the bare name root refers to the View parameter while this.root is
     * this field, so setRootTag receives the parameter.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public SheetHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SheetHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single full-bind bit keeps hasPendingBindings true until the first pass
                // clears it.
                mDirtyFlags = 0x1l;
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
            // Every id is reported as set even though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, since this layout has no bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): null
    flag mapping end*/
}
