package com.veltavik.data;

import okhttp3.x;

import retrofit2.s;

import com.veltavik.kit.logging.LogDispatcher;

import h.b.e_2;
import h.b.h_2;
import j.a.a;

/**
 * Combines the client and the LogDispatcher through NetworkModule.createRetrofit. The field named
 * configProvider holds the LogDispatcher.
 */
public final class RetrofitFactory implements e_2<s> {
  private final a<x> clientProvider;

  private final a<LogDispatcher> configProvider;

  public RetrofitFactory(a<x> clientProvider, a<LogDispatcher> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public s get() {
    return provideRetrofit(clientProvider.get(), configProvider.get());
  }

  public static RetrofitFactory create(a<x> clientProvider, a<LogDispatcher> configProvider) {
    return new RetrofitFactory(clientProvider, configProvider);
  }

  /**
   * Keep this argument order, client first and then LogDispatcher, to match createRetrofit.
   */
  public static s provideRetrofit(x client, LogDispatcher config) {
    s retrofit = NetworkModule.Companion.createRetrofit(client, config);
    h_2.c(retrofit);
    return retrofit;
  }
}
