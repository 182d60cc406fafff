/*
 * Exposes an AndroidLanguageManager as the LanguageManager type by passing it through
 * BindingsModule.provideLanguageManager rather than AppModule. get() fetches the
 * AndroidLanguageManager from its provider each time and caches nothing.
 */
package com.veltavik.di;

import com.veltavik.utils.locales.AndroidLanguageManager;
import com.veltavik.utils.locales.LanguageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageManagerFactory implements Factory<LanguageManager> {
  private final Provider<AndroidLanguageManager> languageManagerProvider;

  public LanguageManagerFactory(Provider<AndroidLanguageManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public LanguageManager get() {
    return provideLocaleManager(languageManagerProvider.get());
  }

  public static LanguageManagerFactory create(Provider<AndroidLanguageManager> languageManagerProvider) {
    return new LanguageManagerFactory(languageManagerProvider);
  }

  /**
   * This static form is for callers that already hold an AndroidLanguageManager. A null from
   * BindingsModule throws a NullPointerException via checkNotNullFromProvides.
   */
  public static LanguageManager provideLocaleManager(AndroidLanguageManager androidLanguageManager) {
    return Preconditions.checkNotNullFromProvides(BindingsModule.INSTANCE.provideLanguageManager(androidLanguageManager));
  }
}
