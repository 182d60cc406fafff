package com.veltavik.components;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

/**
 * A builder interface to set data on `SearchOverviewChooseLocationBindingModel`.
 */
public interface SearchOverviewChooseLocationModelBuilder {

    /**
     * Set the model id from a string key and return the same builder for continued
     * configuration.
     *
     * @see com.airbnb.epoxy.EpoxyModel#id(CharSequence)
     */
    SearchOverviewChooseLocationModelBuilder stringId(@Nullable CharSequence stringId);

    /**
     * Set the value for `title` and return the same builder for continued
     * configuration.
     */
    SearchOverviewChooseLocationModelBuilder title(String title);

    /**
     * Set the value for `icon` and return the same builder for continued
     * configuration.
     */
    SearchOverviewChooseLocationModelBuilder icon(Integer icon);

    /**
     * Set the value for `iconTint` and return the same builder for continued
     * configuration.
     */
    SearchOverviewChooseLocationModelBuilder iconTint(Integer iconTint);

    /**
     * Set the value for `onClickListener` and return the same builder for continued
     * configuration.
     */
    SearchOverviewChooseLocationModelBuilder onClickListener(
        OnModelClickListener<SearchOverviewChooseLocationBindingModel, DataBindingEpoxyModel.DataBindingHolder> onClickListener
    );
    /**
     * Set the value for `showDivider` and return the same builder for continued
     * configuration.
     */
    SearchOverviewChooseLocationModelBuilder showDivider(Boolean aBoolean);

    /**
     * Set the value for `buttonText` and return the same builder for continued
     * configuration.
     */
    SearchOverviewChooseLocationModelBuilder buttonText(String buttonText);

}
