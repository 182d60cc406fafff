/*
 * Declares chained setters for a CharSequence id, a title, an icon and a count, each returning the
 * builder so calls can be strung together.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface IconTitleBindingModelBuilder {

  IconTitleBindingModelBuilder id(@Nullable
      CharSequence id);

  IconTitleBindingModelBuilder title(String title);

  IconTitleBindingModelBuilder icon(Integer icon);

  IconTitleBindingModelBuilder count(Integer count);
}
