/*
 * Declares chained setters for a hint view's style and text, each returning the builder.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface HintViewBuilder {
  HintViewBuilder setStyle(HintView.HintViewStyle value);

  HintViewBuilder setText(@Nullable CharSequence value);

  HintViewBuilder text(String value);
}
