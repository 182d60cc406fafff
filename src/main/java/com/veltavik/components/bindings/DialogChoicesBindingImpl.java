/*
 * Keeps the dialog's views in step with the fifteen variables declared in CircuitDialogBinding.
 * Each setter stores its value, sets its own bit in mDirtyFlags, notifies property observers and
 * asks for a rebind. executeBindings later takes and clears all bits in one locked step. It then
 * updates only the views whose variable bit, or the shared invalidate-all bit 0x8000, is set. The
 * constructor finds ten views through mapBindings and the static id table, then calls
 * invalidateAll so the first pass writes every view.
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
 * Binds the CircuitDialog: header icon, title, image, description, input field, choices and up to three buttons.
 */
public class DialogChoicesBindingImpl extends CircuitDialogBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, slots 5 to 9. Slots 0 to 4 hold the
        // root and the four expression-bound views, which mapBindings finds by tag. A slot number
        // here must match the cast in the private constructor: for example, R.id.cancel_button
        // goes to slot 8, and bindings[8] becomes cancelButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_field, 5);
        sViewsWithIds.put(R.id.choices, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
        sViewsWithIds.put(R.id.cancel_button, 8);
        sViewsWithIds.put(R.id.close_button, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView headerIcon;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ImageView image;
    @NonNull
    private final android.widget.TextView descriptionView;
    // variables

    public DialogChoicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size, five tagged views plus five id-only views. mapBindings walks
        // the inflated tree once and fills that array before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogChoicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked. The five casts follow the
        // superclass parameter order: cancel, choices, close, confirm, input.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, leaving the view's tag free for
        // other use. The same step is repeated for each tagged view below.
        this.mboundView0.setTag(null);
        this.headerIcon = (android.widget.ImageView) bindings[1];
        this.headerIcon.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.image = (android.widget.ImageView) bindings[3];
        this.image.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[4];
        this.descriptionView.setTag(null);
        // Attaches this binding to the root view, so the root can be mapped back to its binding
        // later.
        setRootTag(root);
        // Schedules the first full pass. invalidateAll replaces the starting all-ones flag value
        // with the single 0x8000 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is flag 15, and every mask in executeBindings includes it, so the next
                // pass rewrites all fifteen targets. Plain assignment is enough because this bit
                // already covers every branch.
                mDirtyFlags = 0x8000L;
        }
        // requestRebind schedules executeBindings for later instead of running it here, so several
        // setter calls in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still waits for its value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An unknown id returns false so the caller can tell the variable
        // does not belong to this layout. A value of the wrong type fails at its cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.showIcon == variableId) {
            setShowIcon((java.lang.Boolean) variable);
        }
        else if (BR.leadingIcon == variableId) {
            setLeadingIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.isDismissible == variableId) {
            setIsDismissible((java.lang.Boolean) variable);
        }
        else if (BR.trailingIcon == variableId) {
            setTrailingIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.showConfirm == variableId) {
            setShowConfirm((java.lang.Boolean) variable);
        }
        else if (BR.showCancel == variableId) {
            setShowCancel((java.lang.Boolean) variable);
        }
        else if (BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (BR.isDestructive == variableId) {
            setIsDestructive((java.lang.Boolean) variable);
        }
        else if (BR.confirmText == variableId) {
            setConfirmText((java.lang.String) variable);
        }
        else if (BR.showSecondaryButton == variableId) {
            setShowSecondaryButton((java.lang.Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (BR.cancelText == variableId) {
            setCancelText((java.lang.String) variable);
        }
        else if (BR.isExpanded == variableId) {
            setIsExpanded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        // Writes the field first, then sets bit 0x1 under the same lock executeBindings uses to
        // read and clear the flags. Without the lock, a bit set between that read and that clear
        // could be lost, and the view would keep its old value.
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change at once, while the view update waits for
        // the scheduled pass.
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setShowIcon(@Nullable java.lang.Boolean showIcon) {
        this.showIcon = showIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showIcon);
        super.requestRebind();
    }
    @Override
    public void setLeadingIcon(@Nullable android.graphics.drawable.Drawable leadingIcon) {
        this.leadingIcon = leadingIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.leadingIcon);
        super.requestRebind();
    }
    @Override
    public void setIsDismissible(@Nullable java.lang.Boolean isDismissible) {
        this.isDismissible = isDismissible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isDismissible);
        super.requestRebind();
    }
    @Override
    public void setTrailingIcon(@Nullable android.graphics.drawable.Drawable trailingIcon) {
        this.trailingIcon = trailingIcon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.trailingIcon);
        super.requestRebind();
    }
    @Override
    public void setShowConfirm(@Nullable java.lang.Boolean showConfirm) {
        this.showConfirm = showConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showConfirm);
        super.requestRebind();
    }
    @Override
    public void setShowCancel(@Nullable java.lang.Boolean showCancel) {
        this.showCancel = showCancel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showCancel);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setIsDestructive(@Nullable java.lang.Boolean isDestructive) {
        this.isDestructive = isDestructive;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.isDestructive);
        super.requestRebind();
    }
    @Override
    public void setConfirmText(@Nullable java.lang.String confirmText) {
        this.confirmText = confirmText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.confirmText);
        super.requestRebind();
    }
    @Override
    public void setShowSecondaryButton(@Nullable java.lang.Boolean showSecondaryButton) {
        this.showSecondaryButton = showSecondaryButton;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.showSecondaryButton);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setCancelText(@Nullable java.lang.String cancelText) {
        this.cancelText = cancelText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.cancelText);
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(@Nullable java.lang.Boolean isExpanded) {
        this.isExpanded = isExpanded;
        synchronized(this) {
            // 0x4000 is the highest variable bit. The bit above it, 0x8000, is kept for
            // invalidateAll.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setter that runs during the view
            // updates below sets a fresh bit and schedules another pass, rather than having its
            // bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field once, so a whole pass uses one set of values even if a setter runs
        // meanwhile.
        java.lang.String subtitleValue = subtitle;
        java.lang.String titleValue = title;
        java.lang.Boolean showIconValue = showIcon;
        android.graphics.drawable.Drawable leadingIconValue = leadingIcon;
        java.lang.Boolean isDismissibleValue = isDismissible;
        android.graphics.drawable.Drawable trailingIconValue = trailingIcon;
        java.lang.Boolean showConfirmValue = showConfirm;
        java.lang.Boolean showCancelValue = showCancel;
        java.lang.String messageValue = message;
        java.lang.Boolean isDestructiveValue = isDestructive;
        java.lang.String confirmTextValue = confirmText;
        java.lang.Boolean showSecondaryButtonValue = showSecondaryButton;
        java.lang.Boolean isLoadingValue = isLoading;
        java.lang.String cancelTextValue = cancelText;
        java.lang.Boolean isExpandedValue = isExpanded;
        // Each branch tests one variable bit together with 0x8000. For example, after only
        // setTitle, dirtyFlags is 0x2: masked with 0x8001 it gives 0 and is skipped, and masked
        // with 0x8002 it gives 0x2 and runs.
        if ((dirtyFlags & 0x8001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitleValue);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, titleValue);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag passes false to the
            // adapter.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.descriptionView, safeUnbox(showIconValue));
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            // A null drawable leaves the ImageView with no image.
            this.image.setImageDrawable(leadingIconValue);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.image, safeUnbox(isDismissibleValue));
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            this.headerIcon.setImageDrawable(trailingIconValue);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.headerIcon, safeUnbox(showConfirmValue));
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.inputField, safeUnbox(showCancelValue));
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, messageValue);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.confirmButton, safeUnbox(isDestructiveValue));
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, confirmTextValue);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.cancelButton, safeUnbox(showSecondaryButtonValue));
        }
        // 0x9000 is bit 12 (0x1000) plus 0x8000. A null value unboxes to false and so disables the
        // button.
        if ((dirtyFlags & 0x9000L) != 0) {
            this.cancelButton.setEnabled(safeUnbox(isLoadingValue));
        }
        // 0xa000 is bit 13 (0x2000) plus 0x8000.
        if ((dirtyFlags & 0xa000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, cancelTextValue);
        }
        // 0xc000 is bit 14 (0x4000) plus 0x8000. This is the last variable branch.
        if ((dirtyFlags & 0xc000L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.closeButton, safeUnbox(isExpandedValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): title
        flag 2 (0x4L): showIcon
        flag 3 (0x8L): leadingIcon
        flag 4 (0x10L): isDismissible
        flag 5 (0x20L): trailingIcon
        flag 6 (0x40L): showConfirm
        flag 7 (0x80L): showCancel
        flag 8 (0x100L): message
        flag 9 (0x200L): isDestructive
        flag 10 (0x400L): confirmText
        flag 11 (0x800L): showSecondaryButton
        flag 12 (0x1000L): isLoading
        flag 13 (0x2000L): cancelText
        flag 14 (0x4000L): isExpanded
        flag 15 (0x8000L): null
    flag mapping end*/
}
