/*
 * Binds the route setup layout, whose views are all found by id: the coordinator is the root in
 * slot 0, and the app bar, toolbar and recycler view fill slots 1 to 3. It accepts a view model
 * and a setup state through setVariable but keeps neither, so setting them changes no view.
 * executeBindings only clears the pending flags.
 */
package com.veltavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.team.R;
import com.veltavik.ui.setup.RouteSetupState;
import com.veltavik.ui.setup.RouteSetupViewModel;

public class RouteSetupBindingImpl extends RouteSetupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    /**
     * All bits are set from construction, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public RouteSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RouteSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending, and this class tests no individual
                // bit.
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
        // Ids 114 and 95 are the same ids ReferralBindingImpl uses for its view model and state.
        // The cast still runs, so a value of the wrong type throws ClassCastException even though
        // the setter ignores it. Unknown ids return false.
        if (114 == variableId) {
            setViewModel((RouteSetupViewModel) variable);
        }
        else if (95 == variableId) {
            setSetupState((RouteSetupState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the layout binds neither variable, so the setters do nothing
    public void setViewModel(@Nullable RouteSetupViewModel ViewModel) {
    }
    public void setSetupState(@Nullable RouteSetupState SetupState) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings false once a pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
