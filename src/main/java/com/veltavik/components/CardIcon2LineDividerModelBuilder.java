/*
 * Chainable contract implemented by CardIcon2LineDividerBindingModel: each method sets one value
 * and returns the builder so calls can be chained. The two click-listener methods are typed to
 * that model class and its data-binding holder, so a listener receives the concrete model and
 * holder rather than a raw Epoxy model.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface CardIcon2LineDividerModelBuilder {
  CardIcon2LineDividerModelBuilder accessoryIcon(Integer accessoryIcon);

  CardIcon2LineDividerModelBuilder icon(Integer icon);

  CardIcon2LineDividerModelBuilder iconClickListener(
      OnModelClickListener<CardIcon2LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> iconClickListener);

  CardIcon2LineDividerModelBuilder iconTint(Integer iconTint);

  /**
   * The text is passed to the model's id, and the parameter may be null.
   */
  CardIcon2LineDividerModelBuilder idText(@Nullable CharSequence param0);

  CardIcon2LineDividerModelBuilder onClickListener(
      OnModelClickListener<CardIcon2LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener);

  CardIcon2LineDividerModelBuilder payload(Object payload);

  CardIcon2LineDividerModelBuilder showDivider(Boolean showDivider);

  CardIcon2LineDividerModelBuilder subtitle(String subtitle);

  CardIcon2LineDividerModelBuilder title(String title);
}
