/*
 * Declares a chainable builder contract for a card-style list model, where each setter returns the
 * builder so calls can be strung together in one expression. The click, bound and long-click
 * listener setters are typed against WizardChoiceBindingModel with Epoxy's data-binding holder.
 * Implementations receive them in that form.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;

public interface CardModelBuilder {
  CardModelBuilder setExpanded(Boolean expanded);
  CardModelBuilder setDismissible(Boolean dissmissible);
  CardModelBuilder setVisible(Boolean visible);
  CardModelBuilder setTitle(String title);
  CardModelBuilder setIconRes(Integer iconRes);
  CardModelBuilder setSubtitle(String subtitle);
  CardModelBuilder setButtonLabel(String buttonLabel);
  CardModelBuilder setDescriptionText(@Nullable CharSequence descriptionText);
  CardModelBuilder setLabel(String label);
  CardModelBuilder setSelected(Boolean selected);
  CardModelBuilder setData(Object data);
  CardModelBuilder setChecked(Boolean checked);
  CardModelBuilder setTag(String tag);
  CardModelBuilder setClickListener( OnModelClickListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> clickListener);
  CardModelBuilder setBoundListener( OnModelBoundListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener);
  CardModelBuilder setLongClickListener( OnModelClickListener<WizardChoiceBindingModel, DataBindingEpoxyModel.DataBindingHolder> longClickListener);
  CardModelBuilder setContentDescription(String contentDescription);
  CardModelBuilder setEnabled(Boolean enabled);
}
