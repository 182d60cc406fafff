package com.veltavik.auth;

import android.app.Application;

import com.veltavik.kit.analytics.tracking.event.EventTracker;
import com.veltavik.kit.logging.LogDispatcher;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import h.b.e_2;

/**
 * Builds a new FireLoginClient on every get(). Nothing is cached here.
 */
public final class FireLoginClientFactory implements e_2<FireLoginClient> {
  private final j.a.a<GoogleSignInClient> googleSignInClientProvider;

  private final j.a.a<FirebaseAuth> firebaseAuthProvider;

  /**
   * This and secondaryAnalyticsProvider share the EventTracker type. Their position decides which
   * one becomes analyticsTracker and which becomes secondaryAnalytics, and swapping them still
   * compiles.
   */
  private final j.a.a<EventTracker> analyticsTrackerProvider;

  private final j.a.a<EventTracker> secondaryAnalyticsProvider;

  private final j.a.a<Application> applicationProvider;

  /**
   * Supplies the LogDispatcher passed as the logger, despite the field name.
   */
  private final j.a.a<LogDispatcher> settingsProvider;

  /**
   * Supplies the SignInMethodMapper.
   */
  private final j.a.a<SignInMethodMapper> loginStateProvider;

  private final j.a.a<AuthManager> authManagerProvider;

  /**
   * Keep this parameter order in step with newFireLoginClient. The two EventTracker slots cannot
   * be told apart by type.
   */
  public FireLoginClientFactory(j.a.a<GoogleSignInClient> googleSignInClientProvider,
      j.a.a<FirebaseAuth> firebaseAuthProvider, j.a.a<EventTracker> analyticsTrackerProvider,
      j.a.a<EventTracker> secondaryAnalyticsProvider, j.a.a<Application> applicationProvider,
      j.a.a<LogDispatcher> settingsProvider, j.a.a<SignInMethodMapper> loginStateProvider,
      j.a.a<AuthManager> authManagerProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.secondaryAnalyticsProvider = secondaryAnalyticsProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.loginStateProvider = loginStateProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static FireLoginClientFactory create(j.a.a<GoogleSignInClient> googleSignInClientProvider,
      j.a.a<FirebaseAuth> firebaseAuthProvider, j.a.a<EventTracker> analyticsTrackerProvider,
      j.a.a<EventTracker> secondaryAnalyticsProvider, j.a.a<Application> applicationProvider,
      j.a.a<LogDispatcher> settingsProvider, j.a.a<SignInMethodMapper> loginStateProvider,
      j.a.a<AuthManager> authManagerProvider) {
    return new FireLoginClientFactory(googleSignInClientProvider, firebaseAuthProvider, analyticsTrackerProvider, secondaryAnalyticsProvider, applicationProvider, settingsProvider, loginStateProvider, authManagerProvider);
  }

  public static FireLoginClient newFireLoginClient(GoogleSignInClient googleSignInClient,
      FirebaseAuth firebaseAuth, EventTracker analyticsTracker, EventTracker secondaryAnalytics,
      Application application, LogDispatcher logger, SignInMethodMapper signInMethodMapper,
      AuthManager authManager) {
    return new FireLoginClient(googleSignInClient, firebaseAuth, analyticsTracker, secondaryAnalytics, application, logger, signInMethodMapper, authManager);
  }

  @Override
  public FireLoginClient get() {
    // All eight suppliers are asked on every call, in argument order.
    return newFireLoginClient(googleSignInClientProvider.get(), firebaseAuthProvider.get(), analyticsTrackerProvider.get(), secondaryAnalyticsProvider.get(), applicationProvider.get(), settingsProvider.get(), loginStateProvider.get(), authManagerProvider.get());
  }
}
