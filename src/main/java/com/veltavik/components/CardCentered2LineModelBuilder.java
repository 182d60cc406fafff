/*
 * Chained setters for a two-line card row: an id from a CharSequence, a title and a subtitle; the
 * model class narrows each return type to itself.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface CardCentered2LineModelBuilder {
  CardCentered2LineModelBuilder setIdSequence(@Nullable CharSequence value);

  CardCentered2LineModelBuilder setTitle(String title);

  CardCentered2LineModelBuilder setSubtitle(String subtitle);
}
