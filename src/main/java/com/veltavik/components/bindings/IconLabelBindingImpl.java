/*
 * Keeps an icon resource id, a tint and a title, and writes them into an ImageView and a TextView.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks the base class for a rebind.
 * executeBindings later takes and clears the bits and reapplies only the views whose bits are set.
 * invalidateAll sets a fourth bit, 0x8, that every check includes, so a full pass reapplies all
 * three values.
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
 * Binds a centred icon with its tint and one line of text (row_centered_icon_1_line).
 */
public class IconLabelBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    // variables
    @Nullable
    private java.lang.Integer icon;
    @Nullable
    private java.lang.Integer iconTint;
    @Nullable
    private java.lang.String title;

    public IconLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three bound views into an array whose slots the private
        // constructor casts by position: 0 is the root LinearLayout, 1 the ImageView and 2 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll makes the first pass write all three views even if no setter
        // is ever called. It also replaces the all-ones start value of mDirtyFlags with the single
        // 0x8 bit.
        invalidateAll();
    }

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
            // A set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id this layout does not declare returns false and changes nothing, so the caller can
        // tell the variable was not applied. A value of the wrong type fails its cast with
        // ClassCastException.
        if (BR.icon == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (BR.iconTint == variableId) {
            setIconTint((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable java.lang.Integer icon) {
        this.icon = icon;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first; requestRebind then schedules the pass that
        // copies the value into the view.
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getIcon() {
        return icon;
    }
    public void setIconTint(@Nullable java.lang.Integer iconTint) {
        this.iconTint = iconTint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconTint);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getIconTint() {
        return iconTint;
    }
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed in one locked step. A setter that runs after this
            // sets its bit again and requests another pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer iconValue = icon;
        java.lang.Integer iconTintValue = iconTint;
        java.lang.String titleValue = title;
        // 0x9 is the icon bit 0x1 plus the invalidate bit 0x8. After only setTitle, dirtyFlags is
        // 0x4: 0x4 & 0x9 and 0x4 & 0xa are 0, and 0x4 & 0xc is 4, so only the title text is
        // rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.iconView, iconValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setTint(this.iconView, iconTintValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): iconTint
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
