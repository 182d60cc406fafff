/*
 * Supplies an AudioManager. get() pulls the Application from its provider and hands it to
 * AppModule.provideAudioManager, and it repeats both calls on every get() because nothing is
 * cached here.
 */
package com.veltavik.di;

import android.app.Application;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioManagerFactory implements Factory<AudioManager> {
  private final Provider<Application> applicationProvider;

  public AudioManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioManager get() {
    return provideAudioManager(applicationProvider.get());
  }

  public static AudioManagerFactory create(Provider<Application> applicationProvider) {
    return new AudioManagerFactory(applicationProvider);
  }

  /**
   * A null result from AppModule makes checkNotNullFromProvides throw a NullPointerException
   * rather than inject null.
   */
  public static AudioManager provideAudioManager(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAudioManager(app));
  }
}
