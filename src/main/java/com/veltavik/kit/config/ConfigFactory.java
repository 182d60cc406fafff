/*
 * Creates a HeaderInterceptor from a key string, an integer size and a value string, each read
 * from its own provider only when get() runs, so all three inputs are resolved again on every
 * call.
 */
package com.veltavik.kit.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory<HeaderInterceptor> {
  private final Provider<String> keyProvider;

  private final Provider<Integer> sizeProvider;

  private final Provider<String> valueProvider;

  public ConfigFactory(Provider<String> keyProvider, Provider<Integer> sizeProvider,
      Provider<String> valueProvider) {
    this.keyProvider = keyProvider;
    this.sizeProvider = sizeProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The Integer from sizeProvider is unboxed to int for provideConfig, so a null size throws
    // NullPointerException here before the interceptor is built.
    return provideConfig(keyProvider.get(), sizeProvider.get(), valueProvider.get());
  }

  public static ConfigFactory create(Provider<String> keyProvider, Provider<Integer> sizeProvider,
      Provider<String> valueProvider) {
    return new ConfigFactory(keyProvider, sizeProvider, valueProvider);
  }

  public static HeaderInterceptor provideConfig(String key, int size, String value) {
    return new HeaderInterceptor(key, size, value);
  }
}
