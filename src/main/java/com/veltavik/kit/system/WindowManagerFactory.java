/*
 * Supplies the WindowManager for the Application through SystemServices; get() reads the
 * Application from the provider on each call and delegates to the static provide method.
 */
package com.veltavik.kit.system;

import android.app.Application;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WindowManagerFactory implements Factory<WindowManager> {
  private final Provider<Application> applicationProvider;

  public WindowManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WindowManager get() {
    return provideWindowManager(applicationProvider.get());
  }

  public static WindowManagerFactory create(Provider<Application> applicationProvider) {
    return new WindowManagerFactory(applicationProvider);
  }

  public static WindowManager provideWindowManager(Application application) {
    // checkNotNull throws NullPointerException with this message if getWindowManager yields null,
    // so no null WindowManager is injected.
    return Preconditions.checkNotNull(SystemServices.Companion.getWindowManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
