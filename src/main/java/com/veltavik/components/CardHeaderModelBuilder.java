/*
 * Declares the chained id and title setters, each returning the builder for further calls.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

/**
 * Builder for {@link CardHeaderBindingModel}.
 */
public interface CardHeaderModelBuilder {

    CardHeaderModelBuilder setIdFromSequence(@Nullable CharSequence id);
    CardHeaderModelBuilder setTitle(String title);
}
