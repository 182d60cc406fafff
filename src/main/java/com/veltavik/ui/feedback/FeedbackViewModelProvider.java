/*
 * Adapts FeedbackViewModelFactory to ViewModelFactory: create(handle) forwards to createViewModel,
 * so each call returns a new FeedbackViewModel, and the static create exposes an adapter as a
 * Provider<Object>.
 */
package com.veltavik.ui.feedback;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

public final class FeedbackViewModelProvider implements ViewModelFactory {
  private final FeedbackViewModelFactory viewModelFactory;

  /**
   * Package-private, so code outside this package gets an adapter only through the static create.
   */
  FeedbackViewModelProvider(FeedbackViewModelFactory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public FeedbackViewModel create(SavedStateHandle savedStateHandle) {
    return viewModelFactory.createViewModel(savedStateHandle);
  }

  /**
   * Every call makes a new FeedbackViewModelProvider and hands it to InstanceFactory.create, typed only as
   * Object.
   */
  public static javax.inject.Provider<Object> create(FeedbackViewModelFactory viewModelFactory) {
    return dagger.internal.InstanceFactory.create(new FeedbackViewModelProvider(viewModelFactory));
  }
}
