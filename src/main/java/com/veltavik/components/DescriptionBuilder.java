/*
 * Declares a one-method chainable contract for setting a nullable summary text.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface DescriptionBuilder {
  DescriptionBuilder setSummary(@Nullable CharSequence summary);
}
