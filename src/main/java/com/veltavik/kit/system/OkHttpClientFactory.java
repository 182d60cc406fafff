/*
 * Builds an OkHttpClient from a LogDispatcher by calling SystemServices.createHttpClient; the
 * dispatcher comes from the stored provider each time get() runs.
 */
package com.veltavik.kit.system;

import com.veltavik.kit.logging.LogDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<LogDispatcher> settingsProvider;

  public OkHttpClientFactory(Provider<LogDispatcher> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(settingsProvider.get());
  }

  public static OkHttpClientFactory create(Provider<LogDispatcher> settingsProvider) {
    return new OkHttpClientFactory(settingsProvider);
  }

  public static OkHttpClient provideOkHttpClient(LogDispatcher settings) {
    // createHttpClient is invoked on every call, so each get() returns whatever that call yields;
    // a null result throws NullPointerException through checkNotNull.
    return Preconditions.checkNotNull(SystemServices.Companion.createHttpClient(settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
