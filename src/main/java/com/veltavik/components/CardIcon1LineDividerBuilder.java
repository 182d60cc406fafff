/*
 * Declares the chained setters that CardIcon1LineDividerBindingModel implements; there each one
 * forwards to a typed setter and returns the model, so calls can be chained. The listener
 * parameter is typed to that model and its holder.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * A builder interface for {@link CardIcon1LineDividerBindingModel}.
 */
public interface CardIcon1LineDividerBuilder {

    CardIcon1LineDividerBuilder setDescriptionText(@Nullable CharSequence sequence);

    CardIcon1LineDividerBuilder setTitleValue(String value);

    CardIcon1LineDividerBuilder setIconValue(Integer resId);

    CardIcon1LineDividerBuilder setIconTintValue(Integer value);

    CardIcon1LineDividerBuilder setClickListenerValue(
        OnModelClickListener<CardIcon1LineDividerBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
