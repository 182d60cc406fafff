package com.veltavik.components;

import androidx.annotation.Nullable;

/**
 * Chainable setters for id, title, subtitle and icon. Icon takes Integer.
 */
public interface ItemBindingModelBuilder {

  ItemBindingModelBuilder id(@Nullable
      CharSequence id);

  ItemBindingModelBuilder title(String title);

  ItemBindingModelBuilder icon(Integer icon);

  ItemBindingModelBuilder subtitle(String subtitle);
}
