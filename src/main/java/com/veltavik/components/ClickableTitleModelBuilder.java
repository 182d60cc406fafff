package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder whose setters return the builder for chaining. The click listener is typed to
 * WideButtonBindingModel rows.
 */
public interface ClickableTitleModelBuilder {
    ClickableTitleModelBuilder setIdString(@Nullable CharSequence charSequence);

    ClickableTitleModelBuilder setTitle(String title);

    ClickableTitleModelBuilder setOnClickListener(OnModelClickListener<WideButtonBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener);
}
