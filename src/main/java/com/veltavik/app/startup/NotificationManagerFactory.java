/*
 * Builds a NotificationChannelInitializer from a NotificationManager that the held provider
 * supplies on each get() call. create wraps a provider in a factory, and newInstance does the
 * construction directly when a manager is already at hand.
 */
package com.veltavik.app.startup;

import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationChannelInitializer> {
  private final Provider<NotificationManager> provider;

  public NotificationManagerFactory(Provider<NotificationManager> provider) {
    this.provider = provider;
  }

  public static NotificationManagerFactory create(Provider<NotificationManager> provider) {
    return new NotificationManagerFactory(provider);
  }

  public static NotificationChannelInitializer newInstance(NotificationManager notificationManager) {
    return new NotificationChannelInitializer(notificationManager);
  }

  @Override
  public NotificationChannelInitializer get() {
    return newInstance(provider.get());
  }
}
