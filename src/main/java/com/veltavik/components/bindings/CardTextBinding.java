/*
 * Binds a single string to the label inside a card. setText stores the string in the text field
 * from TextBinding, sets dirty bit 0x1 and requests a rebind; executeBindings later pushes it into
 * the label. invalidateAll uses bit 0x2, so the mask 0x3 covers both a text change and a full
 * refresh.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.components.BR;

public class CardTextBinding extends TextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final android.widget.TextView label;

    private long mDirtyFlags = -1L;

    public CardTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: slot 0 holds the card and slot 1 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // setText never sets 0x2, so this bit marks a full rebind only.
                mDirtyFlags = 0x2L;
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
        // The value must be a String or null; any other type throws ClassCastException.
        if (BR.title == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners see the change under BR.title, matching the id setVariable accepts.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step so a concurrent setter's bit survives into
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Text = text;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the
        // label is set even while text is still null.
        if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, Text);
        }
    }
}
