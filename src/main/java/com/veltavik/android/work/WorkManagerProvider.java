/*
 * Supplies WorkManager to the dependency graph: get takes the Application from its provider and
 * hands it to provideWorkManager, which obtains the instance from WorkManagerHolder.
 */
package com.veltavik.android.work;

import android.app.Application;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkManagerProvider implements Factory<WorkManager> {
  private final Provider<Application> applicationProvider;

  public WorkManagerProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static WorkManagerProvider create(Provider<Application> applicationProvider) {
    return new WorkManagerProvider(applicationProvider);
  }

  public static WorkManager provideWorkManager(Application application) {
    WorkManager workManager = WorkManagerHolder.Companion.getWorkManager(application);
    // A null from the holder fails here with Dagger's NullPointerException for provided values,
    // rather than reaching whoever injects the WorkManager.
    dagger.internal.Preconditions.checkNotNullFromProvides(workManager);
    return workManager;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(applicationProvider.get());
  }
}
