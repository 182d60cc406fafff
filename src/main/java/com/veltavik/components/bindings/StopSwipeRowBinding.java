package com.veltavik.components.bindings;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.veltavik.components.LinkTextView;
import com.veltavik.components.chip.ChipDescription;
import com.veltavik.components.swipe.SwipeActionUiModel;
import com.veltavik.components.swipe.SwipeListener;
import com.veltavik.core.entity.StopId;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Abstract data-binding class for a row layout. It keeps the row's views as public final fields,
 * along with many protected bindable values: text, counts, boxed flags, styling numbers, click
 * handlers, swipe action models, a route list and a StopId. No setters are declared here, so a
 * subclass has to write these values. stopId is the only value with a public getter. Every
 * bindable field defaults to null until assigned.
 */
public abstract class StopSwipeRowBinding extends ViewDataBinding {
  /**
   * Each view is set once in the constructor and declared non-null, so callers can read it after
   * inflation without checks.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinkTextView linkText;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Space spacer;

  /**
   * Action models for the two swipe sides; both remain null until a value is assigned.
   */
  @Bindable
  protected SwipeActionUiModel leftAction;

  @Bindable
  protected SwipeActionUiModel rightAction;

  /**
   * Plain text values, each null by default.
   */
  @Bindable
  protected String label;

  @Bindable
  protected String description;

  @Bindable
  protected String hint;

  @Bindable
  protected String tooltip;

  @Bindable
  protected String badgeText;

  @Bindable
  protected String stopName;

  @Bindable
  protected String stopNote;

  /**
   * Counts are boxed Integers, so null is distinct from zero. Unboxing a null one throws
   * NullPointerException, so it must be checked first.
   */
  @Bindable
  protected Integer badgeCount;

  @Bindable
  protected Integer maxCount;

  @Bindable
  protected Integer minCount;

  /**
   * The same holds for these flags: a null one becomes false only where the reading code maps it
   * that way.
   */
  @Bindable
  protected Boolean isSelected;

  @Bindable
  protected Boolean isEnabled;

  @Bindable
  protected Boolean isExpanded;

  @Bindable
  protected Boolean isChecked;

  @Bindable
  protected Boolean isVisible;

  @Bindable
  protected Boolean isLoading;

  @Bindable
  protected Boolean isDraggable;

  @Bindable
  protected Boolean isRemovable;

  @Bindable
  protected Boolean isHighlighted;

  @Bindable
  protected Boolean isPinned;

  /**
   * icon holds a Drawable object and tint a ColorStateList. The Integer values beside them default
   * to null like every other field here.
   */
  @Bindable
  protected Drawable icon;

  @Bindable
  protected Integer iconRes;

  @Bindable
  protected Integer textColorRes;

  @Bindable
  protected Integer paddingStart;

  @Bindable
  protected Integer paddingEnd;

  @Bindable
  protected Integer marginStart;

  @Bindable
  protected Integer marginEnd;

  @Bindable
  protected ColorStateList tint;

  @Bindable
  protected Integer strokeWidth;

  @Bindable
  protected Integer cornerRadius;

  @Bindable
  protected Integer elevation;

  @Bindable
  protected Integer maxLines;

  @Bindable
  protected Integer minHeight;

  @Bindable
  protected Integer minWidth;

  /**
   * One click handler per field; null means no handler is stored.
   */
  @Bindable
  protected View.OnClickListener onClick;

  @Bindable
  protected View.OnClickListener onEdit;

  @Bindable
  protected View.OnClickListener onDelete;

  @Bindable
  protected View.OnClickListener onMore;

  @Bindable
  protected View.OnClickListener onClose;

  @Bindable
  protected View.OnClickListener onToggle;

  /**
   * The long-click handler uses a separate listener type, View.OnLongClickListener, whose callback
   * returns a boolean.
   */
  @Bindable
  protected View.OnLongClickListener onLongClick;

  @Bindable
  protected SwipeListener swipeCallback;

  /**
   * The routes list may be null, in the same way as the other reference fields.
   */
  @Bindable
  protected List<ChipDescription> routes;

  /**
   * position and priority are boxed too and start as null.
   */
  @Bindable
  protected Integer position;

  @Bindable
  protected Boolean isOpen;

  @Bindable
  protected Integer priority;

  /**
   * Read through getStopId below, so outside code can obtain it without access to this protected
   * field.
   */
  @Bindable
  protected StopId stopId;

  /**
   * The concrete subclass resolves each view from the layout and passes it in. The super call has
   * to come first, and the assignments below give the public fields their only values.
   */
  protected StopSwipeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, Barrier endBarrier, ChipGroup chipGroup, ImageView leadingIcon,
      Guideline leftGuideline, Guideline rightGuideline, MaterialButton primaryButton,
      ImageView trailingIcon, TextView titleText, LinkTextView linkText,
      MaterialButton secondaryButton, Guideline topGuideline, ImageView statusIcon,
      MaterialButton actionButton, View topDivider, View bottomDivider, TextView subtitleText,
      MaterialButton editButton, MaterialButton deleteButton,
      MaterialButtonToggleGroup toggleGroup, TextView countText, MaterialCardView cardView,
      MaterialButton moreButton, MaterialButton closeButton, ConstraintLayout contentLayout,
      TextView addressText, TextView noteText, TextView timeText, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.leadingIcon = leadingIcon;
    this.primaryButton = primaryButton;
    this.trailingIcon = trailingIcon;
    this.titleText = titleText;
    this.linkText = linkText;
    this.secondaryButton = secondaryButton;
    this.statusIcon = statusIcon;
    this.actionButton = actionButton;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.toggleGroup = toggleGroup;
    this.countText = countText;
    this.cardView = cardView;
    this.moreButton = moreButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.addressText = addressText;
    this.noteText = noteText;
    this.timeText = timeText;
    this.spacer = spacer;
  }

  /**
   * Returns the stored reference, which is null until a stop id has been assigned.
   */
  @Nullable
  public StopId getStopId() {
    return stopId;
  }
}
