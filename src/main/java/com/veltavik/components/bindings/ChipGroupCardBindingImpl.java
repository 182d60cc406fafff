/*
 * Binds the chip card. Each public setter stores one value, sets its bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later snapshots and clears the bits and
 * pushes only the changed values into the views. invalidateAll sets a separate bit that every view
 * mask in executeBindings includes, which forces a full pass; the constructor calls it so the
 * first pass fills every view. setVariable routes generic BR ids to the setters, and setExtra is
 * the one setter that only stores its value.
 */
package com.veltavik.components.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltavik.components.BR;
import com.veltavik.components.ChipBindings;
import com.veltavik.components.chip.ChipDescription;
import com.veltavik.kit.ui.binding.BindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public class ChipGroupCardBindingImpl extends ChipGroupCardBinding {

  /**
   * Both tables are null, so mapBindings locates the nine views only through the tags the layout
   * sets on them, with no id lookup.
   */
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = null;
  }

  // views
  @NonNull
  private final MaterialCardView cardView;

  /* flag mapping
      flag 0 (0x1L): enabled
      flag 1 (0x2L): subtitle
      flag 2 (0x4L): iconColor
      flag 3 (0x8L): expanded
      flag 4 (0x10L): caption
      flag 5 (0x20L): chips
      flag 6 (0x40L): iconResId
      flag 7 (0x80L): cardClickListener
      flag 8 (0x100L): title
      flag 9 (0x200L): badgeCount
      flag 10 (0x400L): clickListener
      flag 11 (0x800L): selected
      flag 13 (0x2000L): label
      flag 14 (0x4000L): invalidateAll
  flag mapping end*/
  private long mDirtyFlags = -1;

  public ChipGroupCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: index 0 is the card, and indexes 1 to 8 are the child views that the private
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
  }

  private ChipGroupCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because this binding listens to no observable value. The array
    // indexes fix which view is which: for example, bindings[7] is the button and bindings[8] the
    // divider.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[7]
        , (ChipGroup) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // The tags are only needed by mapBindings, so each mapped view's tag is reset to null once its
    // reference is held.
    this.button.setTag(null);
    this.chipGroup.setTag(null);
    this.icon.setTag(null);
    this.divider.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.captionView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with the single invalidate bit and
    // requests the first rebind, so the first pass pushes every value, nulls included.
    invalidateAll();
  }

  /**
   * Assigns rather than ORs, which drops any per-field bits. Nothing is lost, because 0x4000
   * appears in every mask that executeBindings tests.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any bit left by a setter or by invalidateAll has not yet been cleared by
    // executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * BR ids and setter names differ: BR.showStopNumber goes to setEnabled, BR.subtitle to setLabel,
   * and setSubtitle answers BR.stopNumber. Unknown ids return false so the caller can tell the
   * variable was not taken. A value of the wrong type fails at the cast with a ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.showStopNumber == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (BR.stopNumber == variableId) {
      setSubtitle((String) variable);
    }
    else if (BR.iconTint == variableId) {
      setIconColor((Integer) variable);
    }
    else if (BR.showNotes == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (BR.notes == variableId) {
      setCaption((String) variable);
    }
    else if (BR.chipDescriptions == variableId) {
      setChips((List<ChipDescription>) variable);
    }
    else if (BR.accessoryIcon == variableId) {
      setIconResId((Integer) variable);
    }
    else if (BR.onClickListener == variableId) {
      setCardClickListener((View.OnClickListener) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.icon == variableId) {
      setBadgeCount((Integer) variable);
    }
    else if (BR.iconClickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.showDivider == variableId) {
      setSelected((Boolean) variable);
    }
    else if (BR.payload == variableId) {
      setExtra((Object) variable);
    }
    else if (BR.subtitle == variableId) {
      setLabel((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Every setter follows the same order: assign the field, OR its bit under the lock that
   * executeBindings also takes, notify with the matching BR id, then request a rebind. Setters
   * called before a pass accumulate bits; for example, setEnabled then setTitle leaves 0x101.
   */
  public void setEnabled(@Nullable Boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showStopNumber);
    super.requestRebind();
  }
  public void setSubtitle(@Nullable String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.stopNumber);
    super.requestRebind();
  }
  public void setIconColor(@Nullable Integer IconColor) {
    this.iconColor = IconColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.iconTint);
    super.requestRebind();
  }
  public void setExpanded(@Nullable Boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.showNotes);
    super.requestRebind();
  }
  public void setCaption(@Nullable String Caption) {
    this.caption = Caption;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.notes);
    super.requestRebind();
  }
  public void setChips(@Nullable List<ChipDescription> Chips) {
    this.chips = Chips;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.chipDescriptions);
    super.requestRebind();
  }
  public void setIconResId(@Nullable Integer IconResId) {
    this.iconResId = IconResId;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.accessoryIcon);
    super.requestRebind();
  }
  public void setCardClickListener(@Nullable View.OnClickListener CardClickListener) {
    this.cardClickListener = CardClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  public void setBadgeCount(@Nullable Integer BadgeCount) {
    this.badgeCount = BadgeCount;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.icon);
    super.requestRebind();
  }
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.iconClickListener);
    super.requestRebind();
  }
  public void setSelected(@Nullable Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(BR.showDivider);
    super.requestRebind();
  }
  /**
   * Stores the value only. No bit is set, no rebind is requested, and executeBindings never reads
   * extra.
   */
  public void setExtra(@Nullable Object Extra) {
    this.extra = Extra;
  }
  /**
   * Uses bit 13 (0x2000); no field is mapped to bit 12.
   */
  public void setLabel(@Nullable String Label) {
    this.label = Label;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  /**
   * Always returns false, since this binding registers no observable fields to watch.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Reads each field once into a local and derives primitive values only for dirty inputs. It then
   * updates just the views whose mask matches; each mask is one field's bit ORed with the
   * invalidate bit 0x4000.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The copy and the reset happen in one locked step, so a setter running during the pass sets a
    // fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabledCommand = enabled;
    java.lang.String subtitleCommand = subtitle;
    java.lang.Integer iconColorCommand = iconColor;
    java.lang.Boolean expandedCommand = expanded;
    java.lang.String captionCommand = caption;
    java.util.List<ChipDescription> chipsCommand = chips;
    java.lang.Integer iconResIdCommand = iconResId;
    android.view.View.OnClickListener cardClickListenerCommand = cardClickListener;
    java.lang.String titleCommand = title;
    java.lang.Integer badgeCountCommand = badgeCount;
    android.view.View.OnClickListener clickListenerCommand = clickListener;
    java.lang.Boolean selectedCommand = selected;
    java.lang.String labelCommand = label;
    boolean booleanOptionalEnabledActive = false;
    boolean enabledActive2 = false;
    int iconResIdCheckedTKunboxIconResId2 = 0;
    boolean expandedCheckedTKunboxExpanded = false;
    boolean chipsNotEmpty = false;
    boolean booleanOptionalSelectedActive = false;
    // safeUnbox turns a null enabled into false, and enabledActive2 holds the negation. With
    // enabled true, the icon gets false and subtitleView gets true; with null or false, the icon
    // gets true and subtitleView gets false.
    if ((dirtyFlags & 0x4001L) != 0) {
      booleanOptionalEnabledActive = enabledActive2 = androidx.databinding.ViewDataBinding.safeUnbox(enabledCommand);
      enabledActive2 = androidx.databinding.ViewDataBinding.safeUnbox(!enabledActive2);
    }
    // A null expanded unboxes to false, and that value is passed to setVisibleOrGone for titleView
    // below.
    if ((dirtyFlags & 0x4008L) != 0) {
      expandedCheckedTKunboxExpanded = androidx.databinding.ViewDataBinding.safeUnbox(expandedCommand);
    }
    if ((dirtyFlags & 0x4020L) != 0) {
      // a null list counts as not empty
      chipsNotEmpty = !(chipsCommand != null ? chipsCommand.isEmpty() : false);
    }
    // A null iconResId becomes 0 before it reaches setIconResource on the button.
    if ((dirtyFlags & 0x4040L) != 0) {
      iconResIdCheckedTKunboxIconResId2 = androidx.databinding.ViewDataBinding.safeUnbox(iconResIdCommand);
    }
    // selected is unboxed the same way, with null giving false, and drives the divider below.
    if ((dirtyFlags & 0x4800L) != 0) {
      booleanOptionalSelectedActive = androidx.databinding.ViewDataBinding.safeUnbox(selectedCommand);
    }
    // Only clickListener goes to the button; cardClickListener is bound to the card root further
    // down.
    if ((dirtyFlags & 0x4400L) != 0) {
      this.button.setOnClickListener(clickListenerCommand);
    }
    if ((dirtyFlags & 0x4040L) != 0) {
      this.button.setIconResource(iconResIdCheckedTKunboxIconResId2);
    }
    // Visibility and chip content share one mask, so a new list updates both. An empty list passes
    // false to setVisibleOrGone, and a null list passes true.
    if ((dirtyFlags & 0x4020L) != 0) {
      BindingAdapters.setVisibleOrGone(this.chipGroup, chipsNotEmpty);
      ChipBindings.setChipDescriptions(this.chipGroup, chipsCommand);
    }
    // badgeCount is handed to setImageResId for the icon as a boxed value that may be null.
    if ((dirtyFlags & 0x4200L) != 0) {
      BindingAdapters.setImageResId(this.icon, badgeCountCommand);
    }
    if ((dirtyFlags & 0x4001L) != 0) {
      BindingAdapters.setVisibleOrInvisible(this.icon, enabledActive2);
      BindingAdapters.setVisibleOrInvisible(this.subtitleView, booleanOptionalEnabledActive);
    }
    if ((dirtyFlags & 0x4004L) != 0) {
      BindingAdapters.setTint(this.icon, iconColorCommand);
    }
    if ((dirtyFlags & 0x4800L) != 0) {
      BindingAdapters.setVisibleOrInvisible(this.divider, booleanOptionalSelectedActive);
    }
    if ((dirtyFlags & 0x4080L) != 0) {
      this.cardView.setOnClickListener(cardClickListenerCommand);
    }
    // titleView shows the caption value, while captionView below shows title.
    if ((dirtyFlags & 0x4010L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, captionCommand);
    }
    if ((dirtyFlags & 0x4008L) != 0) {
      BindingAdapters.setVisibleOrGone(this.titleView, expandedCheckedTKunboxExpanded);
    }
    if ((dirtyFlags & 0x4002L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitleCommand);
    }
    // Example: setTitle alone leaves 0x100, and only this mask 0x4100 matches, so the pass changes
    // captionView and nothing else.
    if ((dirtyFlags & 0x4100L) != 0) {
      TextViewBindingAdapter.setText(this.captionView, titleCommand);
    }
    // 0x6000 is label's bit 0x2000 plus the invalidate bit, so setLabel alone updates only
    // valueView.
    if ((dirtyFlags & 0x6000L) != 0) {
      TextViewBindingAdapter.setText(this.valueView, labelCommand);
    }
  }
}
