/*
 * Declares one chained setter, text, which takes a boxed Integer and returns the builder.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface ReviewBindingModelBuilder {
  ReviewBindingModelBuilder text(Integer text);
}
