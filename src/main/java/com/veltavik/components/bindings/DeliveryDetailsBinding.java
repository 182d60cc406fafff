/*
 * Binds ten variables onto a delivery card made of the views handed to NorthNavigationBinding.
 * Each setter stores its value in an inherited field, sets its own dirty bit (footer 0x1, subtitle
 * 0x2, visible 0x4, header 0x8, stops 0x10, title 0x20, detail 0x40, showTitle 0x80, showSubtitle
 * 0x100, expanded 0x200), reports the change under the matching BR id and requests a rebind.
 * executeBindings snapshots the bits and turns each nullable Boolean into a plain boolean, with
 * null meaning false. It then updates only the views whose own bit or the full-refresh bit 0x400
 * is set.
 */
package com.veltavik.components.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavik.components.BR;
import com.veltavik.components.ChipBindings;
import com.veltavik.components.R;
import com.veltavik.kit.ui.binding.BindingAdapters;

public class DeliveryDetailsBinding extends NorthNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by id and placed at the fixed slots 14 to 17 of
     * the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.expandMore, 14);
        sViewsWithIds.put(R.id.expandLess, 15);
        sViewsWithIds.put(R.id.delivered, 16);
        sViewsWithIds.put(R.id.failed, 17);
    }

    private long mDirtyFlags = -1L;

    public DeliveryDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots in all: the views found by id fill slots 14 to 17 and the tagged views
        // fill the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DeliveryDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order; each cast
        // takes one fixed slot, for example the card view from slot 0 and the chip group from slot
        // 9.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.chip.ChipGroup) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.veltavik.components.LinkTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.veltavik.components.LinkTextView) bindings[8]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the lookup tags of the bound views once mapBindings has found them.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.cardView.setTag(null);
        this.chipGroup.setTag(null);
        this.deleteButton.setTag(null);
        this.detailText.setTag(null);
        this.linkText.setTag(null);
        this.titleText.setTag(null);
        this.footerLinkText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so every view is set from the initial null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x400, and it is part of every mask in executeBindings, so a full
                // invalidation updates every view.
                mDirtyFlags = 0x400L;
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
        // Each recognised id goes to its setter; an unknown id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (BR.footer == variableId) {
            setFooter((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.header == variableId) {
            setHeader((String) variable);
        }
        else if (BR.stops == variableId) {
            // The list cast is unchecked, so the element type is not verified here.
            setStops((java.util.List<com.veltavik.components.chip.ChipDescription>) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.detail == variableId) {
            setDetail((String) variable);
        }
        else if (BR.showTitle == variableId) {
            setShowTitle((Boolean) variable);
        }
        else if (BR.showSubtitle == variableId) {
            setShowSubtitle((Boolean) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.header = Header;
        synchronized(this) {
            // The header feeds only subtitleText, tested with mask 0x408.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    public void setStops(@Nullable java.util.List<com.veltavik.components.chip.ChipDescription> Stops) {
        this.stops = Stops;
        synchronized(this) {
            // The list drives both the chip group's contents and its visibility, both under mask
            // 0x410.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stops);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable String Footer) {
        this.footer = Footer;
        synchronized(this) {
            // The footer is shown in captionText, under mask 0x401.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.footer);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // The subtitle goes to both linkText and footerLinkText, under mask 0x402.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // This flag controls contentLayout, under mask 0x404.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // The title becomes the deleteButton text, under mask 0x420.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable String Detail) {
        this.detail = Detail;
        synchronized(this) {
            // The detail is written to both detailText and titleText, under mask 0x440.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    @Override
    public void setShowTitle(@Nullable Boolean ShowTitle) {
        this.showTitle = ShowTitle;
        synchronized(this) {
            // showTitle goes to titleText and its negation to subtitleText, both under mask 0x480.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showTitle);
        super.requestRebind();
    }

    @Override
    public void setShowSubtitle(@Nullable Boolean ShowSubtitle) {
        this.showSubtitle = ShowSubtitle;
        synchronized(this) {
            // showSubtitle goes to secondaryButton and footerLayout, under mask 0x500.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showSubtitle);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            // expanded goes to primaryButton and deleteButton, under mask 0x600.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock; a setter that runs during this pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass sees the same values.
        java.lang.String Header = this.header;
        java.lang.String Footer = this.footer;
        java.lang.Boolean ShowTitle = this.showTitle;
        java.lang.String Subtitle = this.subtitle;
        java.util.List<com.veltavik.components.chip.ChipDescription> Stops = this.stops;
        java.lang.String Detail = this.detail;
        java.lang.String Title = this.title;
        java.lang.Boolean ShowSubtitle = this.showSubtitle;
        java.lang.Boolean Expanded = this.expanded;
        java.lang.Boolean Visible = this.visible;

        // Each mask pairs one setter bit with 0x400; for example, after setTitle alone dirtyFlags
        // is 0x20, so only the 0x420 mask is nonzero and only the deleteButton text changes.
        long dirtyFlagsOr0x401L = dirtyFlags & 0x401L;
        long dirtyFlagsOr0x402L = dirtyFlags & 0x402L;
        long dirtyFlagsOr0x404L = dirtyFlags & 0x404L;
        long dirtyFlagsOr0x408L = dirtyFlags & 0x408L;
        long dirtyFlagsOr0x410L = dirtyFlags & 0x410L;
        long dirtyFlagsOr0x420L = dirtyFlags & 0x420L;
        long dirtyFlagsOr0x440L = dirtyFlags & 0x440L;
        long dirtyFlagsOr0x480L = dirtyFlags & 0x480L;
        long dirtyFlagsOr0x500L = dirtyFlags & 0x500L;
        long dirtyFlagsOr0x600L = dirtyFlags & 0x600L;

        // Every derived boolean starts false, which is the value used when a Boolean is null.
        boolean showTitleBoolean = false;
        boolean stopsIsEmpty = false;
        boolean stopsIsEmpty_1 = false;
        boolean showSubtitleBoolean = false;
        boolean notShowTitleBoolean = false;
        boolean expandedBoolean = false;
        boolean visibleBoolean = false;

        if ((dirtyFlagsOr0x600L) != 0) {
                // A null Boolean leaves expandedBoolean false, and false is then passed to
                // setVisibleOrGone for both buttons.
                if (Expanded != null) {
                    expandedBoolean = Expanded;
                }
        }
        if ((dirtyFlagsOr0x500L) != 0) {
                if (ShowSubtitle != null) {
                    showSubtitleBoolean = ShowSubtitle;
                }
        }
        if ((dirtyFlagsOr0x404L) != 0) {
                if (Visible != null) {
                    visibleBoolean = Visible;
                }
        }
        if ((dirtyFlagsOr0x410L) != 0) {

                    // A null list leaves stopsIsEmpty false, so stopsIsEmpty_1 is true both for a
                    // null list and for a non-empty one, and false only for an empty list.
                    if (Stops != null) {
                        stopsIsEmpty = Stops.isEmpty();
                    }

                    stopsIsEmpty_1 = !stopsIsEmpty;
        }
        if ((dirtyFlagsOr0x480L) != 0) {
                // titleText and subtitleText always receive opposite values; a null showTitle
                // gives false to titleText and true to subtitleText.
                if (ShowTitle != null) {
                    showTitleBoolean = ShowTitle;
                }

                    notShowTitleBoolean = !showTitleBoolean;
        }

        // Views are written in a second pass, after every value has been derived from the same
        // snapshot.
        if ((dirtyFlagsOr0x600L) != 0) {
                    BindingAdapters.setVisibleOrGone(this.primaryButton, expandedBoolean);
                    BindingAdapters.setVisibleOrGone(this.deleteButton, expandedBoolean);
        }
        if ((dirtyFlagsOr0x500L) != 0) {
                    BindingAdapters.setVisibleOrGone(this.secondaryButton, showSubtitleBoolean);
                    BindingAdapters.setVisibleOrGone(this.footerLayout, showSubtitleBoolean);
        }
        if ((dirtyFlagsOr0x410L) != 0) {
                    BindingAdapters.setVisibleOrGone(this.chipGroup, stopsIsEmpty_1);
                    // The chip group receives the list as it is, including null.
                    ChipBindings.setChipDescriptions(this.chipGroup, Stops);
        }
        if ((dirtyFlagsOr0x440L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, Detail);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, Detail);
        }
        if ((dirtyFlagsOr0x420L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteButton, Title);
        }
        if ((dirtyFlagsOr0x402L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, Subtitle);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLinkText, Subtitle);
        }
        if ((dirtyFlagsOr0x480L) != 0) {
                    BindingAdapters.setVisibleOrGone(this.titleText, showTitleBoolean);
                    BindingAdapters.setVisibleOrGone(this.subtitleText, notShowTitleBoolean);
        }
        if ((dirtyFlagsOr0x404L) != 0) {
                    BindingAdapters.setVisibleOrGone(this.contentLayout, visibleBoolean);
        }
        if ((dirtyFlagsOr0x408L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, Header);
        }
        if ((dirtyFlagsOr0x401L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, Footer);
        }
    }
}
