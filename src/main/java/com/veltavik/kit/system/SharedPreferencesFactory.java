/*
 * Supplies the SharedPreferences that SystemServices returns for the Application; which
 * preferences are chosen is decided by SystemServices, since only the Application is passed in.
 */
package com.veltavik.kit.system;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public SharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application provider is read each time, and the lookup runs again on every call.
    return provideSharedPreferences(applicationProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(Application application) {
    // A null result throws NullPointerException via checkNotNull with this message.
    return Preconditions.checkNotNull(SystemServices.Companion.getSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
