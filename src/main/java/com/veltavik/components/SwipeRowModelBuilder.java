package com.veltavik.components;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.veltavik.components.CardItems;
import com.veltavik.components.swipe.SwipeActionUiModel;
import com.veltavik.components.swipe.SwipeListener;
import com.veltavik.core.entity.StopId;

import java.util.List;

/**
 * Chained setters for a swipeable row. Every parameter is boxed or a reference type, so each one
 * accepts null.
 */
public interface SwipeRowModelBuilder {
  SwipeRowModelBuilder anchorPoint(Boolean anchorPoint);

  SwipeRowModelBuilder leadingIcon(Integer leadingIcon);

  SwipeRowModelBuilder trailingIcon(Integer trailingIcon);

  SwipeRowModelBuilder badgeIcon(Integer badgeIcon);

  SwipeRowModelBuilder badgeTint(Integer badgeTint);

  /**
   * The click, checkbox, dismiss, icon, badge and visible callbacks are all typed to
   * NavigateStopBindingModel, not to a model named after this builder.
   */
  SwipeRowModelBuilder onClickListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener);

  SwipeRowModelBuilder titleColor(Integer titleColor);

  SwipeRowModelBuilder enableRing(Boolean enableRing);

  SwipeRowModelBuilder subtitleColor(Integer subtitleColor);

  SwipeRowModelBuilder detailColor(Integer detailColor);

  SwipeRowModelBuilder detailText(String detailText);

  SwipeRowModelBuilder summary(String summary);

  SwipeRowModelBuilder badgeText(String badgeText);

  SwipeRowModelBuilder onLongClickListener(
      com.airbnb.epoxy.l0<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> onLongClickListener);

  SwipeRowModelBuilder hideCheckbox(Boolean hideCheckbox);

  SwipeRowModelBuilder onCheckboxClickListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> onCheckboxClickListener);

  SwipeRowModelBuilder stopId(StopId stopId);

  /**
   * The start and end swipe actions are set separately, each as its own SwipeActionUiModel.
   */
  SwipeRowModelBuilder startSwipeAction(SwipeActionUiModel startSwipeAction);

  SwipeRowModelBuilder badgeVisible(Boolean badgeVisible);

  SwipeRowModelBuilder backgroundColor(Integer backgroundColor);

  /**
   * Sets the model id, not any visible text.
   */
  SwipeRowModelBuilder idText(@Nullable CharSequence param0);

  SwipeRowModelBuilder selected(Boolean selected);

  SwipeRowModelBuilder title(String title);

  SwipeRowModelBuilder checked(Boolean checked);

  SwipeRowModelBuilder icon(Integer icon);

  SwipeRowModelBuilder enabled(Boolean enabled);

  SwipeRowModelBuilder subtitle(String subtitle);

  SwipeRowModelBuilder background(Drawable background);

  SwipeRowModelBuilder iconTint(Integer iconTint);

  SwipeRowModelBuilder onDismissListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> onDismissListener);

  SwipeRowModelBuilder ringColor(Integer ringColor);

  SwipeRowModelBuilder showDivider(Boolean showDivider);

  SwipeRowModelBuilder swipeEnabled(Boolean swipeEnabled);

  SwipeRowModelBuilder onIconClickListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> onIconClickListener);

  SwipeRowModelBuilder checkboxColor(Integer checkboxColor);

  SwipeRowModelBuilder sequenceNumber(Integer sequenceNumber);

  SwipeRowModelBuilder onBadgeClickListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBadgeClickListener);

  SwipeRowModelBuilder indexText(String indexText);

  SwipeRowModelBuilder swipeListener(SwipeListener swipeListener);

  SwipeRowModelBuilder badgeCount(Integer badgeCount);

  /**
   * Takes the list reference as given; null is allowed by the signature.
   */
  SwipeRowModelBuilder cardItems(List<CardItems> cardItems);

  SwipeRowModelBuilder highlighted(Boolean highlighted);

  SwipeRowModelBuilder accentColor(Integer accentColor);

  SwipeRowModelBuilder backgroundTint(ColorStateList backgroundTint);

  SwipeRowModelBuilder loading(Boolean loading);

  SwipeRowModelBuilder textAppearance(Integer textAppearance);

  SwipeRowModelBuilder maxLines(Integer maxLines);

  SwipeRowModelBuilder contentDescription(String contentDescription);

  SwipeRowModelBuilder endSwipeAction(SwipeActionUiModel endSwipeAction);

  /**
   * The visible callback uses the click listener type, so it takes the same arguments as the click
   * handlers.
   */
  SwipeRowModelBuilder onVisibleListener(
      OnModelClickListener<NavigateStopBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibleListener);

  SwipeRowModelBuilder dimmed(Boolean dimmed);
}
