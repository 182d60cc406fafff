/*
 * Declares a single chained id setter that takes a nullable CharSequence and returns the builder.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface SubscriptionAuthorityBlockBindingModelBuilder {

  SubscriptionAuthorityBlockBindingModelBuilder id(@Nullable
      CharSequence id);
}
