/*
 * Chainable contract for configuring a swipeable row, where each method takes one value and
 * returns the builder. Text, icons and most tints come as String or Integer, display flags as
 * Boolean, and there are click, long-click and swipe listeners, left and right swipe actions and a
 * StopId payload.
 */
package com.veltavik.components;

import com.airbnb.epoxy.OnModelLongClickListener;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.veltavik.components.chip.ChipDescription;
import com.veltavik.components.swipe.SwipeActionUiModel;
import com.veltavik.components.swipe.SwipeListener;
import com.veltavik.core.entity.StopId;

import java.util.List;

public interface SwipeRowModelBuilder {
  SwipeRowModelBuilder idText(@Nullable CharSequence text);

  SwipeRowModelBuilder withTitle(String value);

  SwipeRowModelBuilder withIcon(Integer value);

  SwipeRowModelBuilder setSummary(String value);

  SwipeRowModelBuilder setTrailingTint(Integer value);

  SwipeRowModelBuilder setEnabled(Boolean value);

  SwipeRowModelBuilder setEndIcon(Integer value);

  SwipeRowModelBuilder setStartIcon(Integer value);

  /**
   * Raw OnModelClickListener, so the model and holder types a listener receives are not checked at
   * compile time; the same holds for the other click-listener methods below.
   */
  SwipeRowModelBuilder onSwipeEnd(OnModelClickListener value);

  /**
   * Takes a ColorStateList, unlike the other tint methods, which take Integer.
   */
  SwipeRowModelBuilder setTint(ColorStateList value);

  SwipeRowModelBuilder setLabel(String value);

  SwipeRowModelBuilder withSubtitle(String value);

  SwipeRowModelBuilder setBadgeVisible(Boolean value);

  SwipeRowModelBuilder setHeaderTint(Integer value);

  SwipeRowModelBuilder withIconTint(Integer value);

  SwipeRowModelBuilder setDetailText(String value);

  SwipeRowModelBuilder setLeadingIcon(Integer value);

  SwipeRowModelBuilder setExpanded(Boolean value);

  SwipeRowModelBuilder setDismissible(Boolean value);

  SwipeRowModelBuilder setPaddingStart(Integer value);

  SwipeRowModelBuilder setMaxLines(Integer value);

  SwipeRowModelBuilder setSecondaryTint(Integer value);

  SwipeRowModelBuilder setSelected(Boolean value);

  /**
   * Drawable form; withBackground takes an Integer instead.
   */
  SwipeRowModelBuilder setBackground(Drawable value);

  SwipeRowModelBuilder withDoneListener(OnModelClickListener value);

  SwipeRowModelBuilder withProofTint(Integer value);

  SwipeRowModelBuilder withShowError(Boolean value);

  /**
   * Raw type as well, so its model and holder types are unchecked.
   */
  SwipeRowModelBuilder withLongPressListener(OnModelLongClickListener value);

  SwipeRowModelBuilder withShowPrimaryButton(Boolean value);

  SwipeRowModelBuilder withDeliveredListener(OnModelClickListener value);

  SwipeRowModelBuilder withPayload(StopId value);

  /**
   * Left and right actions are set separately; withRightSwipeAction is the counterpart.
   */
  SwipeRowModelBuilder withLeftSwipeAction(SwipeActionUiModel value);

  SwipeRowModelBuilder withStartListener(OnModelClickListener value);

  SwipeRowModelBuilder withShowProof(Boolean value);

  SwipeRowModelBuilder withShowSecondaryButton(Boolean value);

  SwipeRowModelBuilder withBackground(Integer value);

  SwipeRowModelBuilder withPrimaryButtonText(Integer value);

  SwipeRowModelBuilder withFailedListener(OnModelClickListener value);

  SwipeRowModelBuilder withError(String value);

  SwipeRowModelBuilder withSwipeableListener(SwipeListener value);

  SwipeRowModelBuilder withTextColorSecondary(Integer value);

  /**
   * Raw List, so any element type compiles here.
   */
  SwipeRowModelBuilder withChipDescriptions(List value);

  SwipeRowModelBuilder withShowDot(Boolean value);

  SwipeRowModelBuilder withIconPadding(Integer value);

  SwipeRowModelBuilder withShowDeliveryOptions(Boolean value);

  SwipeRowModelBuilder withExtrasMaxLines(Integer value);

  SwipeRowModelBuilder withLineBelowColor(Integer value);

  SwipeRowModelBuilder withTime(String value);

  SwipeRowModelBuilder withRightSwipeAction(SwipeActionUiModel value);

  SwipeRowModelBuilder withDeleteProofListener(OnModelClickListener value);

  SwipeRowModelBuilder withShowLabels(Boolean value);
}
