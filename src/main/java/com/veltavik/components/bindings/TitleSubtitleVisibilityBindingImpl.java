/*
 * Holds a title, a subtitle and a nullable showSubtitle flag, and applies them to two TextViews
 * inside a LinearLayout. Each setter stores its value, ORs its own bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then rewrites only
 * what changed: titleView's text, subtitleView's text, or subtitleView's visibility. Bit 0x8 is
 * the full refresh and is part of every mask, so invalidateAll rewrites all three.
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
 * Binds a title and a subtitle that can be hidden (row_search_header).
 */
public class TitleSubtitleVisibilityBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    // variables
    @Nullable
    private java.lang.String title;
    @Nullable
    private java.lang.String subtitle;
    @Nullable
    private java.lang.Boolean showSubtitle;

    public TitleSubtitleVisibilityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three bound views: index 0 is the LinearLayout, 1 the title and 2 the subtitle. The
        // subtitle view receives both a text and a visibility.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleVisibilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind applies all three values. Unset strings give null text,
        // and an unset showSubtitle counts as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which overwrites any pending bits; 0x8 is in
                // each view mask, so nothing is skipped.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not bind. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.showSubtitle == variableId) {
            setShowSubtitle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getSubtitle() {
        return subtitle;
    }
    public void setShowSubtitle(@Nullable java.lang.Boolean showSubtitle) {
        this.showSubtitle = showSubtitle;
        synchronized(this) {
            // Changes only the visibility step: with flags 0x4, 0x4 & 0xc is nonzero while 0x4 &
            // 0x9 and 0x4 & 0xa are zero, so neither text is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showSubtitle);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowSubtitle() {
        return showSubtitle;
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
            // Taking and clearing the flags under one lock lets a setter that races with this pass
            // set its bit again, so it is picked up on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String titleValue = title;
        java.lang.String subtitleValue = subtitle;
        java.lang.Boolean showSubtitleValue = showSubtitle;
        // Each mask is the variable's bit plus 0x8; for example, 0x9 means the title changed or a
        // full refresh is due.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null showSubtitle into false, so a missing flag is treated the
            // same as false. This step runs after the text step on the same view.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.subtitleView, safeUnbox(showSubtitleValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): showSubtitle
        flag 3 (0x8L): null
    flag mapping end*/
}
