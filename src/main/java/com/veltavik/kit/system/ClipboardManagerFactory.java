/*
 * Supplies the system ClipboardManager for the Application, looked up through SystemServices; the
 * Application provider is read on each get() call and the result is passed to the static lookup.
 */
package com.veltavik.kit.system;

import android.app.Application;
import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardManagerFactory implements Factory<ClipboardManager> {
  private final Provider<Application> applicationProvider;

  public ClipboardManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClipboardManager get() {
    return provideClipboardManager(applicationProvider.get());
  }

  public static ClipboardManagerFactory create(Provider<Application> applicationProvider) {
    return new ClipboardManagerFactory(applicationProvider);
  }

  public static ClipboardManager provideClipboardManager(Application application) {
    // If SystemServices returns null for the clipboard, checkNotNull throws NullPointerException
    // carrying this message rather than handing null to the code being injected.
    return Preconditions.checkNotNull(SystemServices.Companion.getClipboardManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
