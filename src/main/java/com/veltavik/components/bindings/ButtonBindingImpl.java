/*
 * Binds the title and tap listener of one wide button, with a dirty-flag bit for each: 0x1 title,
 * 0x2 listener, and 0x4 for a full refresh. Setters store the value, set their bit under the
 * instance lock, notify observers and request a rebind. executeBindings takes and clears all bits
 * at once, then updates only the parts whose bit, or the refresh bit, is set.
 */
package com.veltavik.components.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.BR;
import com.veltavik.components.R;

/**
 * Binds one wide button: its text and tap listener (row_wide_button).
 */
public class ButtonBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton button;
    // variables
    @Nullable
    private java.lang.String title;
    @Nullable
    private android.view.View.OnClickListener tapListener;

    public ButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 2 bound views, the FrameLayout root and the MaterialButton, read
        // by index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button = (com.google.android.material.button.MaterialButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // The first invalidateAll makes sure the initial pass applies both title and listener,
        // even if neither was ever set.
        invalidateAll();
    }

    /**
     * Sets only 0x4, which both masks in executeBindings include, so the next pass rewrites text
     * and listener together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Dispatches on the BR id. An unknown id returns false and leaves the binding unchanged; a
     * value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.tapListener == variableId) {
            setTapListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 followed by a rebind request; multiple setter calls before the pass merge into one
     * update.
     */
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitle() {
        return title;
    }
    /**
     * Bit 0x2 only, so changing the listener does not rewrite the button's text.
     */
    public void setTapListener(@Nullable android.view.View.OnClickListener tapListener) {
        this.tapListener = tapListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tapListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getTapListener() {
        return tapListener;
    }

    /**
     * No observable fields are registered (local field count 0), so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared together under the lock, so a setter running concurrently
     * either lands in this snapshot or leaves its bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = title;
        android.view.View.OnClickListener tapListenerValue = tapListener;
        // Mask 0x5 is title or refresh: after setTitle the flags are 0x1, so the text is set while
        // the listener mask 0x6 skips.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, titleValue);
        }
        // Mask 0x6 is listener or refresh; a null listener is still passed on, which leaves the
        // button without a click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(tapListenerValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): tapListener
        flag 2 (0x4L): null
    flag mapping end*/
}
