/*
 * Creates EditStopViewModel objects by joining a caller-supplied SavedStateHandle with six
 * injected dependencies, among them the Application and the update and delete stop interactors.
 * createViewModel resolves the six stored Providers and hands everything to newInstance, the sole
 * call to the view model constructor here. EditStopViewModelProvider wraps an instance to serve
 * the ViewModelFactory interface. No view model is reused between calls.
 */
package com.veltavik.ui.home.edit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.domain.interactors.DeleteStop;
import com.veltavik.domain.interactors.StopFetcher;
import com.veltavik.domain.interactors.UpdateStop;

/**
 * Has no get() taking no arguments, because each EditStopViewModel needs the SavedStateHandle of
 * the screen that creates it. The handle arrives through createViewModel, and the other six
 * dependencies come from Provider fields.
 */
public final class EditStopViewModelFactory {
  /**
   * Resolved first; its StopFetcher becomes the view model's second argument.
   */
  private final javax.inject.Provider<StopFetcher> stopSourceProvider;

  private final javax.inject.Provider<StopRepository> appStorageProvider;

  /**
   * Its Application is passed fourth to the view model, after the handle, stop fetcher and stop
   * repository.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<UpdateStop> updateStopProvider;

  private final javax.inject.Provider<DeleteStop> deleteStopProvider;

  private final javax.inject.Provider<EventTracking> eventTrackingProvider;

  public EditStopViewModelFactory(javax.inject.Provider<StopFetcher> stopSourceProvider,
      javax.inject.Provider<StopRepository> appStorageProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UpdateStop> updateStopProvider, javax.inject.Provider<DeleteStop> deleteStopProvider,
      javax.inject.Provider<EventTracking> eventTrackingProvider) {
    this.stopSourceProvider = stopSourceProvider;
    this.appStorageProvider = appStorageProvider;
    this.applicationProvider = applicationProvider;
    this.updateStopProvider = updateStopProvider;
    this.deleteStopProvider = deleteStopProvider;
    this.eventTrackingProvider = eventTrackingProvider;
  }

  /**
   * Every call reads all six Provider fields again. The handle goes first, as the EditStopViewModel
   * constructor expects.
   */
  public EditStopViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // Resolution follows field order; if a Provider throws, later ones are not called and no view
    // model is returned.
    return newInstance(savedStateHandle, stopSourceProvider.get(), appStorageProvider.get(), applicationProvider.get(), updateStopProvider.get(), deleteStopProvider.get(), eventTrackingProvider.get());
  }

  /**
   * Static twin of the constructor with the same six Providers in the same order.
   */
  public static EditStopViewModelFactory create(javax.inject.Provider<StopFetcher> stopSourceProvider,
      javax.inject.Provider<StopRepository> appStorageProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UpdateStop> updateStopProvider, javax.inject.Provider<DeleteStop> deleteStopProvider,
      javax.inject.Provider<EventTracking> eventTrackingProvider) {
    return new EditStopViewModelFactory(stopSourceProvider, appStorageProvider, applicationProvider, updateStopProvider, deleteStopProvider, eventTrackingProvider);
  }

  /**
   * Provider-free path: given ready values it builds the view model at once, but the seven
   * arguments must keep the constructor's order, handle first.
   */
  public static EditStopViewModel newInstance(SavedStateHandle savedStateHandle,
      StopFetcher stopSource, StopRepository appStorage, Application application,
      UpdateStop updateStop, DeleteStop deleteStop, EventTracking eventTracking) {
    return new EditStopViewModel(savedStateHandle, stopSource, appStorage, application, updateStop, deleteStop, eventTracking);
  }
}
