package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * A builder interface to set data on `FinishFooterBindingModel`.
 */
public interface ToggleRowModelBuilder {

    /**
     * Set the value for `checked` and return the same builder for continued
     * configuration.
     */
    ToggleRowModelBuilder setChecked(Boolean checked);

    /**
     * Set the value for `visible` and return the same builder for continued
     * configuration.
     */
    ToggleRowModelBuilder setVisible(Boolean visible);

    /**
     * Set the value for `icon` and return the same builder for continued
     * configuration.
     */
    ToggleRowModelBuilder setIcon(Integer icon);

    /**
     * Set the value for `iconTint` and return the same builder for continued
     * configuration.
     */
    ToggleRowModelBuilder setIconTint(Integer tint);

    /**
     * Set the model id from a string key and return the same builder for continued
     * configuration.
     *
     * @see com.airbnb.epoxy.EpoxyModel#id(CharSequence)
     */
    ToggleRowModelBuilder stringId(@Nullable CharSequence stringId);

    /**
     * Set the title resource and return the same builder for continued
     * configuration.
     */
    ToggleRowModelBuilder setTitleRes(Integer title);

    /**
     * Set the click listener and return the same builder for continued configuration. The listener
     * is typed on FinishFooterBindingModel and DataBindingHolder, so callers must pass a listener
     * for that model type.
     */
    ToggleRowModelBuilder onClickListener(
            OnModelClickListener<FinishFooterBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener
    );
}
