/*
 * Chained setters for a large title row: an id from a CharSequence and the title text.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface LargeTitleModelBuilder {
  LargeTitleModelBuilder setIdSequence(@Nullable CharSequence value);

  LargeTitleModelBuilder setText(String text);
}
