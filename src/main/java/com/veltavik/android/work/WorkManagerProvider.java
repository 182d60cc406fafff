package com.veltavik.android.work;

import android.app.Application;

import androidx.work.WorkManager;

import h.b.e_2;

import j.a.a;

/**
 * Supplies the WorkManager that WorkManagerHolder returns for the application. The application is
 * fetched from its provider on every get call.
 */
public final class WorkManagerProvider implements e_2<WorkManager> {
  private final a<Application> applicationProvider;

  public WorkManagerProvider(a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static WorkManagerProvider create(a<Application> applicationProvider) {
    return new WorkManagerProvider(applicationProvider);
  }

  /**
   * The WorkManager is obtained from WorkManagerHolder, not constructed here.
   */
  public static WorkManager provideWorkManager(Application application) {
    WorkManager workManager = WorkManagerHolder.Companion.getWorkManager(application);
    h.b.h_2.c(workManager);
    return workManager;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(applicationProvider.get());
  }
}
