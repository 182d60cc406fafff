/*
 * Binds two strings and an image resource into a constraint layout row: one text into titleLabel,
 * another into subtitleLabel and an image into imageView. Each setter stores into a field of
 * CardLabelBinding, ORs one bit into mDirtyFlags and requests a rebind. executeBindings then
 * updates only the views whose bits, or the 0x8 full-refresh bit, are set. The view with id
 * R.id.image has no bound value and reaches the base class only through sViewsWithIds.
 */
package com.veltavik.components.bindings;

import com.veltavik.components.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.components.R;

public class ItemBindingImpl extends com.veltavik.components.bindings.CardLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lets mapBindings find the view with id R.id.image and place it in slot 4, which the
        // constructor passes to the base class as a MaterialCardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root constraint layout and 1 the image view kept here, while 2, 3
        // and 4 are passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.titleLabel.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.subtitleLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; each mask in executeBindings includes 0x8, so every view is
                // written on the next pass.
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
        // BR.title goes to setSubtitle, which stores title; BR.icon goes to setIconRes, which
        // stores position; BR.description goes to setTitle, which stores subtitle. Other ids
        // return false.
        boolean variableSet = true;
            if (BR.title == variableId) {
                setSubtitle((java.lang.String) variable);
            }
            else if (BR.icon == variableId) {
                setIconRes((java.lang.Integer) variable);
            }
            else if (BR.description == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores into the subtitle field and marks bit 0x4, which executeBindings applies to
     * titleLabel; observers are notified under BR.description.
     */
    public void setTitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    public void setIconRes(@Nullable java.lang.Integer iconRes) {
        // The resource id is kept in the inherited position field and later passed to
        // BindingAdapters.setImageResId.
        this.position = iconRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String title) {
        // Stores into the title field and marks bit 0x1, which executeBindings applies to
        // subtitleLabel; observers are notified under BR.title.
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String title = this.title;
        java.lang.Integer iconRes = this.position;
        java.lang.String subtitle = this.subtitle;

        // For example, setTitle alone leaves 0x4: 0x4 & 0xc is nonzero while 0x4 & 0xa and 0x4 &
        // 0x9 are zero, so only titleLabel is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.imageView, iconRes);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The title field, set through setSubtitle or BR.title, is shown in subtitleLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): iconRes
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
