/*
 * Builds DeliveryViewModel instances from a caller's SavedStateHandle and seven injected
 * dependencies: Application, FileManager, MarkAsDone, LocationProvider, AppIntentProvider,
 * StopFetcher and BitmapUtils. Construction stores the seven Providers only. get resolves each one
 * when called and passes them, after the handle, to newInstance, which invokes the view model
 * constructor in that same order.
 */
package com.veltavik.ui.delivery;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.core.di.FileManager;
import com.veltavik.domain.interactors.MarkAsDone;
import com.veltavik.domain.interactors.StopFetcher;
import com.veltavik.kit.location.LocationProvider;
import com.veltavik.kit.utils.BitmapUtils;
import com.veltavik.utils.AppIntentProvider;

import javax.inject.Provider;

public final class DeliveryViewModel_Factory {
  private final Provider<Application> application;

  private final Provider<FileManager> fileManager;

  private final Provider<MarkAsDone> markAsDone;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<AppIntentProvider> appProvider;

  /**
   * Provider of StopFetcher, kept in the field named locationTracker and passed sixth, after the
   * AppIntentProvider.
   */
  private final Provider<StopFetcher> locationTracker;

  private final Provider<BitmapUtils> bitmapUtils;

  public DeliveryViewModel_Factory(Provider<Application> application,
      Provider<FileManager> fileManager, Provider<MarkAsDone> markAsDone,
      Provider<LocationProvider> locationProvider, Provider<AppIntentProvider> appProvider,
      Provider<StopFetcher> locationTracker, Provider<BitmapUtils> bitmapUtils) {
    this.application = application;
    this.fileManager = fileManager;
    this.markAsDone = markAsDone;
    this.locationProvider = locationProvider;
    this.appProvider = appProvider;
    this.locationTracker = locationTracker;
    this.bitmapUtils = bitmapUtils;
  }

  public static DeliveryViewModel_Factory create(Provider<Application> application,
      Provider<FileManager> fileManager, Provider<MarkAsDone> markAsDone,
      Provider<LocationProvider> locationProvider, Provider<AppIntentProvider> appProvider,
      Provider<StopFetcher> locationTracker, Provider<BitmapUtils> bitmapUtils) {
    return new DeliveryViewModel_Factory(application, fileManager, markAsDone, locationProvider, appProvider, locationTracker, bitmapUtils);
  }

  public static DeliveryViewModel newInstance(SavedStateHandle handle, Application application,
      FileManager fileManager, MarkAsDone markAsDone,
      LocationProvider locationProvider, AppIntentProvider appProvider,
      StopFetcher locationTracker, BitmapUtils bitmapUtils) {
    return new DeliveryViewModel(handle, application, fileManager, markAsDone, locationProvider, appProvider, locationTracker, bitmapUtils);
  }

  public DeliveryViewModel get(SavedStateHandle handle) {
    // The view model receives eight arguments: the handle first, then one value per Provider in
    // field order. Each get call resolves all seven Providers again, so how far dependencies are
    // shared depends on their bindings, not on this factory.
    return newInstance(handle, application.get(), fileManager.get(), markAsDone.get(), locationProvider.get(), appProvider.get(), locationTracker.get(), bitmapUtils.get());
  }
}
