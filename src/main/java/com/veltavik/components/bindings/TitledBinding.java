/*
 * Abstract binding base that holds bindable primaryText and secondaryText for subclasses; it
 * declares no views, and its constructor only passes its arguments to ViewDataBinding.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitledBinding extends ViewDataBinding {
    @Bindable
    protected String primaryText;

    @Bindable
    protected String secondaryText;

    protected TitledBinding(Object _bindingComponent,
                            View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
