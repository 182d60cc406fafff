/*
 * Binds two strings onto the two labels inside a card view. setPrimaryText and setSecondaryText
 * store the text in the fields inherited from TextPairBinding, set one dirty bit each and request
 * a rebind; executeBindings later copies only the flagged strings into the labels. Bit 0x1 belongs
 * to the primary text and 0x2 to the secondary text. Bit 0x4 is set only by invalidateAll and
 * forces both labels to refresh. Every read and write of the dirty bits holds the object's lock.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.components.BR;

public class CardDualTextBinding extends TextPairBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.TextView primaryLabel;
    @NonNull
    private final android.widget.TextView secondaryLabel;

    /**
     * Starts with every bit set, but the constructor replaces this with 0x4 through invalidateAll
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public CardDualTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three bound views, so mapBindings fills a three-slot array: card at 0,
        // primary label at 1, secondary label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardDualTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.cardView.setTag(null);
        this.primaryLabel = (android.widget.TextView) bindings[1];
        this.primaryLabel.setTag(null);
        this.secondaryLabel = (android.widget.TextView) bindings[2];
        this.secondaryLabel.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind, so both labels are written even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used by executeBindings (0x5 and 0x6), so a full
                // invalidation rewrites both labels.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from the moment a setter or invalidateAll sets a bit until executeBindings
        // clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The primary text is set through BR.title, and BR.subtitle sets the second label. Any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            // The cast throws ClassCastException if the value is not a String; null passes through
            // and is bound as is.
            setPrimaryText((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSecondaryText((String) variable);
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

    public void setSecondaryText(@Nullable String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            // Marks only the secondary label for update; the next pass tests this bit with mask
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told under BR.subtitle, the same id that setVariable maps to this setter.
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    public void setPrimaryText(@Nullable String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing in one locked step means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PrimaryText = primaryText;
        java.lang.String SecondaryText = secondaryText;

        // Example: after only setPrimaryText, dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and the
        // primary label updates, while 0x1 & 0x6 is zero and the secondary label is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, PrimaryText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, SecondaryText);
        }
    }
}
