/*
 * Builds SpeechToText instances for Dagger from a SpeechRecognizer, a LanguageManager, a
 * LogDispatcher and an AudioManager. Unlike the other three dependencies, the SpeechRecognizer is
 * not resolved in get(): its provider itself goes through newInstance to the SpeechToText
 * constructor. SpeechToText therefore decides when, and how many times, to obtain a recognizer.
 */
package com.veltavik.utils;

import android.media.AudioManager;
import android.speech.SpeechRecognizer;

import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.utils.locales.LanguageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeechToTextFactory implements Factory<SpeechToText> {
  private final Provider<SpeechRecognizer> speechRecognizerProvider;

  private final Provider<LanguageManager> localesProvider;

  private final Provider<LogDispatcher> loggerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public SpeechToTextFactory(Provider<SpeechRecognizer> speechRecognizerProvider,
      Provider<LanguageManager> localesProvider, Provider<LogDispatcher> loggerProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.speechRecognizerProvider = speechRecognizerProvider;
    this.localesProvider = localesProvider;
    this.loggerProvider = loggerProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static SpeechToTextFactory create(Provider<SpeechRecognizer> speechRecognizerProvider,
      Provider<LanguageManager> localesProvider, Provider<LogDispatcher> loggerProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new SpeechToTextFactory(speechRecognizerProvider, localesProvider, loggerProvider, audioManagerProvider);
  }

  /**
   * The first parameter is a Provider, not a SpeechRecognizer, so callers of this static method
   * must pass a provider even when they hold a single recognizer.
   */
  public static SpeechToText newInstance(Provider<SpeechRecognizer> speechRecognizer,
      LanguageManager locales, LogDispatcher logger, AudioManager audioManager) {
    return new SpeechToText(speechRecognizer, locales, logger, audioManager);
  }

  @Override
  public SpeechToText get() {
    // Locales, logger and audio manager are fetched now, while the recognizer provider is handed
    // over unread.
    return newInstance(speechRecognizerProvider, localesProvider.get(), loggerProvider.get(), audioManagerProvider.get());
  }
}
