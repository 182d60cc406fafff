/*
 * Declares the chained setters for an option row model. Each setter returns the builder so calls
 * can be strung together, and the click listener is typed to receive a SheetOptionBindingModel and
 * its data-binding holder.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder for {@link SheetOptionBindingModel}.
 */
public interface ActionModelBuilder {

    ActionModelBuilder setIdFromSequence(@Nullable CharSequence id);
    ActionModelBuilder setIconRes(Integer iconRes);
    ActionModelBuilder setTag(Object tag);
    ActionModelBuilder setKey(String key);
    ActionModelBuilder setColorRes(Integer colorRes);
    ActionModelBuilder setOnClickListener(OnModelClickListener<SheetOptionBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener);
}
