package com.veltavik.components;

import androidx.annotation.Nullable;

public interface HintViewBuilder {
  HintViewBuilder setStyle(HintView.HintViewStyle style);

  HintViewBuilder setTitle(String title);

  /**
   * Only the text is marked nullable, and every setter returns the builder for chaining.
   */
  HintViewBuilder setText(@Nullable CharSequence value);
}
