/*
 * Supplies NavigationOverlay objects for Dagger by resolving five providers on each get() and
 * handing them to NavigationOverlayFactory.INSTANCE.createOverlay, so overlay assembly lives in
 * that object, not here. The class implements Dagger's Factory, which is a javax.inject.Provider,
 * so it fits the type NavigationServiceInjector.injectOverlayProvider stores. That lets a
 * NavigationService obtain overlays on demand rather than at injection time.
 */
package com.veltavik.background.navigation;

import android.view.WindowManager;

import com.veltavik.components.appscope.OverlayPermissionHelper;
import com.veltavik.components.overlay.transition.NavigationOverlay;
import com.veltavik.core.settings.SettingsStore;
import com.veltavik.utils.AppPredicate;

import dagger.internal.Factory;

public final class NavigationOverlayFactory2 implements Factory<NavigationOverlay> {
  private final javax.inject.Provider<NavigationService> serviceProvider;

  private final javax.inject.Provider<WindowManager> windowManagerProvider;

  private final javax.inject.Provider<SettingsStore> preferencesProvider;

  private final javax.inject.Provider<OverlayPermissionHelper> overlayPermissionHelperProvider;

  private final javax.inject.Provider<AppPredicate> appPredicateProvider;

  public NavigationOverlayFactory2(javax.inject.Provider<NavigationService> serviceProvider,
      javax.inject.Provider<WindowManager> windowManagerProvider, javax.inject.Provider<SettingsStore> preferencesProvider,
      javax.inject.Provider<OverlayPermissionHelper> overlayPermissionHelperProvider,
      javax.inject.Provider<AppPredicate> appPredicateProvider) {
    this.serviceProvider = serviceProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.overlayPermissionHelperProvider = overlayPermissionHelperProvider;
    this.appPredicateProvider = appPredicateProvider;
  }

  public static NavigationOverlayFactory2 create(javax.inject.Provider<NavigationService> serviceProvider,
      javax.inject.Provider<WindowManager> windowManagerProvider, javax.inject.Provider<SettingsStore> preferencesProvider,
      javax.inject.Provider<OverlayPermissionHelper> overlayPermissionHelperProvider,
      javax.inject.Provider<AppPredicate> appPredicateProvider) {
    return new NavigationOverlayFactory2(serviceProvider, windowManagerProvider, preferencesProvider, overlayPermissionHelperProvider, appPredicateProvider);
  }

  public static NavigationOverlay newOverlay(NavigationService service, WindowManager windowManager,
      SettingsStore preferences, OverlayPermissionHelper overlayPermissionHelper,
      AppPredicate predicate) {
    // Delegates to the shared INSTANCE. This factory keeps no overlay itself, so whether a new
    // overlay is built each time depends on createOverlay.
    return NavigationOverlayFactory.INSTANCE.createOverlay(service, windowManager, preferences, overlayPermissionHelper, predicate);
  }

  @Override
  public NavigationOverlay get() {
    // Arguments are resolved in this order: service, window manager, settings store, overlay
    // permission helper, app predicate. An exception from any provider aborts the call before
    // createOverlay runs.
    return newOverlay(serviceProvider.get(), windowManagerProvider.get(), preferencesProvider.get(), overlayPermissionHelperProvider.get(), appPredicateProvider.get());
  }
}
