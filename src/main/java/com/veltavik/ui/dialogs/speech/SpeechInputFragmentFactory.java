/*
 * Builds SpeechInputFragment instances from four dependencies: speech-to-text, dialogs, a
 * LanguageManager and a PermissionManager. The constructor or create stores four Providers, and
 * get() resolves them in field order and passes the results to newInstance, which calls the
 * fragment constructor. Callers that already hold the four objects can call newInstance directly
 * and skip the Providers.
 */
package com.veltavik.ui.dialogs.speech;

import com.veltavik.components.DialogFactory;
import com.veltavik.kit.permission.PermissionManager;
import com.veltavik.utils.SpeechToText;
import com.veltavik.utils.locales.LanguageManager;

import dagger.internal.Factory;

/**
 * Builds SpeechInputFragment. Every get() call reads all four Provider fields again; the only state
 * kept between calls is the Provider fields themselves.
 */
public final class SpeechInputFragmentFactory implements Factory<SpeechInputFragment> {
  private final javax.inject.Provider<SpeechToText> speechToTextProvider;

  private final javax.inject.Provider<DialogFactory> dialogFactoryProvider;

  /**
   * Typed as a Provider of LanguageManager; its value becomes the third constructor argument,
   * called locale in newInstance.
   */
  private final javax.inject.Provider<LanguageManager> localeProvider;

  private final javax.inject.Provider<PermissionManager> permissionManagerProvider;

  public SpeechInputFragmentFactory(javax.inject.Provider<SpeechToText> speechToTextProvider,
      javax.inject.Provider<DialogFactory> dialogFactoryProvider, javax.inject.Provider<LanguageManager> localeProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    this.speechToTextProvider = speechToTextProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.localeProvider = localeProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public SpeechInputFragment get() {
    // The four get() calls run left to right, so the speech-to-text object is resolved first and
    // the PermissionManager last; an exception from any Provider stops the fragment from being
    // built.
    return newInstance(speechToTextProvider.get(), dialogFactoryProvider.get(), localeProvider.get(), permissionManagerProvider.get());
  }

  public static SpeechInputFragmentFactory create(javax.inject.Provider<SpeechToText> speechToTextProvider,
      javax.inject.Provider<DialogFactory> dialogFactoryProvider, javax.inject.Provider<LanguageManager> localeProvider,
      javax.inject.Provider<PermissionManager> permissionManagerProvider) {
    return new SpeechInputFragmentFactory(speechToTextProvider, dialogFactoryProvider, localeProvider, permissionManagerProvider);
  }

  public static SpeechInputFragment newInstance(SpeechToText speechToText,
      DialogFactory dialogFactory, LanguageManager locale, PermissionManager permissionManager) {
    return new SpeechInputFragment(speechToText, dialogFactory, locale, permissionManager);
  }
}
