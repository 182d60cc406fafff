package com.veltavik.components;

import androidx.annotation.Nullable;

/**
 * A builder interface to set data on `WideImageBindingModel`.
 */
public interface WideImageModelBuilder {

    /**
     * Set the model id from a string key and return the same builder for continued
     * configuration.
     *
     * @see com.airbnb.epoxy.EpoxyModel#id(CharSequence)
     */
    WideImageModelBuilder stringId(@Nullable CharSequence stringId);

    /**
     * Set the value for `icon` and return the same builder for continued
     * configuration.
     */
    WideImageModelBuilder icon(Integer icon);


}
