package com.veltavik.ui.dialogs.speech;

import com.veltavik.components.DialogFactory;
import com.veltavik.kit.permission.PermissionManager;
import com.veltavik.utils.SpeechToText;
import com.veltavik.utils.locales.LanguageManager;

import h.b.e_2;

/**
 * Builds SpeechInputFragment. Every get() call reads all four j.a.a fields again; the only state
 * kept between calls is the j.a.a fields themselves.
 */
public final class SpeechInputFragmentFactory implements e_2<SpeechInputFragment> {
  private final j.a.a<SpeechToText> speechToTextProvider;

  private final j.a.a<DialogFactory> dialogFactoryProvider;

  private final j.a.a<LanguageManager> localeProvider;

  private final j.a.a<PermissionManager> permissionManagerProvider;

  public SpeechInputFragmentFactory(j.a.a<SpeechToText> speechToTextProvider,
      j.a.a<DialogFactory> dialogFactoryProvider, j.a.a<LanguageManager> localeProvider,
      j.a.a<PermissionManager> permissionManagerProvider) {
    this.speechToTextProvider = speechToTextProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.localeProvider = localeProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public SpeechInputFragment get() {
    return newInstance(speechToTextProvider.get(), dialogFactoryProvider.get(), localeProvider.get(), permissionManagerProvider.get());
  }

  public static SpeechInputFragmentFactory create(j.a.a<SpeechToText> speechToTextProvider,
      j.a.a<DialogFactory> dialogFactoryProvider, j.a.a<LanguageManager> localeProvider,
      j.a.a<PermissionManager> permissionManagerProvider) {
    return new SpeechInputFragmentFactory(speechToTextProvider, dialogFactoryProvider, localeProvider, permissionManagerProvider);
  }

  /**
   * The argument order follows the SpeechInputFragment constructor, and get() passes the fields in
   * the same order. The third argument is the LanguageManager, whatever its parameter name.
   */
  public static SpeechInputFragment newInstance(SpeechToText speechToText,
      DialogFactory dialogFactory, LanguageManager locale, PermissionManager permissionManager) {
    return new SpeechInputFragment(speechToText, dialogFactory, locale, permissionManager);
  }
}
