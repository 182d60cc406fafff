package com.veltavik.components;

import androidx.annotation.Nullable;

/**
 * Builder for the search header row. Every setter returns the builder so calls can chain.
 */
public interface SearchHeaderModelBuilder {
    SearchHeaderModelBuilder setIdString(@Nullable CharSequence charSequence);

    SearchHeaderModelBuilder setTitle(String title);

    SearchHeaderModelBuilder setSubtitle(String subtitle);

    SearchHeaderModelBuilder setShowSubtitle(Boolean showSubtitle);
}
