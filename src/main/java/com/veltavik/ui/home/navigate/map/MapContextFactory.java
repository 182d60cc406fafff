/*
 * Provides the Context used for the map by asking MapThemes.Companion.createThemedContext to build
 * one from the current Activity and SettingsStore. get() resolves both providers on each call.
 * provideContext applies Dagger's non-null check to the result, so a null from the theme helper
 * fails with an exception at injection instead of reaching code that injects this Context.
 */
package com.veltavik.ui.home.navigate.map;

import android.app.Activity;
import android.content.Context;

import com.veltavik.core.settings.SettingsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapContextFactory implements Factory<Context> {
  private final Provider<Activity> activityProvider;

  private final Provider<SettingsStore> coreHelperProvider;

  public MapContextFactory(Provider<Activity> activityProvider,
      Provider<SettingsStore> coreHelperProvider) {
    this.activityProvider = activityProvider;
    this.coreHelperProvider = coreHelperProvider;
  }

  public static MapContextFactory create(Provider<Activity> activityProvider,
      Provider<SettingsStore> coreHelperProvider) {
    return new MapContextFactory(activityProvider, coreHelperProvider);
  }

  public static Context provideContext(Activity activity, SettingsStore coreHelper) {
    Context context = MapThemes.Companion.createThemedContext(activity, coreHelper);
    // Rejects a null result from the provider method.
    dagger.internal.Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public Context get() {
    return provideContext(activityProvider.get(), coreHelperProvider.get());
  }
}
