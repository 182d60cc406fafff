/*
 * Builds a new AppTestRegistry on every get() from the TestAllocator that the injected provider
 * returns at that moment. newInstance does the same construction for callers that already hold a
 * TestAllocator outside injection.
 */
package com.veltavik.analytics.experiments;

import com.veltavik.kit.analytics.testing.TestAllocator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TestingAnalyticsFactory implements Factory<AppTestRegistry> {
  private final Provider<TestAllocator> testingProvider;

  public TestingAnalyticsFactory(Provider<TestAllocator> testingProvider) {
    this.testingProvider = testingProvider;
  }

  public static TestingAnalyticsFactory create(Provider<TestAllocator> testingProvider) {
    return new TestingAnalyticsFactory(testingProvider);
  }

  public static AppTestRegistry newInstance(TestAllocator tracker) {
    return new AppTestRegistry(tracker);
  }

  @Override
  public AppTestRegistry get() {
    return newInstance(this.testingProvider.get());
  }
}
