/*
 * Declares two fluent setters for a clickable row model, one for subtitle text and one for a click
 * listener, each returning the builder.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface ClickableItemModelBuilder {
  ClickableItemModelBuilder setSubtitleCharSequence(@Nullable CharSequence charSequence);

  ClickableItemModelBuilder setOnClickListener(OnModelClickListener onClickListener);
}
