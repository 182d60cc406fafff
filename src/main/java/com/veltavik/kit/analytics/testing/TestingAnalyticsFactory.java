/*
 * Assembles a TestAllocator from four dependencies: a preferences store, an attribute dispatcher,
 * an event tracker and a test config. Each get() resolves all four providers afresh and passes the
 * results by position into the TestAllocator constructor. A new allocator is therefore built on
 * every call.
 */
package com.veltavik.kit.analytics.testing;

import javax.inject.Provider;

import com.veltavik.kit.analytics.dispatch.AttributeDispatcher;
import com.veltavik.kit.analytics.tracking.event.EventTracker;
import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;

/**
 * Generate a new instance of [TestAllocator]
 */
public final class TestingAnalyticsFactory implements Factory<TestAllocator> {
  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<AttributeDispatcher> dispatcherProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<TestConfig> testConfigProvider;

  public TestingAnalyticsFactory(Provider<PreferencesStore> preferencesProvider,
      Provider<AttributeDispatcher> dispatcherProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<TestConfig> testConfigProvider) {
    this.preferencesProvider = preferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.testConfigProvider = testConfigProvider;
  }

  public static TestingAnalyticsFactory create(Provider<PreferencesStore> preferencesProvider,
      Provider<AttributeDispatcher> dispatcherProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<TestConfig> testConfigProvider) {
    return new TestingAnalyticsFactory(preferencesProvider, dispatcherProvider, eventTrackerProvider, testConfigProvider);
  }

  /**
   * This static form lets callers that already hold the four instances build an allocator without
   * providers. Because get() routes through it, any change to how the allocator is constructed
   * belongs here.
   */
  public static TestAllocator provideTestingAnalytics(PreferencesStore preferences,
      AttributeDispatcher dispatcher, EventTracker eventTracker, TestConfig testConfig) {
    return new TestAllocator(preferences, dispatcher, eventTracker, testConfig);
  }

  @Override
  public TestAllocator get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order
    // preferences, dispatcher, tracker, config. An exception from an earlier provider stops the
    // later ones from being called.
    return provideTestingAnalytics(preferencesProvider.get(), dispatcherProvider.get(), eventTrackerProvider.get(), testConfigProvider.get());
  }
}
