package com.veltavik.components;

import androidx.annotation.Nullable;

/**
 * A builder interface for {@link NavigateLoadingBindingModel}.
 */
public interface NavigateLoadingBuilder {

    /**
     * Only the id can be set; this row binds no data.
     */
    NavigateLoadingBuilder setDescriptionText(@Nullable CharSequence sequence);

}
