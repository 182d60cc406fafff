package com.veltavik.api;

import com.veltavik.kit.config.HeaderInterceptor;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.network.ResultCallAdapterFactory;

import com.squareup.moshi.Moshi;

import h.b.e_2;
import h.b.h_2;

import j.a.a;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Assembles the Retrofit client through ApiFactory.createClient from six dependencies, each
 * fetched from its provider on every get call.
 */
public final class RetrofitProvider implements e_2<Retrofit> {
  private final a<OkHttpClient> okHttpProvider;

  private final a<Moshi> moshiProvider;

  private final a<String> baseUrlProvider;

  /**
   * Supplies the ResultCallAdapterFactory, passed to createClient as the fourth argument.
   */
  private final a<ResultCallAdapterFactory> environmentProvider;

  private final a<LogDispatcher> dispatcherProvider;

  private final a<HeaderInterceptor> headerProvider;

  public RetrofitProvider(a<OkHttpClient> okHttpProvider, a<Moshi> moshiProvider,
      a<String> baseUrlProvider, a<ResultCallAdapterFactory> environmentProvider,
      a<LogDispatcher> dispatcherProvider, a<HeaderInterceptor> headerProvider) {
    this.okHttpProvider = okHttpProvider;
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.environmentProvider = environmentProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.headerProvider = headerProvider;
  }

  public static RetrofitProvider create(a<OkHttpClient> okHttpProvider,
      a<Moshi> moshiProvider, a<String> baseUrlProvider,
      a<ResultCallAdapterFactory> environmentProvider, a<LogDispatcher> dispatcherProvider,
      a<HeaderInterceptor> headerProvider) {
    return new RetrofitProvider(okHttpProvider, moshiProvider, baseUrlProvider, environmentProvider, dispatcherProvider, headerProvider);
  }

  /**
   * Arguments reach createClient in this exact order. Every parameter has a distinct type, so a
   * swapped pair fails to compile instead of binding wrongly.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttp,
      Moshi moshi, String baseUrl, ResultCallAdapterFactory environment, LogDispatcher dispatcher,
      HeaderInterceptor headerInterceptor) {
    Retrofit retrofit = ApiFactory.Companion.createClient(okHttp, moshi, baseUrl, environment, dispatcher, headerInterceptor);
    h_2.c(retrofit);
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the providers are called in the listed order.
    return provideRetrofit(okHttpProvider.get(), moshiProvider.get(), baseUrlProvider.get(), environmentProvider.get(), dispatcherProvider.get(), headerProvider.get());
  }
}
