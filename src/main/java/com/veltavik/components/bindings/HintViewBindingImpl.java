/*
 * Binds two variables, text and corner, onto the single HintView at the root of its layout. Each
 * setter stores its value, sets its bit in mDirtyFlags under the object lock, notifies observers
 * and asks for a rebind. executeBindings then takes and clears the bits, pushes the changed values
 * into the view and skips any that are null. invalidateAll sets bit 0x4, which both branches
 * include, so a full pass writes both values.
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
 * Binds the hint text and the style that places its arrow (row_hint).
 */
public class HintViewBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views; the single slot is the root HintView, found by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.veltavik.components.HintView hintView;
    // variables
    @Nullable
    private java.lang.String text;
    @Nullable
    private com.veltavik.components.HintView.HintViewStyle corner;

    public HintViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HintViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.hintView = (com.veltavik.components.HintView) bindings[0];
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag above both variables, and both masks in executeBindings include
                // it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.corner == variableId) {
            setCorner((com.veltavik.components.HintView.HintViewStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        // The lock is shared with executeBindings, so a bit set while a pass reads and clears the
        // flags is kept.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getText() {
        return text;
    }
    public void setCorner(@Nullable com.veltavik.components.HintView.HintViewStyle corner) {
        this.corner = corner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.corner);
        super.requestRebind();
    }
    @Nullable
    public com.veltavik.components.HintView.HintViewStyle getCorner() {
        return corner;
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
            mDirtyFlags = 0;
        }
        java.lang.String textValue = text;
        com.veltavik.components.HintView.HintViewStyle cornerValue = corner;
        // 0x5 is the text bit 0x1 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null text is skipped, so setting text to null leaves the earlier text on screen.
            if (textValue != null) {
                this.hintView.setText(textValue);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (cornerValue != null) {
                // The arrow position comes from the style's getCorner(). A null corner leaves the
                // arrow where it was.
                this.hintView.setArrowPosition(cornerValue.getCorner());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): corner
        flag 2 (0x4L): null
    flag mapping end*/
}
