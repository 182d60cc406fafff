/*
 * Builds MainViewModel instances from a caller-supplied SavedStateHandle and four injected
 * dependencies. The constructor and create only store the four Providers, and nothing is resolved
 * until get runs. get pulls a value from each Provider and passes them, after the handle, to
 * newInstance in the constructor's order. Callers that already hold the dependencies can call
 * newInstance directly and skip the Providers.
 */
package com.veltavik.ui;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.auth.AuthManager;
import com.veltavik.core.DeepLink;
import com.veltavik.kit.EventQueue;
import com.veltavik.utils.AppIntentProvider;
import com.veltavik.utils.PushEvent;

import javax.inject.Provider;

public final class MainViewModel_Factory {
  private final Provider<AppIntentProvider> appIntentProvider;

  private final Provider<EventQueue<PushEvent>> utilsQueue;

  private final Provider<AuthManager> authManager;

  private final Provider<EventQueue<DeepLink>> coreQueue;

  public MainViewModel_Factory(Provider<AppIntentProvider> appIntentProvider,
      Provider<EventQueue<PushEvent>> utilsQueue, Provider<AuthManager> authManager,
      Provider<EventQueue<DeepLink>> coreQueue) {
    this.appIntentProvider = appIntentProvider;
    this.utilsQueue = utilsQueue;
    this.authManager = authManager;
    this.coreQueue = coreQueue;
  }

  public static MainViewModel_Factory create(Provider<AppIntentProvider> appIntentProvider,
      Provider<EventQueue<PushEvent>> utilsQueue, Provider<AuthManager> authManager,
      Provider<EventQueue<DeepLink>> coreQueue) {
    return new MainViewModel_Factory(appIntentProvider, utilsQueue, authManager, coreQueue);
  }

  public static MainViewModel newInstance(SavedStateHandle handle, AppIntentProvider appIntentProvider,
      EventQueue<PushEvent> utilsQueue, AuthManager authManager,
      EventQueue<DeepLink> coreQueue) {
    return new MainViewModel(handle, appIntentProvider, utilsQueue, authManager, coreQueue);
  }

  /**
   * The handle is used for this call only and is not stored, so one factory can serve many view
   * models. Whether each get yields new dependency objects depends on how each Provider is bound.
   */
  public MainViewModel get(SavedStateHandle handle) {
      return newInstance(handle, appIntentProvider.get(), utilsQueue.get(), authManager.get(), coreQueue.get());
  }
}
