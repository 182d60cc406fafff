/*
 * Binds five values into a material card layout: an icon image, the icon's tint, a subtitle text,
 * the divider's visibility and the card's click listener. Each setter stores its value, ORs one
 * bit into mDirtyFlags, notifies observers of its BR id and requests a rebind. executeBindings
 * later takes and clears the bits under the object's lock and updates only the views whose bits
 * are set. Bit 0x20 marks a full refresh, and every mask in executeBindings includes it, so the
 * first pass after construction writes every view.
 */
package com.veltavik.components.bindings;

import com.veltavik.components.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class CardBindingImpl extends com.veltavik.components.bindings.CardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bitmask of values changed since the last pass, laid out as in the flag mapping at the end;
     * it is only read or written while holding this object's lock.
     */
    private long mDirtyFlags;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 bound views into an array indexed by slot: 0 is the card
        // root, 1 the icon, 2 the subtitle text and 3 the divider, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        // Starts with every bit set; invalidateAll below then narrows it to the single
        // full-refresh bit.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);

        setRootTag(root);
        // Schedules the first pass, which writes the still-null values to every view because the
        // full-refresh bit is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending specific bits are replaced by 0x20,
                // which every mask in executeBindings also matches.
                mDirtyFlags = 0x20L;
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
        // Routes a BR id to its setter: iconTint to setTintColor, title to setSubtitle, icon to
        // setIconRes, showDivider to setDividerVisible, onClickListener to setClickListener. Any
        // other id returns false; a value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
            if (BR.iconTint == variableId) {
                setTintColor((java.lang.Integer) variable);
            }
            else if (BR.title == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (BR.icon == variableId) {
                setIconRes((java.lang.Integer) variable);
            }
            else if (BR.showDivider == variableId) {
                setDividerVisible((java.lang.Boolean) variable);
            }
            else if (BR.onClickListener == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setIconRes(@Nullable java.lang.Integer iconRes) {
        this.iconRes = iconRes;
        // The bit is set under the same lock executeBindings takes, so a change made during a pass
        // is either read by it or left for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    public void setTintColor(@Nullable java.lang.Integer tintColor) {
        this.tintColor = tintColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconTint);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setDividerVisible(@Nullable java.lang.Boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the pending bits in one locked step; setters that run after this
            // point mark bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean dividerVisible = this.dividerVisible;
        java.lang.Integer tintColor = this.tintColor;
        java.lang.Integer iconRes = this.iconRes;
        boolean dividerVisibleJavaLangObjectBoolean = false;
        java.lang.String title = this.subtitle;

        // Each test pairs a value's own bit with 0x20; for example, setIconRes alone leaves 0x4,
        // and since 0x4 & 0x24 is nonzero while 0x4 & 0x21, 0x28, 0x30 and 0x22 are all zero, only
        // the icon image is reset.
        if ((dirtyFlags & 0x28L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset dividerVisible is passed
                // on as false.
                dividerVisibleJavaLangObjectBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dividerVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.icon, iconRes);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setTint(this.icon, tintColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Uses the same 0x28 mask as the unboxing step above, so the value passed here was
            // computed in this pass.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrInvisible(this.divider, dividerVisibleJavaLangObjectBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The listener goes on the card root view, not on the icon or the text.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The local named title holds the subtitle field, set through setSubtitle or BR.title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tintColor
        flag 1 (0x2L): title
        flag 2 (0x4L): iconRes
        flag 3 (0x8L): dividerVisible
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
