/*
 * Adapts EditStopViewModelFactory to ViewModelFactory: create(handle) forwards to createViewModel,
 * so each call returns a new EditStopViewModel, and the static create exposes an adapter as a
 * Provider<Object>.
 */
package com.veltavik.ui.home.edit;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

public final class EditStopViewModelProvider implements ViewModelFactory {
  private final EditStopViewModelFactory viewModelFactory;

  /**
   * Package-private; outside this package an adapter comes only from the static create.
   */
  EditStopViewModelProvider(EditStopViewModelFactory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public EditStopViewModel create(SavedStateHandle savedStateHandle) {
    return viewModelFactory.createViewModel(savedStateHandle);
  }

  /**
   * Every call makes a new EditStopViewModelProvider and hands it to InstanceFactory.create, typed only as
   * Object.
   */
  public static javax.inject.Provider<Object> create(EditStopViewModelFactory viewModelFactory) {
    return dagger.internal.InstanceFactory.create(new EditStopViewModelProvider(viewModelFactory));
  }
}
