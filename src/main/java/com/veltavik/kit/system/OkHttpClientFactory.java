package com.veltavik.kit.system;

import com.veltavik.kit.logging.LogDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() asks the provider for the LogDispatcher and delegates to SystemModule.
 */
public final class OkHttpClientFactory implements Factory<x> {
  private final Provider<LogDispatcher> settingsProvider;

  public OkHttpClientFactory(Provider<LogDispatcher> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public x get() {
    return provideOkHttpClient(settingsProvider.get());
  }

  public static OkHttpClientFactory create(Provider<LogDispatcher> settingsProvider) {
    return new OkHttpClientFactory(settingsProvider);
  }

  /**
   * The LogDispatcher is passed through under the name settings. A null result throws
   * NullPointerException here.
   */
  public static x provideOkHttpClient(LogDispatcher settings) {
    return Preconditions.checkNotNull(SystemModule.INSTANCE.provideOkHttpClient(settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
