/*
 * Binds seven nullable variables (an avatar Uri, three strings, two Booleans and a click listener)
 * onto the views held by AccountHeaderBinding. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits, then
 * rewrites only the views whose mask overlaps them. Bit 0x80 is set by invalidateAll and is part
 * of every mask, so a full invalidation rewrites all views. The two guidelines are located by id
 * through sViewsWithIds, and the other six views are found by tag.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.veltavik.components.BR;

public class ItemCardBinding extends AccountHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two guideline ids to slots 6 and 7, so mapBindings stores them although
        // executeBindings never writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltavik.components.R.id.startGuideline, 6);
        sViewsWithIds.put(com.veltavik.components.R.id.endGuideline, 7);
    }
    /**
     * Bits 0x1 to 0x40 each mark one variable, in setter order: avatarUri, name, current,
     * expanded, clickListener, subtitle, email. 0x80 marks a full invalidation. The initial -1
     * keeps the binding pending before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array: slots 0 to 5 hold the tagged views, and slots 6
        // and 7 hold the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the parameter order of AccountHeaderBinding's constructor, which
        // differs from slot order: 7, 0, 5, 1, 3, 4, 2, 6. Swapping two casts of the same type
        // still compiles but hands the wrong view to that parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // The binding tags only served to locate these views in mapBindings, so they are cleared
        // here.
        this.root.setTag(null);
        this.actionButton.setTag(null);
        this.avatar.setTag(null);
        this.nameView.setTag(null);
        this.emailView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags: 0x80 alone overlaps every mask in
                // executeBindings, so the next pass rewrites all views.
                mDirtyFlags = 0x80L;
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
        // Each branch casts the untyped value to the setter's type, so a value of the wrong type
        // throws ClassCastException. An unknown id leaves everything unchanged and returns false.
        if (BR.avatarUri == variableId) {
            setAvatarUri((android.net.Uri) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.current == variableId) {
            setCurrent((java.lang.Boolean) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.email == variableId) {
            setEmail((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarUri(@Nullable android.net.Uri AvatarUri) {
        // The field is written before the flag is set, so a pass triggered by this call reads the
        // new value; every setter below keeps the same order.
        this.avatarUri = AvatarUri;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this property. requestRebind then schedules
        // executeBindings instead of updating the views at once.
        notifyPropertyChanged(BR.avatarUri);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setCurrent(@Nullable java.lang.Boolean Current) {
        this.current = Current;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.current);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.email = Email;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared in one locked step. A setter called during the pass therefore
        // sets a fresh bit and requests its own rebind, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once, after the flags are cleared. A change made after this point sets a
        // new bit and is applied in the next pass.
        android.net.Uri avatarUri = this.avatarUri;
        java.lang.String name = this.name;
        java.lang.Boolean expanded = this.expanded;
        java.lang.Boolean current = this.current;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String subtitle = this.subtitle;
        java.lang.String email = this.email;

        // These defaults are recomputed only when their variable's bit or 0x80 is set. When they
        // are not recomputed, they are not read either, because the blocks that read them are
        // guarded by the same masks.
        boolean safeUnboxCurrent = false;
        boolean safeUnboxExpanded = false;
        boolean safeUnboxNotExpanded = false;

        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null current is treated as false.
            safeUnboxCurrent = androidx.databinding.ViewDataBinding.safeUnbox(current);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            safeUnboxExpanded = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
            // Example: a null expanded unboxes to false, which gives safeUnboxExpanded false and
            // safeUnboxNotExpanded true. The action button and the email view therefore always
            // receive opposite values.
            safeUnboxNotExpanded = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!safeUnboxExpanded));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        // Bit 0x20 (subtitle) or 0x80 rewrites both views below from the subtitle value.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, subtitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.actionButton, safeUnboxExpanded);
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.emailView, safeUnboxNotExpanded);
        }
        // Example: calling setAvatarUri and then setEmail before a pass leaves flags at 0x41. That
        // overlaps only 0x81 and 0xc0, so the avatar and nameView are rebound and nothing else
        // changes.
        if ((dirtyFlags & 0x81L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.bindImageUri(this.avatar, null, avatarUri, null, java.lang.Boolean.TRUE, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, email);
        }
        // Example: after setName alone the flags are 0x2; 0x2 & 0x82 is nonzero while every other
        // mask gives 0, so only the text of subtitleView changes.
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, name);
        }
        // This block shares mask 0x84 with the unboxing above, so safeUnboxCurrent has always been
        // computed before it is read here.
        if ((dirtyFlags & 0x84L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.subtitleView, safeUnboxCurrent);
        }
    }
}
