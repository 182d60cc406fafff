/*
 * Chained setters for a row: an id key, a title, a subtitle, and an OnModelClickListener passed to
 * setOnBindListener. Each returns the builder so calls can be chained.
 */
package com.veltavik.components;

import com.airbnb.epoxy.OnModelClickListener;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.annotation.Nullable;

public interface RowModelBuilder {
  RowModelBuilder setIdSequence(@Nullable CharSequence key);

  RowModelBuilder setTitle(String title);

  RowModelBuilder setSubtitle(String subtitle);

  RowModelBuilder setOnBindListener(OnModelClickListener listener);
}
