/*
 * Declares fluent setters for a text row's subtitle, title and description.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface RowTextBuilder {
  RowTextBuilder setSubtitleCharSequence(@Nullable CharSequence charSequence);

  RowTextBuilder setTitle(String title);

  RowTextBuilder setDescription(String description);
}
