package com.veltavik.analytics.chat.melvinia;

import android.app.Application;

import com.veltavik.analytics.experiments.AppTestRegistry;
import com.veltavik.core.clock.DeviceChecks;
import com.veltavik.core.settings.CurrentUserRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds providers rather than values, so each get() resolves its dependencies at call time, not at
 * construction.
 */
public final class MelviNiaChatFactory implements Factory<MelviNiaChat> {
  private final Provider<Application> application;
  private final Provider<com.melvinia.beacon.ui.a> beaconUi;
  private final Provider<String> appId;
  private final Provider<CurrentUserRepository> sessionConfig;
  private final Provider<AppTestRegistry> analyticsTracker;
  private final Provider<DeviceChecks> appSettings;

  public MelviNiaChatFactory(
      Provider<Application> application,
      Provider<com.melvinia.beacon.ui.a> beaconUi,
      Provider<String> appId,
      Provider<CurrentUserRepository> sessionConfig,
      Provider<AppTestRegistry> analyticsTracker,
      Provider<DeviceChecks> appSettings) {
    this.application = application;
    this.beaconUi = beaconUi;
    this.appId = appId;
    this.sessionConfig = sessionConfig;
    this.analyticsTracker = analyticsTracker;
    this.appSettings = appSettings;
  }

  public static MelviNiaChatFactory create(
      Provider<Application> application,
      Provider<com.melvinia.beacon.ui.a> beaconUi,
      Provider<String> appId,
      Provider<CurrentUserRepository> sessionConfig,
      Provider<AppTestRegistry> analyticsTracker,
      Provider<DeviceChecks> appSettings) {
    return new MelviNiaChatFactory(application, beaconUi, appId, sessionConfig, analyticsTracker, appSettings);
  }

  /**
   * Argument order must match MelviNiaChat's constructor. The two Lazy parameters let a caller
   * outside injection supply its own deferred values.
   */
  public static MelviNiaChat newInstance(
      Application application,
      com.melvinia.beacon.ui.a beaconUi,
      String appId,
      Lazy<CurrentUserRepository> sessionConfig,
      Lazy<AppTestRegistry> analyticsTracker,
      DeviceChecks appSettings) {
    return new MelviNiaChat(
        application,
        beaconUi,
        appId,
        sessionConfig,
        analyticsTracker,
        appSettings);
  }

  @Override
  public MelviNiaChat get() {
    // The session and the test registry go in as Lazy. Neither is built until MelviNiaChat first
    // calls get() on it, and later calls return that same object. The other four are resolved
    // right here.
    return newInstance(
        application.get(),
        beaconUi.get(),
        appId.get(),
        DoubleCheck.lazy(sessionConfig),
        DoubleCheck.lazy(analyticsTracker),
        appSettings.get());
  }
}
