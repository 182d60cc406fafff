/*
 * Exposes the coordinator layout, Epoxy recycler view and toolbar of the route setup screen and
 * inflates that layout without a parent. The app bar reaches the constructor but gets no field.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.team.R;

public abstract class RouteSetupBinding extends ViewDataBinding {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    protected RouteSetupBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBar,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
        com.airbnb.epoxy.EpoxyRecyclerView recyclerView,
        com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The returned root is unattached, so the caller must add it to a container.
     */
    @NonNull
    public static RouteSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RouteSetupBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // The cast holds only while R.layout.fragment_route_setup inflates to this binding type.
        // Otherwise inflateInternal returns another binding and the cast throws.
        return (RouteSetupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_route_setup, null, false, component);
    }
}
