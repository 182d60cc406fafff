/*
 * Builds UploadProofWorker instances from two kinds of input. The context and parameters are known
 * only when WorkManager asks for a worker, while the three dependencies come from providers held
 * since construction. createWorker resolves each provider at that moment and passes the results,
 * with the runtime arguments, to the static newWorker, the one place the worker's constructor is
 * called.
 */
package com.veltavik.android.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.veltavik.domain.interactors.GetActiveTeam;
import com.veltavik.domain.interactors.UploadProof;
import com.veltavik.kit.logging.LogDispatcher;

public final class UploadProofWorkerFactory {
  private final javax.inject.Provider<UploadProof> uploadProofProvider;

  private final javax.inject.Provider<LogDispatcher> loggerProvider;

  private final javax.inject.Provider<GetActiveTeam> activeTeamProvider;

  public UploadProofWorkerFactory(javax.inject.Provider<UploadProof> uploadProofProvider,
      javax.inject.Provider<LogDispatcher> loggerProvider, javax.inject.Provider<GetActiveTeam> activeTeamProvider) {
    this.uploadProofProvider = uploadProofProvider;
    this.loggerProvider = loggerProvider;
    this.activeTeamProvider = activeTeamProvider;
  }

  public static UploadProofWorkerFactory create(javax.inject.Provider<UploadProof> uploadProofProvider,
      javax.inject.Provider<LogDispatcher> loggerProvider, javax.inject.Provider<GetActiveTeam> activeTeamProvider) {
    return new UploadProofWorkerFactory(uploadProofProvider, loggerProvider, activeTeamProvider);
  }

  /**
   * Static, so a worker can be built from ready values without a factory instance; argument order
   * follows the worker's constructor.
   */
  public static UploadProofWorker newWorker(Context context, WorkerParameters params,
      UploadProof uploadProof, LogDispatcher logger, GetActiveTeam activeTeam) {
    return new UploadProofWorker(context, params, uploadProof, logger, activeTeam);
  }

  /**
   * Each call asks every provider afresh, so whether two workers share an UploadProof, logger or
   * team lookup depends on how those providers are bound.
   */
  public UploadProofWorker createWorker(Context context, WorkerParameters params) {
    return newWorker(context, params, uploadProofProvider.get(), loggerProvider.get(), activeTeamProvider.get());
  }
}
