/*
 * Chained builder setters for an id, a title and a subtitle.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface TitleSubtitleBuilder {
  TitleSubtitleBuilder withId(@Nullable CharSequence id);
  TitleSubtitleBuilder title(String title);
  TitleSubtitleBuilder subtitle(String subtitle);
}
