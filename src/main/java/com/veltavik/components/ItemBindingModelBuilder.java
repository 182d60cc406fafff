/*
 * Declares chained setters: withId taking a nullable key, plus description, icon and title, each
 * returning the builder for further calls.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface ItemBindingModelBuilder {
  ItemBindingModelBuilder withId(@Nullable CharSequence key);

  ItemBindingModelBuilder description(String description);

  ItemBindingModelBuilder icon(Integer icon);

  ItemBindingModelBuilder title(String title);
}
