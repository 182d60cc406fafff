package com.veltavik.components;

import androidx.annotation.Nullable;

/**
 * Builder view of SubscriptionReasonsBlockBindingModel: the setters it offers for chaining.
 */
public interface TextOnlyModelBuilder {
  TextOnlyModelBuilder setSubtitleCharSequence(@Nullable CharSequence value);
}
