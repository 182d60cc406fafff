/*
 * Declares three chained setters for a text row, description text, title and subtitle, each
 * returning the builder.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface TextRowBuilder {

    TextRowBuilder setDescriptionText(@Nullable CharSequence sequence);

    TextRowBuilder setTitleValue(String value);

    TextRowBuilder setSubtitle(String subtitle);

}
