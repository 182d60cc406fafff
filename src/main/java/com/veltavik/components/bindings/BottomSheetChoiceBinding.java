/*
 * Abstract view binding for the layout component_bottom_sheet_dialog_choice that exposes its icon,
 * title and subtitle views as final fields. The static inflate methods pass that layout to
 * ViewDataBinding.inflateInternal and cast the result to this type, so a concrete subclass such as
 * TileItemBinding supplies the binding behaviour.
 */
package com.veltavik.components.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetChoiceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView subtitle;
    /**
     * The three views are stored exactly as passed; a subclass takes them from its mapped bindings
     * array before calling this constructor.
     */
    protected BottomSheetChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
        , android.widget.TextView subtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
    @NonNull
    public static BottomSheetChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BottomSheetChoiceBinding) ViewDataBinding.inflateInternal(inflater, com.veltavik.components.R.layout.component_bottom_sheet_dialog_choice, root, attachToRoot, bindingComponent);
    }
}
