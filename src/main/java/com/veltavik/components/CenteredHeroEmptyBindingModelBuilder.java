/*
 * Declares chained setters for showIcon, title and icon, each returning the builder so calls can
 * be strung together.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface CenteredHeroEmptyBindingModelBuilder {
  CenteredHeroEmptyBindingModelBuilder showIcon(Boolean showIcon);

  CenteredHeroEmptyBindingModelBuilder title(String title);

  CenteredHeroEmptyBindingModelBuilder icon(Integer icon);
}
