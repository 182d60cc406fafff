/*
 * Declares the chainable setters a clickable title row model offers: a string id, title text and
 * an Epoxy tap listener.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface ClickableTitleModelBuilder {
  ClickableTitleModelBuilder setIdString(@Nullable CharSequence id);

  ClickableTitleModelBuilder setTitle(String title);

  ClickableTitleModelBuilder tapListener(OnModelClickListener tapListener);
}
