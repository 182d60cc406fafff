/*
 * Holds the drawer layout of the route controller screen and inflates that layout unattached. The
 * constructor also receives the fragment container view but stores no field for it.
 */
package com.veltavik.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltavik.team.R;

public abstract class RouteControllerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    protected RouteControllerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        androidx.drawerlayout.widget.DrawerLayout drawerLayout,
        androidx.fragment.app.FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
    }

    /**
     * The returned root has no parent, so the caller must attach it.
     */
    @NonNull
    public static RouteControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RouteControllerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // Passes a null parent and false for attaching, so no parent's layout params are applied
        // to the root at inflation.
        return (RouteControllerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_route_controller, null, false, component);
    }
}
