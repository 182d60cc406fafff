/*
 * Assembles the Retrofit client from six injected pieces: an OkHttp client, Moshi, a base URL
 * string, a ResultCallAdapterFactory, a LogDispatcher and a HeaderInterceptor. get resolves each
 * provider in constructor order and passes the values positionally to provideRetrofit.
 * provideRetrofit delegates construction to ApiFactory.createClient and rejects a null result.
 */
package com.veltavik.api;

import com.veltavik.kit.config.HeaderInterceptor;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.network.ResultCallAdapterFactory;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * A plain String binding, used as the base URL argument to ApiFactory.createClient.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * Holds the ResultCallAdapterFactory, which provideRetrofit receives under the name environment.
   */
  private final Provider<ResultCallAdapterFactory> environmentProvider;

  /**
   * Supplies the LogDispatcher passed to createClient as dispatcher.
   */
  private final Provider<LogDispatcher> dispatcherProvider;

  private final Provider<HeaderInterceptor> headerProvider;

  public RetrofitProvider(Provider<OkHttpClient> okHttpProvider, Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<ResultCallAdapterFactory> environmentProvider,
      Provider<LogDispatcher> dispatcherProvider, Provider<HeaderInterceptor> headerProvider) {
    this.okHttpProvider = okHttpProvider;
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.environmentProvider = environmentProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.headerProvider = headerProvider;
  }

  public static RetrofitProvider create(Provider<OkHttpClient> okHttpProvider,
      Provider<Moshi> moshiProvider, Provider<String> baseUrlProvider,
      Provider<ResultCallAdapterFactory> environmentProvider, Provider<LogDispatcher> dispatcherProvider,
      Provider<HeaderInterceptor> headerProvider) {
    return new RetrofitProvider(okHttpProvider, moshiProvider, baseUrlProvider, environmentProvider, dispatcherProvider, headerProvider);
  }

  /**
   * Static, so a client can be built from ready values without a RetrofitProvider instance; a null
   * from createClient throws NullPointerException here.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttp,
      Moshi moshi, String baseUrl, ResultCallAdapterFactory environment, LogDispatcher dispatcher,
      HeaderInterceptor headerInterceptor) {
    Retrofit retrofit = ApiFactory.Companion.createClient(okHttp, moshi, baseUrl, environment, dispatcher, headerInterceptor);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // Each parameter has a distinct type, so a swapped argument fails to compile rather than
    // routing a value to the wrong slot.
    return provideRetrofit(okHttpProvider.get(), moshiProvider.get(), baseUrlProvider.get(), environmentProvider.get(), dispatcherProvider.get(), headerProvider.get());
  }
}
