/*
 * Creates an EventTracking from a set of TrackingListener sinks, two PreferencesStore instances, a
 * String-to-PackageState converter, a SettingsStore, and the install version code and name. Every
 * get() calls each of the seven providers once and builds a new object. newInstance performs the
 * same construction for direct callers.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.core.entity.PackageState;
import com.veltavik.core.settings.SettingsStore;
import com.veltavik.kit.analytics.tracking.event.TrackingListener;
import com.veltavik.kit.features.BiConverter;
import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Set;

public final class EventTrackingFactory implements Factory<EventTracking> {
  /**
   * The set of sinks goes to EventTracking as received, and an empty set is not rejected here.
   */
  private final Provider<Set<TrackingListener>> eventSinks;

  private final Provider<PreferencesStore> primaryClient;

  /**
   * This has the same type as primaryClient, so the two are told apart only by their position in
   * the constructor, create and newInstance.
   */
  private final Provider<PreferencesStore> secondaryClient;

  private final Provider<BiConverter<String, PackageState>> packageStateMapper;

  private final Provider<SettingsStore> settingsProvider;

  /**
   * The provider returns a boxed Integer, which is unboxed to int when get() passes it to
   * newInstance.
   */
  private final Provider<Integer> installVersionCode;

  private final Provider<String> installVersion;

  public EventTrackingFactory(
      Provider<Set<TrackingListener>> eventSinks,
      Provider<PreferencesStore> primaryClient,
      Provider<PreferencesStore> secondaryClient,
      Provider<BiConverter<String, PackageState>> packageStateMapper,
      Provider<SettingsStore> settingsProvider,
      Provider<Integer> installVersionCode,
      Provider<String> installVersion) {
    this.eventSinks = eventSinks;
    this.primaryClient = primaryClient;
    this.secondaryClient = secondaryClient;
    this.packageStateMapper = packageStateMapper;
    this.settingsProvider = settingsProvider;
    this.installVersionCode = installVersionCode;
    this.installVersion = installVersion;
  }

  public static EventTrackingFactory create(
      Provider<Set<TrackingListener>> eventSinks,
      Provider<PreferencesStore> primaryClient,
      Provider<PreferencesStore> secondaryClient,
      Provider<BiConverter<String, PackageState>> packageStateMapper,
      Provider<SettingsStore> settingsProvider,
      Provider<Integer> installVersionCode,
      Provider<String> installVersion) {
    return new EventTrackingFactory(eventSinks, primaryClient, secondaryClient, packageStateMapper, settingsProvider, installVersionCode, installVersion);
  }

  public static EventTracking newInstance(
      Set<TrackingListener> eventSinks,
      PreferencesStore primaryClient,
      PreferencesStore secondaryClient,
      BiConverter<String, PackageState> packageStateMapper,
      SettingsStore settingsProvider,
      int installVersionCode,
      String installVersion) {
    return new EventTracking(eventSinks, primaryClient, secondaryClient, packageStateMapper, settingsProvider, installVersionCode, installVersion);
  }

  @Override
  public EventTracking get() {
    // Unboxing installVersionCode.get() throws NullPointerException if its provider returns null.
    // A value such as 42 arrives as the int 42. The providers are called left to right, matching
    // field order.
    return newInstance(
        eventSinks.get(),
        primaryClient.get(),
        secondaryClient.get(),
        packageStateMapper.get(),
        settingsProvider.get(),
        installVersionCode.get(),
        installVersion.get());
  }
}
