/*
 * Assembles a LogDispatcher from a FileLogger and a set of LogListener objects, taking both from
 * their providers at the moment get() is called.
 */
package com.veltavik.kit.logging;

import com.veltavik.kit.client.settings.FileLogger;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ClientFactory implements Factory<LogDispatcher> {
  private final Provider<FileLogger> clientSettingsProvider;

  private final Provider<Set<LogListener>> interceptorsProvider;

  public ClientFactory(Provider<FileLogger> clientSettingsProvider,
      Provider<Set<LogListener>> interceptorsProvider) {
    this.clientSettingsProvider = clientSettingsProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public LogDispatcher get() {
    // Both providers are read in argument order, FileLogger first and then the listener set, and
    // their results go straight to the constructor with no null or emptiness check.
    return provideClient(clientSettingsProvider.get(), interceptorsProvider.get());
  }

  public static ClientFactory create(Provider<FileLogger> clientSettingsProvider,
      Provider<Set<LogListener>> interceptorsProvider) {
    return new ClientFactory(clientSettingsProvider, interceptorsProvider);
  }

  public static LogDispatcher provideClient(FileLogger clientSettings,
      Set<LogListener> interceptors) {
    return new LogDispatcher(clientSettings, interceptors);
  }
}
