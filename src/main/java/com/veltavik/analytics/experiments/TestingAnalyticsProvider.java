/*
 * Feeds Dagger the TestConfig from AppTestFactory.INSTANCE.createTestConfig() through a single
 * stateless factory held in a lazily loaded holder, and fails with NullPointerException when that
 * call returns null.
 */
package com.veltavik.analytics.experiments;

import com.veltavik.kit.analytics.testing.TestConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestingAnalyticsProvider implements Factory<TestConfig> {
  private static final class Holder {
    /**
     * The JVM creates this once, when getInstance() first touches Holder.
     */
    private static final TestingAnalyticsProvider INSTANCE = new TestingAnalyticsProvider();
  }

  public static TestingAnalyticsProvider getInstance() {
    return TestingAnalyticsProvider.Holder.INSTANCE;
  }

  public static TestConfig provideTestingAnalytics() {
    return Preconditions.checkNotNullFromProvides(AppTestFactory.INSTANCE.createTestConfig());
  }

  @Override
  public TestConfig get() {
    return provideTestingAnalytics();
  }
}
