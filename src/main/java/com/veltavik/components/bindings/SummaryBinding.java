/*
 * Abstract binding for a summary row that exposes an icon view and a text view as final fields,
 * plus bindable label, count and enabled values that a subclass such as SummaryItemBinding stores
 * and pushes into those views.
 */
package com.veltavik.components.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;
    
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        @NonNull ImageView icon, @NonNull TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }

    @Bindable
    protected String label;
    @Bindable
    protected Integer count;
    @Bindable
    protected Boolean enabled;
}
