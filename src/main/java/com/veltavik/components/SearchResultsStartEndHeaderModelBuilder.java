/*
 * Chained setters for the search results header: the showStart flag, an id from a CharSequence,
 * and title and subtitle. Each returns the builder, and the model class narrows the return type to
 * itself.
 */
package com.veltavik.components;

import androidx.annotation.Nullable;

public interface SearchResultsStartEndHeaderModelBuilder {
  SearchResultsStartEndHeaderModelBuilder setShowStart(Boolean showStart);

  SearchResultsStartEndHeaderModelBuilder setIdSequence(@Nullable CharSequence value);

  SearchResultsStartEndHeaderModelBuilder setTitle(String title);

  SearchResultsStartEndHeaderModelBuilder setSubtitle(String subtitle);
}
