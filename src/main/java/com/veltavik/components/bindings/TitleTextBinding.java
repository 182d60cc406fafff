/*
 * Holds two bindable strings, description and title, for a subclass to store and write to its
 * views; the constructor only forwards its arguments to ViewDataBinding.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class TitleTextBinding extends androidx.databinding.ViewDataBinding {


    @Bindable
    protected java.lang.String description;
    @Bindable
    protected java.lang.String title;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
