/*
 * Chainable contract setting a text id and a trailing icon, each returning the builder.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface HeaderModelBuilder {
  HeaderModelBuilder idText(@Nullable CharSequence param0);

  HeaderModelBuilder trailingIcon(Integer trailingIcon);
}
