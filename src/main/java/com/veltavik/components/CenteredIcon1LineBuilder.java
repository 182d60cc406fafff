package com.veltavik.components;

import androidx.annotation.Nullable;

/**
 * Builder view of CenteredIcon1LineModel: the setters it offers for chaining.
 */
public interface CenteredIcon1LineBuilder {
  CenteredIcon1LineBuilder withId(@Nullable CharSequence key);

  CenteredIcon1LineBuilder icon(Integer icon);

  CenteredIcon1LineBuilder iconTint(Integer iconTint);

  CenteredIcon1LineBuilder title(String title);
}
