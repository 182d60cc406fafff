/*
 * Declares chained setters for a toggle-style row: a string id, nullable Integer values for the
 * button icon, title and summary, nullable Boolean visibility and selection flags, and a click
 * listener typed on FinishFooterBindingModel.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * A builder interface to set data on `FinishFooterBindingModel`.
 */
public interface ToggleRowModelBuilder {
  ToggleRowModelBuilder stringId(@Nullable java.lang.CharSequence s);

  ToggleRowModelBuilder buttonIconRes(@Nullable java.lang.Integer value);

  ToggleRowModelBuilder title(@Nullable java.lang.Integer value);

  ToggleRowModelBuilder summary(@Nullable java.lang.Integer value);

  ToggleRowModelBuilder setVisibility(@Nullable java.lang.Boolean value);

  ToggleRowModelBuilder chooseListener(OnModelClickListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> value);

  ToggleRowModelBuilder selected(@Nullable java.lang.Boolean value);
}
