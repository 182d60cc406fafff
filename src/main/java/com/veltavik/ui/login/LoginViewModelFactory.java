/*
 * Builds LoginViewModel objects from a SavedStateHandle plus twelve injected dependencies,
 * covering authentication, preferences, push tokens, referral tracking, analytics and the DeepLink
 * event queue. The constructor only stores providers. createViewModel() resolves all of them on
 * each call and passes them, with the handle, to newInstance(), which invokes the view model
 * constructor. LoginViewModelAssistedFactory is the caller that supplies the handle.
 */
package com.veltavik.ui.login;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.analytics.tracking.UserTracking;
import com.veltavik.auth.AuthService;
import com.veltavik.core.DeepLink;
import com.veltavik.core.repository.PreferencesRepository;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.analytics.refer.PlayStoreReferManager;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.push.PushTokenProvider;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.UserSessionManager;
import com.veltavik.utils.appprefs.ReferralPreferences;

import javax.inject.Provider;

public final class LoginViewModelFactory {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the PreferencesRepository, which is passed to the view model right after the
   * Application.
   */
  private final Provider<PreferencesRepository> coreProvider;

  private final Provider<AuthService> authProvider;

  private final Provider<ReferralPreferences> preferencesProvider;

  private final Provider<PushTokenProvider> pushProvider;

  private final Provider<AppPredicate> predicateProvider;

  private final Provider<UserTracking> analyticsProvider;

  private final Provider<EventTracking> trackingProvider;

  /**
   * Has the same DeepLink event queue type that IntentHandlerInjector assigns to
   * IntentHandlerActivity. If that binding is scoped, the login view model and that activity share
   * one queue.
   */
  private final Provider<EventQueue<DeepLink>> queueProvider;

  private final Provider<PlayStoreReferManager> referProvider;

  /**
   * Supplies the UserSessionManager, passed as the view model's second-to-last argument just
   * before the LogDispatcher.
   */
  private final Provider<UserSessionManager> sessionProvider;

  private final Provider<LogDispatcher> helperProvider;

  /**
   * Parameter order differs from field declaration order: tracking comes first here and in
   * create() and newInstance(), so callers must follow this signature, not the field list. All
   * twelve types are distinct, so a misordered call does not compile.
   */
  public LoginViewModelFactory(Provider<EventTracking> trackingProvider,
      Provider<Application> applicationProvider,
      Provider<PreferencesRepository> coreProvider,
      Provider<AuthService> authProvider,
      Provider<ReferralPreferences> preferencesProvider,
      Provider<PushTokenProvider> pushProvider,
      Provider<AppPredicate> predicateProvider, Provider<UserTracking> analyticsProvider,
      Provider<EventQueue<DeepLink>> queueProvider,
      Provider<PlayStoreReferManager> referProvider,
      Provider<UserSessionManager> sessionProvider, Provider<LogDispatcher> helperProvider) {
    this.trackingProvider = trackingProvider;
    this.applicationProvider = applicationProvider;
    this.coreProvider = coreProvider;
    this.authProvider = authProvider;
    this.preferencesProvider = preferencesProvider;
    this.pushProvider = pushProvider;
    this.predicateProvider = predicateProvider;
    this.analyticsProvider = analyticsProvider;
    this.queueProvider = queueProvider;
    this.referProvider = referProvider;
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Each call resolves all twelve providers in constructor order and returns a new view model. A
   * provider that fails stops creation before the constructor runs.
   */
  public LoginViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, trackingProvider.get(), applicationProvider.get(), coreProvider.get(), authProvider.get(), preferencesProvider.get(), pushProvider.get(), predicateProvider.get(), analyticsProvider.get(), queueProvider.get(), referProvider.get(), sessionProvider.get(), helperProvider.get());
  }

  public static LoginViewModelFactory create(Provider<EventTracking> trackingProvider,
      Provider<Application> applicationProvider,
      Provider<PreferencesRepository> coreProvider,
      Provider<AuthService> authProvider,
      Provider<ReferralPreferences> preferencesProvider,
      Provider<PushTokenProvider> pushProvider,
      Provider<AppPredicate> predicateProvider, Provider<UserTracking> analyticsProvider,
      Provider<EventQueue<DeepLink>> queueProvider,
      Provider<PlayStoreReferManager> referProvider,
      Provider<UserSessionManager> sessionProvider, Provider<LogDispatcher> helperProvider) {
    // Only captures the providers; nothing is resolved until createViewModel() runs.
    return new LoginViewModelFactory(trackingProvider, applicationProvider, coreProvider, authProvider, preferencesProvider, pushProvider, predicateProvider, analyticsProvider, queueProvider, referProvider, sessionProvider, helperProvider);
  }

  /**
   * Calls the constructor directly with resolved dependencies. The SavedStateHandle leads, and the
   * remaining arguments follow constructor parameter order, with tracking second.
   */
  public static LoginViewModel newInstance(SavedStateHandle savedStateHandle,
      EventTracking tracking, Application application, PreferencesRepository preferencesRepository,
      AuthService authService, ReferralPreferences preferences, PushTokenProvider push,
      AppPredicate predicateProvider, UserTracking analyticsProvider,
      EventQueue<DeepLink> queue, PlayStoreReferManager referProvider,
      UserSessionManager sessionProvider, LogDispatcher helperProvider) {
    return new LoginViewModel(savedStateHandle, tracking, application, preferencesRepository, authService, preferences, push, predicateProvider, analyticsProvider, queue, referProvider, sessionProvider, helperProvider);
  }
}
