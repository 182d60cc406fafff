package com.veltavik.ui.home.edit;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

/**
 * Adapts EditStopViewModelFactory to ViewModelFactory by forwarding the SavedStateHandle to
 * createViewModel.
 */
public final class EditStopViewModelProvider implements ViewModelFactory {
  private final EditStopViewModelFactory viewModelFactory;

  EditStopViewModelProvider(EditStopViewModelFactory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public EditStopViewModel create(SavedStateHandle savedStateHandle) {
    return viewModelFactory.createViewModel(savedStateHandle);
  }

  /**
   * Every call makes a new EditStopViewModelProvider and hands it to h.b.f_2.a, typed only as
   * Object.
   */
  public static j.a.a<Object> create(EditStopViewModelFactory viewModelFactory) {
    return h.b.f_2.a(new EditStopViewModelProvider(viewModelFactory));
  }
}
