package com.veltavik.components;

import androidx.annotation.Nullable;

/**
 * Both listener parameters are typed on RouteSetupCheckboxModel, and setIndex takes a nullable
 * Integer.
 */
public interface ListenerBindingModelBuilder {

  ListenerBindingModelBuilder onVisibilityStateChanged(
      com.airbnb.epoxy.j0<RouteSetupCheckboxModel, com.airbnb.epoxy.h_2.a> listener
  );

  ListenerBindingModelBuilder setIndex(Integer index);

  ListenerBindingModelBuilder id(@Nullable
      CharSequence id);

  ListenerBindingModelBuilder onVisibilityChanged(
      com.airbnb.epoxy.h0<RouteSetupCheckboxModel, com.airbnb.epoxy.h_2.a> listener
  );
}
