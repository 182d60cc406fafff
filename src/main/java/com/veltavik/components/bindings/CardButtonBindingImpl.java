/*
 * Binds a card's title, description and button listener through one dirty bit per variable (0x1,
 * 0x2, 0x4) plus 0x8 for a full refresh. setVariable routes the title, description and listener
 * ids to their setters, and each setter marks its bit and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock and then updates each view whose bit or the refresh
 * bit is set. Only the button gets the listener; the card view is bound but receives no listener.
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
 * Binds a set-up card: title, description and a button (row_setup_card).
 */
public class CardButtonBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final com.google.android.material.button.MaterialButton button;
    // variables
    @Nullable
    private java.lang.String title;
    @Nullable
    private java.lang.String description;
    @Nullable
    private android.view.View.OnClickListener listener;

    public CardButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields the 4 bound views: card, title, description and button, in the order
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.button = (com.google.android.material.button.MaterialButton) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        // Constructor ends by queueing a full refresh so that the first pass writes all three
        // variables.
        invalidateAll();
    }

    /**
     * Only bit 0x8 stays set; each mask in executeBindings includes it, so all three views update
     * on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Each known id goes to its typed setter; any other id returns false so that a caller can
     * notice a missing variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1. Like the other setters, it writes the field before the flag, so a pass that
     * reads the flag also sees the new value.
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
     * Sets bit 0x2, which only the description mask 0xa contains.
     */
    public void setDescription(@Nullable java.lang.String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getDescription() {
        return description;
    }
    /**
     * Sets bit 0x4, which only the listener mask 0xc contains.
     */
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return listener;
    }

    /**
     * No observable fields are tracked here (local field count 0), so this reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads each variable once after the flags are taken, so one pass uses a single value per
     * variable even if a setter runs meanwhile.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = title;
        java.lang.String descriptionValue = description;
        android.view.View.OnClickListener listenerValue = listener;
        // Mask 0x9 is title or refresh. After setTitle and setListener the flags are 0x5, so the
        // title and listener are updated and the description is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        // Mask 0xa is description or refresh.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionValue);
        }
        // Mask 0xc is listener or refresh; the listener goes to the button only.
        if ((dirtyFlags & 0xcL) != 0) {
            this.button.setOnClickListener(listenerValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): description
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
