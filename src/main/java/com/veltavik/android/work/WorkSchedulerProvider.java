/*
 * Builds an UploadProofScheduler around the WorkManager from its provider; each get constructs a
 * new scheduler, so each call yields a distinct scheduler object.
 */
package com.veltavik.android.work;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSchedulerProvider implements Factory<UploadProofScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public WorkSchedulerProvider(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  public static WorkSchedulerProvider create(Provider<WorkManager> workManagerProvider) {
    return new WorkSchedulerProvider(workManagerProvider);
  }

  /**
   * There is no null check here, unlike the WorkManager provider, because a constructor call
   * cannot return null.
   */
  public static UploadProofScheduler createScheduler(WorkManager workManager) {
    return new UploadProofScheduler(workManager);
  }

  @Override
  public UploadProofScheduler get() {
    return createScheduler(workManagerProvider.get());
  }
}
