/*
 * Binds six nullable values onto two buttons and a label held in a linear layout. Each setter
 * stores its value, sets one bit in mDirtyFlags, notifies observers of its property id and
 * requests a rebind. executeBindings later takes and clears the bits under the object's lock and
 * runs only the view updates whose masks those bits hit. Bit 0x40, set by invalidateAll, is part
 * of every mask, so a full invalidate reapplies all values. Two int fields keep the values applied
 * last, so the text adapter receives both the old and the new value.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.BR;

public class ButtonsBindingImpl extends ButtonsBinding {

    /**
     * Both tables are null because the layout has no included bindings and no views looked up by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView label;
    // values last applied, handed to the adapter as the previous value
    private int textColorR;
    /**
     * The label's previous value for setSafeText, kept apart from the one the two buttons share.
     */
    private int textColorRJavaLangObjectNull0;

    /**
     * mapBindings collects four views from the root into an array, and the private constructor
     * unpacks that array by index.
     */
    public ButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the layout, 1 the label, 2 the secondary button and 3 the primary button. A
     * different view type at any index throws ClassCastException at its cast.
     */
    private ButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Clears the tag on each located view; setRootTag then ties the root to this binding.
        this.primaryButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies every value, including nulls that
        // unbox to false or 0.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits with 0x40 instead of OR-ing them in. That is enough because
     * every mask in executeBindings contains 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, between a setter or invalidateAll and the
     * next executeBindings. There are no child bindings to consult.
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
     * Routes an id to its setter: highlighted goes to setEnabled, buttonText to
     * setBackgroundColor, showText to setOutlined, buttonIcon to setIconResource, description to
     * setTextColor and tapListener to setClickListener. Any other id returns false. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.highlighted == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.buttonText == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (BR.showText == variableId) {
            setOutlined((java.lang.Boolean) variable);
        }
        else if (BR.buttonIcon == variableId) {
            setIconResource((java.lang.Integer) variable);
        }
        else if (BR.description == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (BR.tapListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All six setters keep the same order: store the field, set the bit under the lock, notify
     * observers, then request a rebind. The bits are enabled 0x1, backgroundColor 0x2, outlined
     * 0x4, iconResource 0x8, textColor 0x10 and clickListener 0x20. Views change only when
     * executeBindings runs.
     */
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.backgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    public void setOutlined(@Nullable java.lang.Boolean Outlined) {
        this.outlined = Outlined;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showText);
        super.requestRebind();
    }
    public void setIconResource(@Nullable java.lang.Integer IconResource) {
        this.iconResource = IconResource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.buttonIcon);
        super.requestRebind();
    }
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        this.textColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tapListener);
        super.requestRebind();
    }

    /**
     * The bits are read and cleared together under the lock. A setter that runs during this pass
     * therefore sets a fresh bit and schedules another pass, and its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same value.
        java.lang.Boolean enabled = this.enabled;
        java.lang.Integer backgroundColor = this.backgroundColor;
        java.lang.Boolean outlined = this.outlined;
        java.lang.Integer iconResource = this.iconResource;
        java.lang.Integer textColor = this.textColor;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // These are the defaults when a block is skipped. The apply blocks below test the same
        // masks, so a skipped default is never pushed to a view.
        int androidxDatabindingViewDataBindingSafeUnboxBackgroundColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxIconResource = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxOutlined = false;
        boolean JavaLangBooleanFalseEnabled = false;

        // Mask 0x41 means enabled changed or a full invalidate. safeUnbox turns null into false,
        // so a null enabled gives false here and true for the negated value.
        if ((dirtyFlags & 0x41L) != 0) {


                // read enabled ? unbox(enabled) : false
                androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);


            // read !(enabled ? unbox(enabled) : false)
            JavaLangBooleanFalseEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
        // A null backgroundColor becomes 0.
        if ((dirtyFlags & 0x42L) != 0) {



                // read backgroundColor ? unbox(backgroundColor) : 0
                androidxDatabindingViewDataBindingSafeUnboxBackgroundColor = androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor);
        }
        if ((dirtyFlags & 0x44L) != 0) {


                // read outlined ? unbox(outlined) : false
                androidxDatabindingViewDataBindingSafeUnboxOutlined = androidx.databinding.ViewDataBinding.safeUnbox(outlined);
        }
        if ((dirtyFlags & 0x48L) != 0) {


                // read iconResource ? unbox(iconResource) : 0
                androidxDatabindingViewDataBindingSafeUnboxIconResource = androidx.databinding.ViewDataBinding.safeUnbox(iconResource);
        }
        if ((dirtyFlags & 0x50L) != 0) {


                // read textColor ? unbox(textColor) : 0
                androidxDatabindingViewDataBindingSafeUnboxTextColor = androidx.databinding.ViewDataBinding.safeUnbox(textColor);
        }
        // The primary button gets the unboxed flag and the secondary button its negation, so
        // exactly one of the two receives true.
        if ((dirtyFlags & 0x41L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.primaryButton, androidxDatabindingViewDataBindingSafeUnboxEnabled);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.secondaryButton, JavaLangBooleanFalseEnabled);
        }
        // Both buttons get the same icon resource; a null iconResource arrives as 0.
        if ((dirtyFlags & 0x48L) != 0) {

            this.primaryButton.setIconResource(androidxDatabindingViewDataBindingSafeUnboxIconResource);
            this.secondaryButton.setIconResource(androidxDatabindingViewDataBindingSafeUnboxIconResource);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // textColorR still holds the previous pass's value here. Example: a first pass applies
            // 0; after setBackgroundColor(5) this call gets old 0 and new 5.
            com.veltavik.kit.ui.binding.BindingAdapters.setSafeText(this.primaryButton, textColorR, androidxDatabindingViewDataBindingSafeUnboxBackgroundColor);
            com.veltavik.kit.ui.binding.BindingAdapters.setSafeText(this.secondaryButton, textColorR, androidxDatabindingViewDataBindingSafeUnboxBackgroundColor);
        }
        // Mask 0x60 means the listener bit or a full invalidate. Both buttons share the one
        // listener.
        if ((dirtyFlags & 0x60L) != 0) {

            this.primaryButton.setOnClickListener(clickListener);
            this.secondaryButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Uses the same old and new pattern as the buttons, but with its own field and with
            // textColor as the new value.
            com.veltavik.kit.ui.binding.BindingAdapters.setSafeText(this.label, textColorRJavaLangObjectNull0, androidxDatabindingViewDataBindingSafeUnboxTextColor);
        }
        // The label's visibility comes from outlined; null counts as false.
        if ((dirtyFlags & 0x44L) != 0) {

            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.label, androidxDatabindingViewDataBindingSafeUnboxOutlined);
        }
        // Updated only after both setSafeText calls have read it. Moving this earlier would hand
        // the adapter the new value as the old one too.
        if ((dirtyFlags & 0x42L) != 0) {

            textColorR = androidxDatabindingViewDataBindingSafeUnboxBackgroundColor;
        }
        if ((dirtyFlags & 0x50L) != 0) {

            textColorRJavaLangObjectNull0 = androidxDatabindingViewDataBindingSafeUnboxTextColor;
        }
    }

    /**
     * No observable fields are tracked (local field count 0), so there is no field change to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): backgroundColor
        flag 2 (0x4L): outlined
        flag 3 (0x8L): iconResource
        flag 4 (0x10L): textColor
        flag 5 (0x20L): clickListener
        flag 6 (0x40L)  : null
    flag mapping end*/
}
