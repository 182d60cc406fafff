/*
 * Binds a card layout holding a button, a TextClock, an image and two text views to thirteen
 * variables accepted by setVariable. Each setter stores its value, ORs one bit into mDirtyFlags
 * under the object lock, notifies observers under its BR id and requests a rebind. executeBindings
 * then snapshots and clears that mask and updates only the views whose bit is set. invalidateAll
 * sets 0x2000, a bit that every mask in executeBindings includes, so a full bind touches every
 * view once.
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
import com.google.android.material.card.MaterialCardView;

public class CardWithButtonBinding extends ClockCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

        static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // The flow helper has no binding tag, so it is located by id and placed in slot 6 of
            // the bindings array.
            sViewsWithIds.put(R.id.flow, 6);
        }
    
    @NonNull
    private final MaterialCardView cardView;

    public CardWithButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array: slot 0 is the root card, slots 1 to 5 are the
        // tagged views, and slot 6 is the flow helper from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardWithButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextClock) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared so the tag used to locate the view during mapping does not stay on
        // it; setRootTag then links the root view to this binding.
        this.button.setTag(null);
        this.clock.setTag(null);
        this.image.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind once every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, which drops any single bits; this is
                // harmless because 0x2000 alone already selects every update.
                mDirtyFlags = 0x2000l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; any nonzero bit means executeBindings still
        // has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is cast to the type its setter expects, so a value of the wrong type throws
        // ClassCastException. A null value casts without error, and an unknown id returns false
        // without touching any state.
        boolean variableSet = true;
        if (BR.iconRippleColor == variableId) {
            setRippleColor((Integer) variable);
        }
        else if (BR.iconTint == variableId) {
            setTitleColor((Integer) variable);
        }
        else if (BR.accessoryIcon == variableId) {
            setIconRes((Integer) variable);
        }
        else if (BR.onClickListener == variableId) {
            setRootClickListener((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitleText((String) variable);
        }
        else if (BR.icon == variableId) {
            setTextColorRes((Integer) variable);
        }
        else if (BR.iconClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.showClock == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else if (BR.payload == variableId) {
            setExtra(variable);
        }
        else if (BR.titleTextColor == variableId) {
            setSubtitleRes((Integer) variable);
        }
        else if (BR.subtitle == variableId) {
            setDescription((String) variable);
        }
        else if (BR.iconClickable == variableId) {
            setFocusable((Boolean) variable);
        }
        else if (BR.showSubtitle == variableId) {
            setSelectedFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores textColor under bit 0x1; executeBindings unboxes it, so null becomes 0, and applies
     * it as the button's ripple color.
     */
    public void setRippleColor(@Nullable Integer RippleColor) {
        this.textColor = RippleColor;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.iconRippleColor);
        super.requestRebind();
    }
    /**
     * Stores tintColor under bit 0x2; it is passed boxed to BindingAdapters.setTint on the image.
     */
    public void setTitleColor(@Nullable Integer TitleColor) {
        this.tintColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.iconTint);
        super.requestRebind();
    }
    /**
     * Stores iconResource under bit 0x4; it is unboxed (null becomes 0) and set as the button's
     * icon resource.
     */
    public void setIconRes(@Nullable Integer IconRes) {
        this.iconResource = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.accessoryIcon);
        super.requestRebind();
    }
    /**
     * Stores clickListener under bit 0x8; it is set as the card view's click listener.
     */
    public void setRootClickListener(@Nullable View.OnClickListener RootClickListener) {
        this.clickListener = RootClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    /**
     * Stores title under bit 0x10; it becomes the text of titleText.
     */
    public void setTitleText(@Nullable String TitleText) {
        this.title = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * Stores iconColor under bit 0x20; it is passed boxed to BindingAdapters.setImageResId on the
     * image.
     */
    public void setTextColorRes(@Nullable Integer TextColorRes) {
        this.iconColor = TextColorRes;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    /**
     * Stores longClickListener under bit 0x80; it is applied to the button together with the
     * enabled value, so it is reapplied when either one changes.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.longClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80l;
        }
        notifyPropertyChanged(BR.iconClickListener);
        super.requestRebind();
    }
    /**
     * Stores selected under bit 0x100; it is unboxed (null becomes false) and controls the clock's
     * visibility.
     */
    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        this.selected = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x100l;
        }
        notifyPropertyChanged(BR.showClock);
        super.requestRebind();
    }
    /**
     * Stores visible under bit 0x1000; it is unboxed (null becomes false) and controls
     * subtitleText's visibility.
     */
    public void setSelectedFlag(@Nullable Boolean SelectedFlag) {
        this.visible = SelectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1000l;
        }
        notifyPropertyChanged(BR.showSubtitle);
        super.requestRebind();
    }
    /**
     * Stores data only: it sets no dirty bit, sends no notification and requests no rebind, so
     * changing the payload alone never updates any view.
     */
    public void setExtra(@Nullable Object Extra) {
        this.data = Extra;
    }
    /**
     * Stores badgeColor under bit 0x40; it is unboxed (null becomes 0) and used directly as
     * subtitleText's text color.
     */
    public void setSubtitleRes(@Nullable Integer SubtitleRes) {
        this.badgeColor = SubtitleRes;
        synchronized(this) {
            mDirtyFlags |= 0x40l;
        }
        notifyPropertyChanged(BR.titleTextColor);
        super.requestRebind();
    }
    /**
     * Stores subtitle under bit 0x400; it becomes the text of subtitleText.
     */
    public void setDescription(@Nullable String Description) {
        this.subtitle = Description;
        synchronized(this) {
            mDirtyFlags |= 0x400l;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    /**
     * Stores enabled under bit 0x800; it sets the button's focusability and also the clickable
     * argument of the button's click handler.
     */
    public void setFocusable(@Nullable Boolean Focusable) {
        this.enabled = Focusable;
        synchronized(this) {
            mDirtyFlags |= 0x800l;
        }
        notifyPropertyChanged(BR.iconClickable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so returning false means
        // a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the mask under the lock means a setter that runs during this
        // pass sets a fresh bit and gets its own rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view update in this pass sees one
        // consistent set of values.
        java.lang.Integer textColor = this.textColor;
        java.lang.Integer tintColor = this.tintColor;
        java.lang.Integer iconRes = this.iconResource;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title;
        java.lang.Integer iconColor = this.iconColor;
        java.lang.Integer badgeColor = this.badgeColor;
        android.view.View.OnClickListener longClickListener = this.longClickListener;
        java.lang.Boolean selected = this.selected;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean enabled = this.enabled;
        java.lang.Boolean visible = this.visible;

        // Each mask pairs one value bit with 0x2000. For example, after only setTitleText the mask
        // is 0x10, so flag5 (0x2010) is the only nonzero mask and only titleText is updated.
        long flag0 = dirtyFlags & 0x2001l;
        long flag1 = dirtyFlags & 0x2002l;
        long flag2 = dirtyFlags & 0x2004l;
        int flag3 = 0;
        if (flag2 != 0) {
            // safeUnbox turns a null Integer into 0.
            flag3 = safeUnbox(iconRes);
        }
        long flag4 = dirtyFlags & 0x2008l;
        long flag5 = dirtyFlags & 0x2010l;
        long flag6 = dirtyFlags & 0x2020l;
        long flag7 = dirtyFlags & 0x2040l;
        int flag8 = 0;
        if (flag7 != 0) {
            flag8 = safeUnbox(badgeColor);
        }
        // 0x2880 is longClickListener (0x80) plus enabled (0x800) plus the full-bind bit. enabled
        // is unboxed whenever this mask matches because both the focus update and the click update
        // read it.
        long flag9 = dirtyFlags & 0x2880l;
        boolean flag10 = false;
        if (flag9 != 0) {
            flag10 = safeUnbox(enabled);
        }
        long flag11 = dirtyFlags & 0x2100l;
        boolean flag12 = false;
        if (flag11 != 0) {
            flag12 = safeUnbox(selected);
        }
        long flag13 = dirtyFlags & 0x2400l;
        long flag14 = dirtyFlags & 0x3000l;
        boolean flag15 = false;
        if (flag14 != 0) {
            flag15 = safeUnbox(visible);
        }
        // This mask, 0x2800, is a subset of 0x2880, so flag10 has always been computed by the time
        // this block runs.
        if ((dirtyFlags & 0x2800l) != 0) {
            // Handler execution on android.widget.Button
            this.button.setFocusable(flag10);
        }
        if (flag0 != 0) {
            // Handler execution on android.widget.Button
            this.button.setRippleColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(safeUnbox(textColor)));
        }
        if (flag2 != 0) {
            // Handler execution on android.widget.Button
            this.button.setIconResource(flag3);
        }
        if (flag9 != 0) {
            // Handler execution on android.widget.Button
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.button, longClickListener, flag10);
        }
        if (flag11 != 0) {
            // Handler execution on android.widget.TextClock
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.clock, flag12);
        }
        if (flag6 != 0) {
            // Handler execution on android.widget.ImageView
            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.image, iconColor);
        }
        if (flag1 != 0) {
            // Handler execution on android.widget.ImageView
            com.veltavik.kit.ui.binding.BindingAdapters.setTint(this.image, tintColor);
        }
        if (flag4 != 0) {
            // Handler execution on com.google.android.material.card.MaterialCardView
            this.cardView.setOnClickListener(clickListener);
        }
        if (flag14 != 0) {
            // Handler execution on android.widget.TextView
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.subtitleText, flag15);
        }
        if (flag5 != 0) {
            // Handler execution on android.widget.TextView
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (flag7 != 0) {
            // Handler execution on android.widget.TextView
            this.subtitleText.setTextColor(flag8);
        }
        if (flag13 != 0) {
            // Handler execution on android.widget.TextView
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): textColor
        flag 1 (0x2l): tintColor
        flag 2 (0x4l): iconRes
        flag 3 (0x8l): clickListener
        flag 4 (0x10l): title
        flag 5 (0x20l): iconColor
        flag 6 (0x40l): badgeColor
        flag 7 (0x80l): longClickListener
        flag 8 (0x100l): selected
        flag 10 (0x400l): subtitle
        flag 11 (0x800l): enabled
        flag 12 (0x1000l): visible
        flag 13 (0x2000l): null
    flag mapping end*/
}
