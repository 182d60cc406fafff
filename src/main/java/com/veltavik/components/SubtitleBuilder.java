/*
 * Declares one fluent setter for subtitle text that returns the builder.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface SubtitleBuilder {
    SubtitleBuilder setSubtitleCharSequence(@Nullable CharSequence value);
}
