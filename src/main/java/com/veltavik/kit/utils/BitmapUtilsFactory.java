/*
 * Dagger factory that builds a BitmapUtils from a Context and a Dispatchers instance. get() pulls
 * both from their providers and builds a new object on each call. create() only stores the
 * providers, and the static newInstance builds directly from values the caller already has.
 */
package com.veltavik.kit.utils;

import android.content.Context;

import com.veltavik.kit.coroutines.Dispatchers;

public final class BitmapUtilsFactory implements dagger.internal.Factory<BitmapUtils> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<Dispatchers> dispatchersProvider;

  public BitmapUtilsFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Dispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BitmapUtils get() {
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static BitmapUtilsFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Dispatchers> dispatchersProvider) {
    return new BitmapUtilsFactory(contextProvider, dispatchersProvider);
  }

  public static BitmapUtils newInstance(Context context, Dispatchers dispatchers) {
    return new BitmapUtils(context, dispatchers);
  }
}
