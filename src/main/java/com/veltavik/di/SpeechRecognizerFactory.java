/*
 * Supplies an Android SpeechRecognizer made by AppModule.provideSpeechRecognizer from the
 * Application. get() fetches the Application each time and keeps nothing, so every call goes back
 * to AppModule.
 */
package com.veltavik.di;

import android.app.Application;
import android.speech.SpeechRecognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  private final Provider<Application> applicationProvider;

  public SpeechRecognizerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpeechRecognizer get() {
    return provideSpeechRecognizer(applicationProvider.get());
  }

  public static SpeechRecognizerFactory create(Provider<Application> applicationProvider) {
    return new SpeechRecognizerFactory(applicationProvider);
  }

  /**
   * A null from AppModule ends in a NullPointerException rather than an injected null.
   */
  public static SpeechRecognizer provideSpeechRecognizer(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSpeechRecognizer(app));
  }
}
