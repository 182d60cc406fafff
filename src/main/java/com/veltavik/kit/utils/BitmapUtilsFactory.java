package com.veltavik.kit.utils;

import android.content.Context;

import com.veltavik.kit.coroutines.Dispatchers;

/**
 * get() makes a new BitmapUtils on every call from the current provider values.
 */
public final class BitmapUtilsFactory implements h.b.e_2<BitmapUtils> {
  private final j.a.a<Context> contextProvider;

  /**
   * Holds Dispatchers despite its name.
   */
  private final j.a.a<Dispatchers> settingsProvider;

  public BitmapUtilsFactory(j.a.a<Context> contextProvider,
      j.a.a<Dispatchers> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BitmapUtils get() {
    return newInstance(contextProvider.get(), settingsProvider.get());
  }

  public static BitmapUtilsFactory create(j.a.a<Context> contextProvider,
      j.a.a<Dispatchers> settingsProvider) {
    return new BitmapUtilsFactory(contextProvider, settingsProvider);
  }

  /**
   * Builds the instance directly, without going through the providers.
   */
  public static BitmapUtils newInstance(Context context, Dispatchers dispatchers) {
    return new BitmapUtils(context, dispatchers);
  }
}
