/*
 * Builds RouteSetupViewModel objects from a SavedStateHandle given per call plus eight injected
 * dependencies kept as providers, among them the Application, route interactors and the settings
 * store. createViewModel resolves every provider once per call and hands the values, behind the
 * handle, to newViewModel, which calls the RouteSetupViewModel constructor. The factory is not a
 * Dagger Factory itself; RouteSetupViewModelProvider wraps it so it can serve the ViewModelFactory
 * interface.
 */
package com.veltavik.ui.setup;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.core.settings.SettingsStore;
import com.veltavik.domain.interactors.ApplySettingsToActiveRoute;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.domain.interactors.PlaceResolver;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.formatters.ApplicationUiFormatters;

import javax.inject.Provider;

public final class RouteSetupViewModelFactory {
  private final Provider<AppPredicate> appPredicateProvider;

  private final Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationUiFormatters> formatterProvider;

  private final Provider<UpdateSettings> updateSettingsProvider;

  private final Provider<ApplySettingsToActiveRoute> applySettingsProvider;

  /**
   * This field is typed as PlaceResolver and is handed to the view model in the activeRouteStore
   * slot, second to last.
   */
  private final Provider<PlaceResolver> activeRouteStoreProvider;

  private final Provider<SettingsStore> appConfigProvider;

  /**
   * Because providers are stored rather than values, construction has no side effects, and nothing
   * is resolved until createViewModel runs.
   */
  public RouteSetupViewModelFactory(Provider<AppPredicate> appPredicateProvider,
      Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider,
      Provider<Application> applicationProvider,
      Provider<ApplicationUiFormatters> formatterProvider,
      Provider<UpdateSettings> updateSettingsProvider,
      Provider<ApplySettingsToActiveRoute> applySettingsProvider,
      Provider<PlaceResolver> activeRouteStoreProvider,
      Provider<SettingsStore> appConfigProvider) {
    this.appPredicateProvider = appPredicateProvider;
    this.activeRouteSnapshotProvider = activeRouteSnapshotProvider;
    this.applicationProvider = applicationProvider;
    this.formatterProvider = formatterProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.applySettingsProvider = applySettingsProvider;
    this.activeRouteStoreProvider = activeRouteStoreProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static RouteSetupViewModelFactory create(
      Provider<AppPredicate> appPredicateProvider,
      Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider,
      Provider<Application> applicationProvider,
      Provider<ApplicationUiFormatters> formatterProvider,
      Provider<UpdateSettings> updateSettingsProvider,
      Provider<ApplySettingsToActiveRoute> applySettingsProvider,
      Provider<PlaceResolver> activeRouteStoreProvider,
      Provider<SettingsStore> appConfigProvider) {
    return new RouteSetupViewModelFactory(appPredicateProvider, activeRouteSnapshotProvider, applicationProvider, formatterProvider, updateSettingsProvider, applySettingsProvider, activeRouteStoreProvider, appConfigProvider);
  }

  /**
   * Being static, this method lets callers with values that are already resolved skip the
   * providers. Parameter order must track the RouteSetupViewModel constructor exactly, with the
   * handle first and appConfig last.
   */
  public static RouteSetupViewModel newViewModel(SavedStateHandle savedStateHandle, AppPredicate appPredicate,
      GetActiveRouteSnapshot activeRouteSnapshot, Application application,
      ApplicationUiFormatters formatter, UpdateSettings updateSettings,
      ApplySettingsToActiveRoute applySettings, PlaceResolver activeRouteStore,
      SettingsStore appConfig) {
    return new RouteSetupViewModel(savedStateHandle, appPredicate, activeRouteSnapshot, application, formatter, updateSettings, applySettings, activeRouteStore, appConfig);
  }

  public RouteSetupViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // All eight providers are queried in field order on each call. A failing provider therefore
    // stops creation before any view model exists, and repeated calls share service instances only
    // if the providers are scoped.
    return newViewModel(savedStateHandle, appPredicateProvider.get(), activeRouteSnapshotProvider.get(), applicationProvider.get(), formatterProvider.get(), updateSettingsProvider.get(), applySettingsProvider.get(), activeRouteStoreProvider.get(), appConfigProvider.get());
  }
}
