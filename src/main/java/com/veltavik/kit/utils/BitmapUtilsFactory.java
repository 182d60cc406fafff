package com.veltavik.kit.utils;

import android.content.Context;

import com.veltavik.kit.coroutines.Dispatchers;

/**
 * get() makes a new BitmapUtils on every call from the current provider values.
 */
public final class BitmapUtilsFactory implements dagger.internal.Factory<BitmapUtils> {
  private final javax.inject.Provider<Context> contextProvider;

  /**
   * Holds Dispatchers despite its name.
   */
  private final javax.inject.Provider<Dispatchers> settingsProvider;

  public BitmapUtilsFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Dispatchers> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BitmapUtils get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }

  public static BitmapUtilsFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Dispatchers> settingsProvider) {
    return new BitmapUtilsFactory(contextProvider, settingsProvider);
  }

  /**
   * Builds the instance directly, without going through the providers.
   */
  public static BitmapUtils newInstance(Context context, Dispatchers dispatchers) {
    return new BitmapUtils(context, dispatchers);
  }
}
