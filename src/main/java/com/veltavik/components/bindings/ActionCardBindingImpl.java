/*
 * Concrete binding for the action card. The constructor collects six views from the inflated root
 * into fixed array slots and clears their tags. setVariable routes variable ids to typed setters.
 * Each setter stores its value, sets one dirty bit under the lock and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them, then updates only the views whose
 * bit or the invalidate-all bit 0x200 is set.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.components.BR;

public class ActionCardBindingImpl extends ActionCardBinding {

    /**
     * Both tables are null: this layout has no included layouts and no views registered by id
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * mapBindings fills an array with 6 slots, index 0 to 5, from the views tagged in the inflated
     * root.
     */
    public ActionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Array slots map as follows: 0 is the root card, 1 the icon, 2 the subtitle, 3 the title, 4
     * the button and 5 the divider. Each tag is cleared after mapping. invalidateAll at the end
     * schedules the first full bind.
     */
    private ActionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.button.setTag(null);
        this.icon.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x200 alone. Every mask in executeBindings includes 0x200,
     * so the next pass updates every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own dirty bits. The result is true when any bit is set.
     */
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
     * Returns false for an id this layout does not declare, so callers can detect a missing
     * variable. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.icon == variableId) {
            setIconColor((java.lang.Integer) variable);
        }
        else if (BR.iconClickListener == variableId) {
            setButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.showDivider == variableId) {
            setDividerVisible((java.lang.Boolean) variable);
        }
        else if (BR.payload == variableId) {
            setData((java.lang.Object) variable);
        }
        else if (BR.iconTint == variableId) {
            setTintColor((java.lang.Integer) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.accessoryIcon == variableId) {
            setIconResource((java.lang.Integer) variable);
        }
        else if (BR.onClickListener == variableId) {
            setCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, and the dirty bit is set inside it, so
     * executeBindings can claim the bit atomically. BR.icon arrives here and feeds the icon image.
     */
    public void setIconColor(@Nullable java.lang.Integer IconColor) {
        this.iconColor = IconColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    public void setButtonClickListener(@Nullable android.view.View.OnClickListener ButtonClickListener) {
        this.buttonClickListener = ButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconClickListener);
        super.requestRebind();
    }
    public void setDividerVisible(@Nullable java.lang.Boolean DividerVisible) {
        this.dividerVisible = DividerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }
    /**
     * Stores only. It sets no dirty bit and requests no rebind, and executeBindings never reads
     * data, so changing it does not refresh any view.
     */
    public void setData(@Nullable java.lang.Object data) {
        this.data = data;
    }
    public void setTintColor(@Nullable java.lang.Integer TintColor) {
        this.tintColor = TintColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.iconTint);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    public void setIconResource(@Nullable java.lang.Integer IconResource) {
        this.iconResource = IconResource;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.accessoryIcon);
        super.requestRebind();
    }
    public void setCardClickListener(@Nullable android.view.View.OnClickListener CardClickListener) {
        this.cardClickListener = CardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Always returns false: the layout binds no observable fields, matching the local field count
     * of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are read and zeroed under the lock. A setter that runs during this pass sets fresh
     * bits for the next pass. For example, setTitle sets 0x100: 0x100 & 0x300 is non-zero, so the
     * title text updates, while 0x100 & 0x220 is 0, so the subtitle is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconColor = this.iconColor;
        android.view.View.OnClickListener buttonClickListener = this.buttonClickListener;
        java.lang.Boolean dividerVisible = this.dividerVisible;
        boolean dividerVisibleUnboxed = false;
        java.lang.Integer tintColor = this.tintColor;
        java.lang.String subtitle = this.subtitle;
        int iconResourceUnboxed = 0;
        java.lang.Integer iconResource = this.iconResource;
        android.view.View.OnClickListener cardClickListener = this.cardClickListener;
        java.lang.String title = this.title;

        // safeUnbox turns a null Boolean into false, which hides the divider.
        if ((dirtyFlags & 0x204L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(dividerVisible)
                dividerVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dividerVisible);
        }
        // A null resource unboxes to 0, and that 0 is what setIconResource receives.
        if ((dirtyFlags & 0x240L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(iconResource)
                iconResourceUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(iconResource);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.button.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.button.setIconResource(iconResourceUnboxed);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.icon, iconColor);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setTint(this.icon, tintColor);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.divider, dividerVisibleUnboxed);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.mboundView0.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconColor
        flag 1 (0x2L): buttonClickListener
        flag 2 (0x4L): dividerVisible
        flag 4 (0x10L): tintColor
        flag 5 (0x20L): subtitle
        flag 6 (0x40L): iconResource
        flag 7 (0x80L): cardClickListener
        flag 8 (0x100L): title
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
