/*
 * Binds a bottom-sheet layout whose views carry ids but no binding expressions, handing each view
 * to the FragmentPlaceVehicleSheetBinding constructor as a typed field. The static table gives
 * every id a slot, and mapBindings fills an 18-slot array with the root in slot 0. The private
 * constructor then casts each slot in the superclass's parameter order. Because nothing is bound,
 * the dirty-flag methods only track whether a pass is pending, and executeBindings just clears
 * that record.
 */
package com.veltavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.team.R;

public class CargoPositionBinding extends FragmentPlaceVehicleSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.leftMargin, 2);
        sViewsWithIds.put(R.id.rightMargin, 3);
        sViewsWithIds.put(R.id.clear, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.done, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.yAxis, 8);
        sViewsWithIds.put(R.id.front, 9);
        sViewsWithIds.put(R.id.middle, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.xAxis, 12);
        sViewsWithIds.put(R.id.left, 13);
        sViewsWithIds.put(R.id.right, 14);
        sViewsWithIds.put(R.id.zAxis, 15);
        sViewsWithIds.put(R.id.floor, 16);
        sViewsWithIds.put(R.id.shelf, 17);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public CargoPositionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CargoPositionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so slot 11 (back) comes
        // first. Reordering either list hands the wrong view to a field or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (com.veltavik.components.CircuitToggleGroup) bindings[12]
            , (com.veltavik.components.CircuitToggleGroup) bindings[8]
            , (com.veltavik.components.CircuitToggleGroup) bindings[15]
            );
        // Clears the plain tag the layout put on the root for mapBindings, before setRootTag
        // records this binding on the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the same lock the other methods use, so hasPendingBindings turns
        // false once a pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
