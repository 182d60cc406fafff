/*
 * Declares a chained builder surface, with an id through withId, two methods that take Epoxy
 * listener objects, and setIndex taking a boxed Integer. Each returns the builder, and the
 * listener parameters use the raw listener types written in each signature.
 */
package com.veltavik.components;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;

public interface ListenerBindingModelBuilder {
  ListenerBindingModelBuilder withId(@Nullable CharSequence key);

  ListenerBindingModelBuilder onVisibilityStateChanged(OnModelCheckedChangeListener onVisibilityStateChanged);

  ListenerBindingModelBuilder onVisibilityChanged(OnModelBoundListener onVisibilityChanged);

  ListenerBindingModelBuilder setIndex(Integer index);
}
