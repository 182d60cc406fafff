/*
 * Supplies the NotificationManager for the Application via SystemServices; the factory stores only
 * the Application provider, and each get() call reads it and passes the Application to the static
 * provide method.
 */
package com.veltavik.kit.system;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Application> applicationProvider;

  public NotificationManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(applicationProvider.get());
  }

  public static NotificationManagerFactory create(Provider<Application> applicationProvider) {
    return new NotificationManagerFactory(applicationProvider);
  }

  public static NotificationManager provideNotificationManager(Application application) {
    // If the notification manager lookup yields null, checkNotNull throws NullPointerException
    // with this message instead of returning it.
    return Preconditions.checkNotNull(SystemServices.Companion.getNotificationManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
