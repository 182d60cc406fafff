/*
 * Declares the views and bindable values shared by card layouts: three view references fixed at
 * construction, and five bindable values that a subclass stores through its setters and writes to
 * the views when it rebinds.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView subtitleView;


    @Bindable
    protected java.lang.Integer tintColor;
    @Bindable
    protected java.lang.String subtitle;
    @Bindable
    protected java.lang.Integer iconRes;
    @Bindable
    protected java.lang.Boolean dividerVisible;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * Forwards the binding component, root view and local field count to ViewDataBinding, then
     * keeps the three view references for the life of the binding.
     */
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.view.View divider
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.divider = divider;
        this.subtitleView = subtitleView;
    }
}
