package com.veltavik.components;

import androidx.annotation.Nullable;

/**
 * Each setter returns the builder for chaining. The bind listener is typed on
 * SetupCardBindingModel.
 */
public interface RowModelBuilder {
  RowModelBuilder setIdSequence(@Nullable CharSequence value);

  RowModelBuilder setTitle(String title);

  RowModelBuilder setSubtitle(String subtitle);

  RowModelBuilder setOnBindListener(com.airbnb.epoxy.k0<SetupCardBindingModel, com.airbnb.epoxy.h_2.a> value);
}
