/*
 * Declares chained setters for a content row: text fields, flags, resource ids, a chip list, a URL
 * and its listeners. Each setter returns the builder so calls can be strung together. Every
 * listener type is bound to MatchedStopSearchBindingModel and its data-binding holder, so
 * callbacks receive that model.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;

import java.util.List;

/**
 * Builder for {@link MatchedStopSearchBindingModel}.
 */
public interface ContentModelBuilder {

    ContentModelBuilder setSubtitle(String subtitle);
    ContentModelBuilder setEnabled(Boolean enabled);
    ContentModelBuilder setIdFromSequence(@Nullable CharSequence id);
    ContentModelBuilder setTitle(String title);
    ContentModelBuilder setIconRes(Integer iconRes);
    ContentModelBuilder setLabel(String label);
    ContentModelBuilder setColorRes(Integer colorRes);
    ContentModelBuilder setOnClickListener(OnModelClickListener<MatchedStopSearchBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener);
    ContentModelBuilder setTag(Object tag);
    ContentModelBuilder setPaddingRes(Integer paddingRes);
    ContentModelBuilder setSelected(Boolean selected);
    ContentModelBuilder setOnBoundListener(OnModelBoundListener<MatchedStopSearchBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBoundListener);
    /**
     * Long clicks use the same click-listener type as ordinary clicks, so one handler type serves
     * both.
     */
    ContentModelBuilder setOnLongClickListener(OnModelClickListener<MatchedStopSearchBindingModel, DataBindingEpoxyModel.DataBindingHolder> onLongClickListener);
    ContentModelBuilder setItems(List<com.veltavik.components.chip.ChipDescription> items);
    ContentModelBuilder setVisible(Boolean visible);
    ContentModelBuilder setUrl(String url);
}
