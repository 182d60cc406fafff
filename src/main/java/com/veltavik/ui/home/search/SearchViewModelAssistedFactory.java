/*
 * Adapts SearchViewModelFactory to the app's ViewModelFactory interface, so a SavedStateHandle
 * supplied at creation time is combined with the injected dependencies.
 */
package com.veltavik.ui.home.search;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;

public final class SearchViewModelAssistedFactory implements ViewModelFactory {
  private final SearchViewModelFactory viewModelFactory;

  SearchViewModelAssistedFactory(SearchViewModelFactory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public SearchViewModel create(SavedStateHandle savedStateHandle) {
    return viewModelFactory.createViewModel(savedStateHandle);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get() on the returned provider yields that
   * same adapter object.
   */
  public static javax.inject.Provider<Object> provide(SearchViewModelFactory viewModelFactory) {
    return InstanceFactory.create(new SearchViewModelAssistedFactory(viewModelFactory));
  }
}
