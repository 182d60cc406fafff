/*
 * Chained builder setters for an id, a title and a description.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface TitleDescriptionBuilder {
  TitleDescriptionBuilder withId(@Nullable CharSequence id);
  TitleDescriptionBuilder title(String title);
  TitleDescriptionBuilder description(String description);
}
