/*
 * Binds a card row with an icon, icon tint, title, button text, divider visibility and click
 * listener. Each variable has one dirty bit, 0x1 through 0x20, and 0x40 requests a full refresh.
 * Setters store their value, mark their bit under the instance lock, notify observers and request
 * a rebind. executeBindings takes and clears all bits at once and applies only the changed values,
 * passing icon, tint and divider visibility to the project's BindingAdapters. The single click
 * listener is set on both the card and its button.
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
 * Binds a card with an icon, a title, a button and a divider (row_search_overview_choose_location).
 */
public class CardContentBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final com.google.android.material.button.MaterialButton button;
    @NonNull
    private final android.view.View divider;
    // variables
    @Nullable
    private java.lang.Integer icon;
    @Nullable
    private java.lang.Integer iconTint;
    @Nullable
    private java.lang.String title;
    @Nullable
    private java.lang.String buttonText;
    @Nullable
    private java.lang.Boolean showDivider;
    @Nullable
    private android.view.View.OnClickListener onClickListener;

    public CardContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 5 bound views: card, icon, title, button and divider, in the
        // order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.button = (com.google.android.material.button.MaterialButton) bindings[3];
        this.button.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x40, which every mask in executeBindings includes, so all six variables are
     * reapplied on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * Six ids map to six setters. Any other id returns false, and a value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.icon == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (BR.iconTint == variableId) {
            setIconTint((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (BR.showDivider == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The icon is held as a nullable Integer and passed to BindingAdapters.setImageResId as is;
     * bit 0x1.
     */
    public void setIcon(@Nullable java.lang.Integer icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getIcon() {
        return icon;
    }
    /**
     * Bit 0x2; the tint is applied to the same ImageView as the icon, but on its own mask.
     */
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
    /**
     * Bit 0x4 updates the title TextView only.
     */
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
    /**
     * Bit 0x8 sets the text of the MaterialButton, not of the title view.
     */
    public void setButtonText(@Nullable java.lang.String buttonText) {
        this.buttonText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getButtonText() {
        return buttonText;
    }
    /**
     * Stored as a nullable Boolean; bit 0x10.
     */
    public void setShowDivider(@Nullable java.lang.Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowDivider() {
        return showDivider;
    }
    /**
     * Bit 0x20. One listener serves both the card and the button, so a tap on either one reaches
     * the same handler.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Local field count 0: nothing is observed, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears all bits in one locked step; a setter that runs afterwards sets its bit
     * again and is handled by the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconValue = icon;
        java.lang.Integer iconTintValue = iconTint;
        java.lang.String titleValue = title;
        java.lang.String buttonTextValue = buttonText;
        java.lang.Boolean showDividerValue = showDivider;
        android.view.View.OnClickListener onClickListenerValue = onClickListener;
        // Mask 0x41 is icon or refresh. After setTitle alone the flags are 0x4, and 0x4 & 0x41 is
        // 0, so the icon is not touched.
        if ((dirtyFlags & 0x41L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.iconView, iconValue);
        }
        // Mask 0x42 is tint or refresh, so the tint can be updated without reloading the icon.
        if ((dirtyFlags & 0x42L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setTint(this.iconView, iconTintValue);
        }
        // Mask 0x44; this is the branch that setTitle alone (flags 0x4) reaches.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonTextValue);
        }
        // safeUnbox turns a null showDivider into false before it reaches setVisibleOrGone, so an
        // unset flag is the same as false.
        if ((dirtyFlags & 0x50L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.divider, safeUnbox(showDividerValue));
        }
        // Mask 0x60 is listener or refresh; a null listener is passed on as well.
        if ((dirtyFlags & 0x60L) != 0) {
            this.card.setOnClickListener(onClickListenerValue);
        }
        // Same mask and value as the card, so the card and the button always change listeners
        // together.
        if ((dirtyFlags & 0x60L) != 0) {
            this.button.setOnClickListener(onClickListenerValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): iconTint
        flag 2 (0x4L): title
        flag 3 (0x8L): buttonText
        flag 4 (0x10L): showDivider
        flag 5 (0x20L): onClickListener
        flag 6 (0x40L): null
    flag mapping end*/
}
