/*
 * Produces a SearchHintProvider from an AppPredicate provider. get() reads the predicate and wraps
 * it in a new SearchHintProvider each time. create() and newInstance() are the static entry points
 * for building the factory or the object directly.
 */
package com.veltavik.ui.home.search;

import com.veltavik.utils.AppPredicate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPredicateFactory implements Factory<SearchHintProvider> {
  private final Provider<AppPredicate> predicateProvider;

  public SearchPredicateFactory(Provider<AppPredicate> predicateProvider) {
    this.predicateProvider = predicateProvider;
  }

  @Override
  public SearchHintProvider get() {
    return newInstance(predicateProvider.get());
  }

  public static SearchPredicateFactory create(Provider<AppPredicate> predicateProvider) {
    return new SearchPredicateFactory(predicateProvider);
  }

  public static SearchHintProvider newInstance(AppPredicate predicate) {
    return new SearchHintProvider(predicate);
  }
}
