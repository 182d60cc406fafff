/*
 * Abstract binding base that holds a bindable click listener for subclasses; the title, icon and
 * description views passed to the constructor are accepted but not stored.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.ImageView icon
        , android.widget.TextView description
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
