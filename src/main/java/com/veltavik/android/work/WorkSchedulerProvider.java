package com.veltavik.android.work;

import androidx.work.WorkManager;

import h.b.e_2;

import j.a.a;

/**
 * Each get call builds a new UploadProofScheduler around whatever WorkManager its provider returns
 * then.
 */
public final class WorkSchedulerProvider implements e_2<UploadProofScheduler> {
  private final a<WorkManager> workManagerProvider;

  public WorkSchedulerProvider(a<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  public static WorkSchedulerProvider create(a<WorkManager> workManagerProvider) {
    return new WorkSchedulerProvider(workManagerProvider);
  }

  /**
   * Usable directly when a WorkManager is already at hand.
   */
  public static UploadProofScheduler createScheduler(WorkManager workManager) {
    return new UploadProofScheduler(workManager);
  }

  @Override
  public UploadProofScheduler get() {
    return createScheduler(workManagerProvider.get());
  }
}
