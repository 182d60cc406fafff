/*
 * Binds one stop row of a swipeable list from fifty-one nullable fields: texts, string resource
 * ids, visibility flags, colors, click and swipe listeners, chip descriptions, swipe actions and a
 * stop id. Each setter stores its value, sets one bit of the long mDirtyFlags, notifies observers
 * and requests a rebind. Bits 0 to 50 follow the table at the end, and bit 51 is the invalidate
 * bit. executeBindings takes and clears the bits, then runs checks that each mask bit 51 with one
 * variable bit. These checks write into views held by the StopSwipeRowBinding superclass and into
 * the three views held here.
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
 * Binds one stop row of the navigate list (row_navigate_stop); the payload is kept as the row's stop id.
 */
public class StopItemBinding extends StopSwipeRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.veltavik.components.swipe.SwipeableLayout mboundView0;
    /**
     * mboundView30 and mboundView31 receive the left and right swipe action models through
     * SwipeBindings.setSwipeAction; neither is reachable from outside this class.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    // variables
    @Nullable
    private java.lang.String time;
    @Nullable
    private java.lang.String position;
    /**
     * error is written into addressText, whose visibility is driven separately by showError.
     */
    @Nullable
    private java.lang.String error;
    @Nullable
    private java.lang.String extras;
    @Nullable
    private java.lang.String title;
    @Nullable
    private java.lang.String subtitle;
    @Nullable
    private java.lang.String proofTitle;
    /**
     * Button texts are Integer resource ids. On rebind they pass through safeUnbox, so a null id
     * reaches setSafeText as 0.
     */
    @Nullable
    private java.lang.Integer primaryButtonText;
    @Nullable
    private java.lang.Integer primaryButtonShortText;
    @Nullable
    private java.lang.Integer secondaryButtonText;
    @Nullable
    private java.lang.Boolean showPrimaryButton;
    @Nullable
    private java.lang.Boolean showSecondaryButton;
    @Nullable
    private java.lang.Boolean showDeliveryOptions;
    @Nullable
    private java.lang.Boolean showProof;
    @Nullable
    private java.lang.Boolean showExtraBottomPadding;
    @Nullable
    private java.lang.Boolean showDot;
    @Nullable
    private java.lang.Boolean showAboveLine;
    @Nullable
    private java.lang.Boolean showBelowLine;
    @Nullable
    private java.lang.Boolean showExtras;
    @Nullable
    private java.lang.Boolean showError;
    @Nullable
    private java.lang.Boolean showLabels;
    @Nullable
    private android.graphics.drawable.Drawable timeIcon;
    @Nullable
    private java.lang.Integer primaryButtonIcon;
    @Nullable
    private java.lang.Integer secondaryButtonIcon;
    @Nullable
    private java.lang.Integer proofIcon;
    @Nullable
    private java.lang.Integer icon;
    @Nullable
    private java.lang.Integer textColorPrimary;
    @Nullable
    private java.lang.Integer textColorSecondary;
    @Nullable
    private android.content.res.ColorStateList secondaryButtonIconTint;
    @Nullable
    private java.lang.Integer timeIconTint;
    @Nullable
    private java.lang.Integer proofTint;
    @Nullable
    private java.lang.Integer background;
    @Nullable
    private java.lang.Integer iconTint;
    @Nullable
    private java.lang.Integer lineAboveColor;
    @Nullable
    private java.lang.Integer lineBelowColor;
    @Nullable
    private android.view.View.OnClickListener doneListener;
    @Nullable
    private android.view.View.OnClickListener startListener;
    @Nullable
    private android.view.View.OnClickListener tapListener;
    @Nullable
    private android.view.View.OnClickListener deliveredListener;
    @Nullable
    private android.view.View.OnClickListener failedListener;
    @Nullable
    private android.view.View.OnClickListener deleteProofListener;
    @Nullable
    private android.view.View.OnLongClickListener longPressListener;
    /**
     * Applied to the root SwipeableLayout only when non-null; see the check near the end of
     * executeBindings.
     */
    @Nullable
    private com.veltavik.components.swipe.SwipeListener swipeableListener;
    /**
     * The list is handed by reference to ChipBindings on rebind. Changing its contents without
     * calling setChipDescriptions sets no dirty bit, so no pass is scheduled for the change.
     */
    @Nullable
    private java.util.List<com.veltavik.components.chip.ChipDescription> chipDescriptions;
    /**
     * A null value leaves noteText's current maximum line count as it is rather than resetting it.
     */
    @Nullable
    private java.lang.Integer extrasMaxLines;
    /**
     * Passed to setMinHeightDp on the spacer through safeUnbox, so null becomes 0.
     */
    @Nullable
    private java.lang.Integer topSpacerDp;
    @Nullable
    private java.lang.Boolean bold;
    @Nullable
    private java.lang.Integer iconPadding;
    /**
     * Copied into the inherited stopId field during a pass, not when set. Until that pass runs,
     * stopId still holds the previous id.
     */
    @Nullable
    private com.veltavik.core.entity.StopId payload;
    /**
     * A null action still goes to setSwipeAction and makes the root disable swiping on that side.
     */
    @Nullable
    private com.veltavik.components.swipe.SwipeActionUiModel leftSwipeAction;
    @Nullable
    private com.veltavik.components.swipe.SwipeActionUiModel rightSwipeAction;

    public StopItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 32 views. Slots 1 to 29 go in order to the superclass constructor,
        // and slots 0, 30 and 31 stay here as the root SwipeableLayout and two TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private StopItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type a superclass slot holds. If a layout change puts a view of
        // another type in that slot, construction fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.veltavik.components.LinkTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Space) bindings[29]
            );
        // The root is a SwipeableLayout. executeBindings sets its listener and its left and right
        // enabled states, so it must be this type.
        this.mboundView0 = (com.veltavik.components.swipe.SwipeableLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        // Tags are cleared through the superclass's field names, so renaming one of those fields
        // needs the same change here.
        this.chipGroup.setTag(null);
        this.leadingIcon.setTag(null);
        this.primaryButton.setTag(null);
        this.trailingIcon.setTag(null);
        this.titleText.setTag(null);
        this.linkText.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusIcon.setTag(null);
        this.actionButton.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.subtitleText.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.toggleGroup.setTag(null);
        this.countText.setTag(null);
        this.cardView.setTag(null);
        this.moreButton.setTag(null);
        this.closeButton.setTag(null);
        this.contentLayout.setTag(null);
        this.addressText.setTag(null);
        this.noteText.setTag(null);
        this.timeText.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with bit 51 alone and schedules the
        // first pass. Because every check includes bit 51, that pass runs all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000000000000 is 1L << 51, one above rightSwipeAction's bit 0x4000000000000,
                // which is the highest variable bit.
                mDirtyFlags = 0x8000000000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the 52 bits being set means a setter or invalidateAll has run since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id is tested against each variable's BR id in turn, and the first match calls that
        // variable's setter. An id matching none returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (BR.time == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.String) variable);
        }
        else if (BR.error == variableId) {
            setError((java.lang.String) variable);
        }
        else if (BR.extras == variableId) {
            setExtras((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.proofTitle == variableId) {
            setProofTitle((java.lang.String) variable);
        }
        else if (BR.primaryButtonText == variableId) {
            setPrimaryButtonText((java.lang.Integer) variable);
        }
        else if (BR.primaryButtonShortText == variableId) {
            setPrimaryButtonShortText((java.lang.Integer) variable);
        }
        else if (BR.secondaryButtonText == variableId) {
            setSecondaryButtonText((java.lang.Integer) variable);
        }
        else if (BR.showPrimaryButton == variableId) {
            setShowPrimaryButton((java.lang.Boolean) variable);
        }
        else if (BR.showSecondaryButton == variableId) {
            setShowSecondaryButton((java.lang.Boolean) variable);
        }
        else if (BR.showDeliveryOptions == variableId) {
            setShowDeliveryOptions((java.lang.Boolean) variable);
        }
        else if (BR.showProof == variableId) {
            setShowProof((java.lang.Boolean) variable);
        }
        else if (BR.showExtraBottomPadding == variableId) {
            setShowExtraBottomPadding((java.lang.Boolean) variable);
        }
        else if (BR.showDot == variableId) {
            setShowDot((java.lang.Boolean) variable);
        }
        else if (BR.showAboveLine == variableId) {
            setShowAboveLine((java.lang.Boolean) variable);
        }
        else if (BR.showBelowLine == variableId) {
            setShowBelowLine((java.lang.Boolean) variable);
        }
        else if (BR.showExtras == variableId) {
            setShowExtras((java.lang.Boolean) variable);
        }
        else if (BR.showError == variableId) {
            setShowError((java.lang.Boolean) variable);
        }
        else if (BR.showLabels == variableId) {
            setShowLabels((java.lang.Boolean) variable);
        }
        else if (BR.timeIcon == variableId) {
            setTimeIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.primaryButtonIcon == variableId) {
            setPrimaryButtonIcon((java.lang.Integer) variable);
        }
        else if (BR.secondaryButtonIcon == variableId) {
            setSecondaryButtonIcon((java.lang.Integer) variable);
        }
        else if (BR.proofIcon == variableId) {
            setProofIcon((java.lang.Integer) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (BR.textColorPrimary == variableId) {
            setTextColorPrimary((java.lang.Integer) variable);
        }
        else if (BR.textColorSecondary == variableId) {
            setTextColorSecondary((java.lang.Integer) variable);
        }
        else if (BR.secondaryButtonIconTint == variableId) {
            setSecondaryButtonIconTint((android.content.res.ColorStateList) variable);
        }
        else if (BR.timeIconTint == variableId) {
            setTimeIconTint((java.lang.Integer) variable);
        }
        else if (BR.proofTint == variableId) {
            setProofTint((java.lang.Integer) variable);
        }
        else if (BR.background == variableId) {
            setBackground((java.lang.Integer) variable);
        }
        else if (BR.iconTint == variableId) {
            setIconTint((java.lang.Integer) variable);
        }
        else if (BR.lineAboveColor == variableId) {
            setLineAboveColor((java.lang.Integer) variable);
        }
        else if (BR.lineBelowColor == variableId) {
            setLineBelowColor((java.lang.Integer) variable);
        }
        else if (BR.doneListener == variableId) {
            setDoneListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.startListener == variableId) {
            setStartListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.tapListener == variableId) {
            setTapListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.deliveredListener == variableId) {
            setDeliveredListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.failedListener == variableId) {
            setFailedListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.deleteProofListener == variableId) {
            setDeleteProofListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.longPressListener == variableId) {
            setLongPressListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.swipeableListener == variableId) {
            setSwipeableListener((com.veltavik.components.swipe.SwipeListener) variable);
        }
        else if (BR.chipDescriptions == variableId) {
            // The caller must pass a List of ChipDescription. Because of type erasure, this cast
            // checks only that the value is a List, so wrong element types surface later, where
            // the elements are read.
            setChipDescriptions((java.util.List<com.veltavik.components.chip.ChipDescription>) variable);
        }
        else if (BR.extrasMaxLines == variableId) {
            setExtrasMaxLines((java.lang.Integer) variable);
        }
        else if (BR.topSpacerDp == variableId) {
            setTopSpacerDp((java.lang.Integer) variable);
        }
        else if (BR.bold == variableId) {
            setBold((java.lang.Boolean) variable);
        }
        else if (BR.iconPadding == variableId) {
            setIconPadding((java.lang.Integer) variable);
        }
        else if (BR.payload == variableId) {
            // A StopId is expected. It reaches the stopId field only when executeBindings runs.
            setPayload((com.veltavik.core.entity.StopId) variable);
        }
        else if (BR.leftSwipeAction == variableId) {
            setLeftSwipeAction((com.veltavik.components.swipe.SwipeActionUiModel) variable);
        }
        else if (BR.rightSwipeAction == variableId) {
            setRightSwipeAction((com.veltavik.components.swipe.SwipeActionUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTime(@Nullable java.lang.String time) {
        // Every setter below follows the same steps: store the field, set its bit under the lock,
        // notify observers, then request a rebind. Writing the value before the bit means a pass
        // that sees the bit reads this value.
        this.time = time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTime() {
        return time;
    }
    public void setPosition(@Nullable java.lang.String position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getPosition() {
        return position;
    }
    public void setError(@Nullable java.lang.String error) {
        this.error = error;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getError() {
        return error;
    }
    public void setExtras(@Nullable java.lang.String extras) {
        this.extras = extras;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.extras);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getExtras() {
        return extras;
    }
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getSubtitle() {
        return subtitle;
    }
    public void setProofTitle(@Nullable java.lang.String proofTitle) {
        this.proofTitle = proofTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.proofTitle);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getProofTitle() {
        return proofTitle;
    }
    /**
     * primaryButtonText is bit 0x80. A null id is unboxed to 0 before setSafeText sees it.
     */
    public void setPrimaryButtonText(@Nullable java.lang.Integer primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.primaryButtonText);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getPrimaryButtonText() {
        return primaryButtonText;
    }
    public void setPrimaryButtonShortText(@Nullable java.lang.Integer primaryButtonShortText) {
        this.primaryButtonShortText = primaryButtonShortText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.primaryButtonShortText);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getPrimaryButtonShortText() {
        return primaryButtonShortText;
    }
    public void setSecondaryButtonText(@Nullable java.lang.Integer secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.secondaryButtonText);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getSecondaryButtonText() {
        return secondaryButtonText;
    }
    /**
     * Visibility setters accept null. A null Boolean reaches setVisibleOrGone as false through
     * safeUnbox.
     */
    public void setShowPrimaryButton(@Nullable java.lang.Boolean showPrimaryButton) {
        this.showPrimaryButton = showPrimaryButton;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.showPrimaryButton);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowPrimaryButton() {
        return showPrimaryButton;
    }
    public void setShowSecondaryButton(@Nullable java.lang.Boolean showSecondaryButton) {
        this.showSecondaryButton = showSecondaryButton;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.showSecondaryButton);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowSecondaryButton() {
        return showSecondaryButton;
    }
    public void setShowDeliveryOptions(@Nullable java.lang.Boolean showDeliveryOptions) {
        this.showDeliveryOptions = showDeliveryOptions;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.showDeliveryOptions);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowDeliveryOptions() {
        return showDeliveryOptions;
    }
    /**
     * Bit 0x2000 drives three visibility calls in one check. The proof text, its icon and
     * closeButton therefore always take the same visibility from this value.
     */
    public void setShowProof(@Nullable java.lang.Boolean showProof) {
        this.showProof = showProof;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.showProof);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowProof() {
        return showProof;
    }
    public void setShowExtraBottomPadding(@Nullable java.lang.Boolean showExtraBottomPadding) {
        this.showExtraBottomPadding = showExtraBottomPadding;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.showExtraBottomPadding);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowExtraBottomPadding() {
        return showExtraBottomPadding;
    }
    public void setShowDot(@Nullable java.lang.Boolean showDot) {
        this.showDot = showDot;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.showDot);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowDot() {
        return showDot;
    }
    public void setShowAboveLine(@Nullable java.lang.Boolean showAboveLine) {
        this.showAboveLine = showAboveLine;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.showAboveLine);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowAboveLine() {
        return showAboveLine;
    }
    public void setShowBelowLine(@Nullable java.lang.Boolean showBelowLine) {
        this.showBelowLine = showBelowLine;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.showBelowLine);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowBelowLine() {
        return showBelowLine;
    }
    public void setShowExtras(@Nullable java.lang.Boolean showExtras) {
        this.showExtras = showExtras;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.showExtras);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowExtras() {
        return showExtras;
    }
    public void setShowError(@Nullable java.lang.Boolean showError) {
        this.showError = showError;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.showError);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowError() {
        return showError;
    }
    public void setShowLabels(@Nullable java.lang.Boolean showLabels) {
        this.showLabels = showLabels;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.showLabels);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getShowLabels() {
        return showLabels;
    }
    public void setTimeIcon(@Nullable android.graphics.drawable.Drawable timeIcon) {
        this.timeIcon = timeIcon;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.timeIcon);
        super.requestRebind();
    }
    @Nullable
    public android.graphics.drawable.Drawable getTimeIcon() {
        return timeIcon;
    }
    public void setPrimaryButtonIcon(@Nullable java.lang.Integer primaryButtonIcon) {
        this.primaryButtonIcon = primaryButtonIcon;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.primaryButtonIcon);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getPrimaryButtonIcon() {
        return primaryButtonIcon;
    }
    public void setSecondaryButtonIcon(@Nullable java.lang.Integer secondaryButtonIcon) {
        this.secondaryButtonIcon = secondaryButtonIcon;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.secondaryButtonIcon);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getSecondaryButtonIcon() {
        return secondaryButtonIcon;
    }
    public void setProofIcon(@Nullable java.lang.Integer proofIcon) {
        this.proofIcon = proofIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.proofIcon);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getProofIcon() {
        return proofIcon;
    }
    /**
     * icon (bit 25) and iconTint (bit 32) are applied to leadingIcon by separate checks, so
     * changing one does not reapply the other.
     */
    public void setIcon(@Nullable java.lang.Integer icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getIcon() {
        return icon;
    }
    public void setTextColorPrimary(@Nullable java.lang.Integer textColorPrimary) {
        this.textColorPrimary = textColorPrimary;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.textColorPrimary);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getTextColorPrimary() {
        return textColorPrimary;
    }
    public void setTextColorSecondary(@Nullable java.lang.Integer textColorSecondary) {
        this.textColorSecondary = textColorSecondary;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.textColorSecondary);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getTextColorSecondary() {
        return textColorSecondary;
    }
    public void setSecondaryButtonIconTint(@Nullable android.content.res.ColorStateList secondaryButtonIconTint) {
        this.secondaryButtonIconTint = secondaryButtonIconTint;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.secondaryButtonIconTint);
        super.requestRebind();
    }
    @Nullable
    public android.content.res.ColorStateList getSecondaryButtonIconTint() {
        return secondaryButtonIconTint;
    }
    public void setTimeIconTint(@Nullable java.lang.Integer timeIconTint) {
        this.timeIconTint = timeIconTint;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(BR.timeIconTint);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getTimeIconTint() {
        return timeIconTint;
    }
    public void setProofTint(@Nullable java.lang.Integer proofTint) {
        this.proofTint = proofTint;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.proofTint);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getProofTint() {
        return proofTint;
    }
    public void setBackground(@Nullable java.lang.Integer background) {
        this.background = background;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getBackground() {
        return background;
    }
    public void setIconTint(@Nullable java.lang.Integer iconTint) {
        this.iconTint = iconTint;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(BR.iconTint);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getIconTint() {
        return iconTint;
    }
    public void setLineAboveColor(@Nullable java.lang.Integer lineAboveColor) {
        this.lineAboveColor = lineAboveColor;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(BR.lineAboveColor);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getLineAboveColor() {
        return lineAboveColor;
    }
    public void setLineBelowColor(@Nullable java.lang.Integer lineBelowColor) {
        this.lineBelowColor = lineBelowColor;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(BR.lineBelowColor);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getLineBelowColor() {
        return lineBelowColor;
    }
    /**
     * Listener setters take effect at the next pass. Passing null there calls
     * setOnClickListener(null), which removes the button's previous click callback.
     */
    public void setDoneListener(@Nullable android.view.View.OnClickListener doneListener) {
        this.doneListener = doneListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(BR.doneListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDoneListener() {
        return doneListener;
    }
    public void setStartListener(@Nullable android.view.View.OnClickListener startListener) {
        this.startListener = startListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(BR.startListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getStartListener() {
        return startListener;
    }
    public void setTapListener(@Nullable android.view.View.OnClickListener tapListener) {
        this.tapListener = tapListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(BR.tapListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getTapListener() {
        return tapListener;
    }
    public void setDeliveredListener(@Nullable android.view.View.OnClickListener deliveredListener) {
        this.deliveredListener = deliveredListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(BR.deliveredListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDeliveredListener() {
        return deliveredListener;
    }
    public void setFailedListener(@Nullable android.view.View.OnClickListener failedListener) {
        this.failedListener = failedListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(BR.failedListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getFailedListener() {
        return failedListener;
    }
    public void setDeleteProofListener(@Nullable android.view.View.OnClickListener deleteProofListener) {
        this.deleteProofListener = deleteProofListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000000000L;
        }
        notifyPropertyChanged(BR.deleteProofListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getDeleteProofListener() {
        return deleteProofListener;
    }
    public void setLongPressListener(@Nullable android.view.View.OnLongClickListener longPressListener) {
        this.longPressListener = longPressListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000L;
        }
        notifyPropertyChanged(BR.longPressListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnLongClickListener getLongPressListener() {
        return longPressListener;
    }
    /**
     * A null here is not applied: the pass skips setListener, so the root keeps whatever listener
     * it had before.
     */
    public void setSwipeableListener(@Nullable com.veltavik.components.swipe.SwipeListener swipeableListener) {
        this.swipeableListener = swipeableListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(BR.swipeableListener);
        super.requestRebind();
    }
    @Nullable
    public com.veltavik.components.swipe.SwipeListener getSwipeableListener() {
        return swipeableListener;
    }
    /**
     * Only this setter marks bit 43. Mutating the list it holds does not schedule a pass.
     */
    public void setChipDescriptions(@Nullable java.util.List<com.veltavik.components.chip.ChipDescription> chipDescriptions) {
        this.chipDescriptions = chipDescriptions;
        synchronized(this) {
            mDirtyFlags |= 0x80000000000L;
        }
        notifyPropertyChanged(BR.chipDescriptions);
        super.requestRebind();
    }
    @Nullable
    public java.util.List<com.veltavik.components.chip.ChipDescription> getChipDescriptions() {
        return chipDescriptions;
    }
    /**
     * Bit 44. A null value causes the pass to skip setMaxLines on noteText entirely.
     */
    public void setExtrasMaxLines(@Nullable java.lang.Integer extrasMaxLines) {
        this.extrasMaxLines = extrasMaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x100000000000L;
        }
        notifyPropertyChanged(BR.extrasMaxLines);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getExtrasMaxLines() {
        return extrasMaxLines;
    }
    public void setTopSpacerDp(@Nullable java.lang.Integer topSpacerDp) {
        this.topSpacerDp = topSpacerDp;
        synchronized(this) {
            mDirtyFlags |= 0x200000000000L;
        }
        notifyPropertyChanged(BR.topSpacerDp);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getTopSpacerDp() {
        return topSpacerDp;
    }
    public void setBold(@Nullable java.lang.Boolean bold) {
        this.bold = bold;
        synchronized(this) {
            mDirtyFlags |= 0x400000000000L;
        }
        notifyPropertyChanged(BR.bold);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getBold() {
        return bold;
    }
    public void setIconPadding(@Nullable java.lang.Integer iconPadding) {
        this.iconPadding = iconPadding;
        synchronized(this) {
            mDirtyFlags |= 0x800000000000L;
        }
        notifyPropertyChanged(BR.iconPadding);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getIconPadding() {
        return iconPadding;
    }
    /**
     * Bit 48. stopId changes only when the scheduled pass runs, so code reading it right after
     * this call still sees the earlier id.
     */
    public void setPayload(@Nullable com.veltavik.core.entity.StopId payload) {
        this.payload = payload;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000000L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }
    @Nullable
    public com.veltavik.core.entity.StopId getPayload() {
        return payload;
    }
    /**
     * Bit 49. The left enabled state is recomputed from this value on the same pass that rebinds
     * mboundView30.
     */
    public void setLeftSwipeAction(@Nullable com.veltavik.components.swipe.SwipeActionUiModel leftSwipeAction) {
        this.leftSwipeAction = leftSwipeAction;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000000L;
        }
        notifyPropertyChanged(BR.leftSwipeAction);
        super.requestRebind();
    }
    @Nullable
    public com.veltavik.components.swipe.SwipeActionUiModel getLeftSwipeAction() {
        return leftSwipeAction;
    }
    public void setRightSwipeAction(@Nullable com.veltavik.components.swipe.SwipeActionUiModel rightSwipeAction) {
        this.rightSwipeAction = rightSwipeAction;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000000L;
        }
        notifyPropertyChanged(BR.rightSwipeAction);
        super.requestRebind();
    }
    @Nullable
    public com.veltavik.components.swipe.SwipeActionUiModel getRightSwipeAction() {
        return rightSwipeAction;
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
            // All 52 bits are copied and cleared in one locked step. A setter that runs during the
            // writes below sets its bit again and schedules another pass, so its change is not
            // lost.
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every check in this pass uses the same value even
        // if a setter replaces a field midway.
        java.lang.String timeValue = time;
        java.lang.String positionValue = position;
        java.lang.String errorValue = error;
        java.lang.String extrasValue = extras;
        java.lang.String titleValue = title;
        java.lang.String subtitleValue = subtitle;
        java.lang.String proofTitleValue = proofTitle;
        java.lang.Integer primaryButtonTextValue = primaryButtonText;
        java.lang.Integer primaryButtonShortTextValue = primaryButtonShortText;
        java.lang.Integer secondaryButtonTextValue = secondaryButtonText;
        java.lang.Boolean showPrimaryButtonValue = showPrimaryButton;
        java.lang.Boolean showSecondaryButtonValue = showSecondaryButton;
        java.lang.Boolean showDeliveryOptionsValue = showDeliveryOptions;
        java.lang.Boolean showProofValue = showProof;
        java.lang.Boolean showExtraBottomPaddingValue = showExtraBottomPadding;
        java.lang.Boolean showDotValue = showDot;
        java.lang.Boolean showAboveLineValue = showAboveLine;
        java.lang.Boolean showBelowLineValue = showBelowLine;
        java.lang.Boolean showExtrasValue = showExtras;
        java.lang.Boolean showErrorValue = showError;
        java.lang.Boolean showLabelsValue = showLabels;
        android.graphics.drawable.Drawable timeIconValue = timeIcon;
        java.lang.Integer primaryButtonIconValue = primaryButtonIcon;
        java.lang.Integer secondaryButtonIconValue = secondaryButtonIcon;
        java.lang.Integer proofIconValue = proofIcon;
        java.lang.Integer iconValue = icon;
        java.lang.Integer textColorPrimaryValue = textColorPrimary;
        java.lang.Integer textColorSecondaryValue = textColorSecondary;
        android.content.res.ColorStateList secondaryButtonIconTintValue = secondaryButtonIconTint;
        java.lang.Integer timeIconTintValue = timeIconTint;
        java.lang.Integer proofTintValue = proofTint;
        java.lang.Integer backgroundValue = background;
        java.lang.Integer iconTintValue = iconTint;
        java.lang.Integer lineAboveColorValue = lineAboveColor;
        java.lang.Integer lineBelowColorValue = lineBelowColor;
        android.view.View.OnClickListener doneListenerValue = doneListener;
        android.view.View.OnClickListener startListenerValue = startListener;
        android.view.View.OnClickListener tapListenerValue = tapListener;
        android.view.View.OnClickListener deliveredListenerValue = deliveredListener;
        android.view.View.OnClickListener failedListenerValue = failedListener;
        android.view.View.OnClickListener deleteProofListenerValue = deleteProofListener;
        android.view.View.OnLongClickListener longPressListenerValue = longPressListener;
        com.veltavik.components.swipe.SwipeListener swipeableListenerValue = swipeableListener;
        java.util.List<com.veltavik.components.chip.ChipDescription> chipDescriptionsValue = chipDescriptions;
        java.lang.Integer extrasMaxLinesValue = extrasMaxLines;
        java.lang.Integer topSpacerDpValue = topSpacerDp;
        java.lang.Boolean boldValue = bold;
        java.lang.Integer iconPaddingValue = iconPadding;
        com.veltavik.core.entity.StopId payloadValue = payload;
        com.veltavik.components.swipe.SwipeActionUiModel leftSwipeActionValue = leftSwipeAction;
        com.veltavik.components.swipe.SwipeActionUiModel rightSwipeActionValue = rightSwipeAction;
        // Each mask is bit 51 plus one variable bit; here 0x8000000000010 pairs the invalidate bit
        // with title's 0x10. After setTitle alone, dirtyFlags is 0x10, and only this check gives a
        // non-zero result.
        if ((dirtyFlags & 0x8000000000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x8000000000020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0x8000000000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeValue);
        }
        if ((dirtyFlags & 0x8000000000002L) != 0) {
            // position is written to countText, and error further down to addressText. The target
            // views are the superclass fields, whose names differ from the variables'.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, positionValue);
        }
        if ((dirtyFlags & 0x8000000000008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, extrasValue);
        }
        // noteText gets three separate checks: its text from extras (bit 3), visibility from
        // showExtras (bit 18) and line limit from extrasMaxLines (bit 44). Each is redone only
        // when its own bit or bit 51 is set.
        if ((dirtyFlags & 0x8000000040000L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.noteText, safeUnbox(showExtrasValue));
        }
        if ((dirtyFlags & 0x8100000000000L) != 0) {
            // A null extrasMaxLines skips the call, so noteText keeps the limit it already had; on
            // the first pass that is the value from inflation.
            if (extrasMaxLinesValue != null) {
                this.noteText.setMaxLines(extrasMaxLinesValue);
            }
        }
        if ((dirtyFlags & 0x8000000000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, errorValue);
        }
        if ((dirtyFlags & 0x8000000080000L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.addressText, safeUnbox(showErrorValue));
        }
        if ((dirtyFlags & 0x8000000000080L) != 0) {
            // safeUnbox turns a null resource id into 0 before the adapter receives it.
            com.veltavik.kit.ui.binding.BindingAdapters.setSafeText(this.primaryButton, 0, safeUnbox(primaryButtonTextValue));
        }
        if ((dirtyFlags & 0x8000000000400L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.primaryButton, safeUnbox(showPrimaryButtonValue));
        }
        if ((dirtyFlags & 0x8001000000000L) != 0) {
            // primaryButton gets startListener, and secondaryButton below gets doneListener. A
            // null listener removes that button's click callback.
            this.primaryButton.setOnClickListener(startListenerValue);
        }
        if ((dirtyFlags & 0x8000000000200L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setSafeText(this.secondaryButton, 0, safeUnbox(secondaryButtonTextValue));
        }
        if ((dirtyFlags & 0x8000000000800L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.secondaryButton, safeUnbox(showSecondaryButtonValue));
        }
        if ((dirtyFlags & 0x8000800000000L) != 0) {
            this.secondaryButton.setOnClickListener(doneListenerValue);
        }
        if ((dirtyFlags & 0x8000002000000L) != 0) {
            // setIconTint alone sets bit 32, so it reapplies the tint without reloading the
            // leadingIcon image.
            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.leadingIcon, iconValue);
        }
        if ((dirtyFlags & 0x8000100000000L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setTint(this.leadingIcon, iconTintValue);
        }
        if ((dirtyFlags & 0x8000000000040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, proofTitleValue);
        }
        if ((dirtyFlags & 0x8000000002000L) != 0) {
            // All three calls read the same unboxed showProof, so a null showProof passes false
            // for the proof text, its icon and closeButton alike.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.linkText, safeUnbox(showProofValue));
            // The proof's icon and its delete button show with it
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.statusIcon, safeUnbox(showProofValue));
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.closeButton, safeUnbox(showProofValue));
        }
        if ((dirtyFlags & 0x8000001000000L) != 0) {
            // statusIcon's image (bit 24) and tint (bit 30) update independently of its visibility
            // and of each other.
            com.veltavik.kit.ui.binding.BindingAdapters.setImageResId(this.statusIcon, proofIconValue);
        }
        if ((dirtyFlags & 0x8000040000000L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setTint(this.statusIcon, proofTintValue);
        }
        if ((dirtyFlags & 0x8010000000000L) != 0) {
            this.closeButton.setOnClickListener(deleteProofListenerValue);
        }
        if ((dirtyFlags & 0x8000000001000L) != 0) {
            // toggleGroup's visibility follows showDeliveryOptions. The listeners set on
            // editButton and deleteButton below do not depend on it.
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.toggleGroup, safeUnbox(showDeliveryOptionsValue));
        }
        if ((dirtyFlags & 0x8004000000000L) != 0) {
            // editButton receives deliveredListener (bit 38) and deleteButton receives
            // failedListener (bit 39), each from its own check.
            this.editButton.setOnClickListener(deliveredListenerValue);
        }
        if ((dirtyFlags & 0x8008000000000L) != 0) {
            this.deleteButton.setOnClickListener(failedListenerValue);
        }
        if ((dirtyFlags & 0x8002000000000L) != 0) {
            // Tap (bit 37) and long press (bit 41) are both attached to cardView through separate
            // checks, so replacing one keeps the other.
            this.cardView.setOnClickListener(tapListenerValue);
        }
        if ((dirtyFlags & 0x8020000000000L) != 0) {
            this.cardView.setOnLongClickListener(longPressListenerValue);
        }
        if ((dirtyFlags & 0x8080000000000L) != 0) {
            // The current list reference, possibly null, is handed to ChipBindings whenever bit 43
            // or bit 51 is set. The chip group's visibility is a separate check on showLabels.
            com.veltavik.components.ChipBindings.setChipDescriptions(this.chipGroup, chipDescriptionsValue);
        }
        if ((dirtyFlags & 0x8000000100000L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.chipGroup, safeUnbox(showLabelsValue));
        }
        if ((dirtyFlags & 0x8000000010000L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.topDivider, safeUnbox(showAboveLineValue));
        }
        if ((dirtyFlags & 0x8000000020000L) != 0) {
            com.veltavik.kit.ui.binding.BindingAdapters.setVisibleOrGone(this.bottomDivider, safeUnbox(showBelowLineValue));
        }
        if ((dirtyFlags & 0x8200000000000L) != 0) {
            // safeUnbox passes a null topSpacerDp as 0.
            com.veltavik.kit.ui.binding.BindingAdapters.setMinHeightDp(this.spacer, safeUnbox(topSpacerDpValue));
        }
        if ((dirtyFlags & 0x9000000000000L) != 0) {
            // 0x9000000000000 is bit 51 plus payload's bit 48. The id is stored in the superclass
            // field rather than on a view, so anything reading stopId sees the new value only
            // after this pass.
            this.stopId = payloadValue;
        }
        // The swipe listener reads the stop id back from this binding through the root view.
        if ((dirtyFlags & 0x8040000000000L) != 0 && swipeableListenerValue != null) {
            // This runs only when bit 42 or bit 51 is set and the value is non-null. With a null
            // listener no call is made, and the root keeps its previous listener.
            this.mboundView0.setListener(swipeableListenerValue);
        }
        if ((dirtyFlags & 0xA000000000000L) != 0) {
            // 0xA000000000000 is bit 51 plus leftSwipeAction's bit 49. The left side is enabled
            // only for a non-null action whose getEnabled() is true. A null action still reaches
            // setSwipeAction and leads to setLeftEnabled(false).
            com.veltavik.components.swipe.SwipeBindings.setSwipeAction(this.mboundView30, leftSwipeActionValue);
            this.mboundView0.setLeftEnabled(leftSwipeActionValue != null && leftSwipeActionValue.getEnabled());
        }
        if ((dirtyFlags & 0xC000000000000L) != 0) {
            // The right side follows the same rule with bit 50, giving mask 0xC000000000000. For
            // example, a non-null action whose getEnabled() is false is still passed to
            // setSwipeAction for mboundView31, while setRightEnabled receives false.
            com.veltavik.components.swipe.SwipeBindings.setSwipeAction(this.mboundView31, rightSwipeActionValue);
            this.mboundView0.setRightEnabled(rightSwipeActionValue != null && rightSwipeActionValue.getEnabled());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): position
        flag 2 (0x4L): error
        flag 3 (0x8L): extras
        flag 4 (0x10L): title
        flag 5 (0x20L): subtitle
        flag 6 (0x40L): proofTitle
        flag 7 (0x80L): primaryButtonText
        flag 8 (0x100L): primaryButtonShortText
        flag 9 (0x200L): secondaryButtonText
        flag 10 (0x400L): showPrimaryButton
        flag 11 (0x800L): showSecondaryButton
        flag 12 (0x1000L): showDeliveryOptions
        flag 13 (0x2000L): showProof
        flag 14 (0x4000L): showExtraBottomPadding
        flag 15 (0x8000L): showDot
        flag 16 (0x10000L): showAboveLine
        flag 17 (0x20000L): showBelowLine
        flag 18 (0x40000L): showExtras
        flag 19 (0x80000L): showError
        flag 20 (0x100000L): showLabels
        flag 21 (0x200000L): timeIcon
        flag 22 (0x400000L): primaryButtonIcon
        flag 23 (0x800000L): secondaryButtonIcon
        flag 24 (0x1000000L): proofIcon
        flag 25 (0x2000000L): icon
        flag 26 (0x4000000L): textColorPrimary
        flag 27 (0x8000000L): textColorSecondary
        flag 28 (0x10000000L): secondaryButtonIconTint
        flag 29 (0x20000000L): timeIconTint
        flag 30 (0x40000000L): proofTint
        flag 31 (0x80000000L): background
        flag 32 (0x100000000L): iconTint
        flag 33 (0x200000000L): lineAboveColor
        flag 34 (0x400000000L): lineBelowColor
        flag 35 (0x800000000L): doneListener
        flag 36 (0x1000000000L): startListener
        flag 37 (0x2000000000L): tapListener
        flag 38 (0x4000000000L): deliveredListener
        flag 39 (0x8000000000L): failedListener
        flag 40 (0x10000000000L): deleteProofListener
        flag 41 (0x20000000000L): longPressListener
        flag 42 (0x40000000000L): swipeableListener
        flag 43 (0x80000000000L): chipDescriptions
        flag 44 (0x100000000000L): extrasMaxLines
        flag 45 (0x200000000000L): topSpacerDp
        flag 46 (0x400000000000L): bold
        flag 47 (0x800000000000L): iconPadding
        flag 48 (0x1000000000000L): payload
        flag 49 (0x2000000000000L): leftSwipeAction
        flag 50 (0x4000000000000L): rightSwipeAction
        flag 51 (0x8000000000000L): null
    flag mapping end*/
}
