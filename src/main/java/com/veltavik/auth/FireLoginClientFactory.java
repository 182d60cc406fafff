/*
 * Supplies FireLoginClient instances for Dagger from eight providers captured at construction.
 * Each get() resolves them all and passes the results, in the same order, to newFireLoginClient,
 * which invokes the FireLoginClient constructor. No instance is kept, so every get() builds a
 * fresh client from whatever its providers return. The static newFireLoginClient also lets code
 * that already holds the dependencies build a client without providers.
 */
package com.veltavik.auth;

import android.app.Application;

import com.veltavik.kit.analytics.tracking.event.EventTracker;
import com.veltavik.kit.logging.LogDispatcher;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

public final class FireLoginClientFactory implements Factory<FireLoginClient> {
  private final javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider;

  private final javax.inject.Provider<FirebaseAuth> firebaseAuthProvider;

  private final javax.inject.Provider<EventTracker> analyticsTrackerProvider;

  /**
   * Both this field and analyticsTrackerProvider supply an EventTracker, so the compiler cannot
   * catch them being swapped. In create, the constructor and newFireLoginClient, the first
   * EventTracker argument is the one stored as analyticsTrackerProvider and the second is this
   * one.
   */
  private final javax.inject.Provider<EventTracker> secondaryAnalyticsProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<LogDispatcher> loggerProvider;

  private final javax.inject.Provider<SignInMethodMapper> signInMethodMapperProvider;

  /**
   * The login client receives an AuthManager built through its own provider. That provider's get()
   * runs inside this factory's get(), so any failure there stops the client from being created.
   */
  private final javax.inject.Provider<AuthManager> authManagerProvider;

  public FireLoginClientFactory(javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<EventTracker> analyticsTrackerProvider,
      javax.inject.Provider<EventTracker> secondaryAnalyticsProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<LogDispatcher> loggerProvider, javax.inject.Provider<SignInMethodMapper> signInMethodMapperProvider,
      javax.inject.Provider<AuthManager> authManagerProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.secondaryAnalyticsProvider = secondaryAnalyticsProvider;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
    this.signInMethodMapperProvider = signInMethodMapperProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static FireLoginClientFactory create(javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<EventTracker> analyticsTrackerProvider,
      javax.inject.Provider<EventTracker> secondaryAnalyticsProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<LogDispatcher> loggerProvider, javax.inject.Provider<SignInMethodMapper> signInMethodMapperProvider,
      javax.inject.Provider<AuthManager> authManagerProvider) {
    return new FireLoginClientFactory(googleSignInClientProvider, firebaseAuthProvider, analyticsTrackerProvider, secondaryAnalyticsProvider, applicationProvider, loggerProvider, signInMethodMapperProvider, authManagerProvider);
  }

  public static FireLoginClient newFireLoginClient(GoogleSignInClient googleSignInClient,
      FirebaseAuth firebaseAuth, EventTracker analyticsTracker, EventTracker secondaryAnalytics,
      Application application, LogDispatcher logger, SignInMethodMapper signInMethodMapper,
      AuthManager authManager) {
    return new FireLoginClient(googleSignInClient, firebaseAuth, analyticsTracker, secondaryAnalytics, application, logger, signInMethodMapper, authManager);
  }

  @Override
  public FireLoginClient get() {
    // Resolution order matches the field order above: the Google sign-in client is resolved first
    // and the AuthManager last.
    return newFireLoginClient(googleSignInClientProvider.get(), firebaseAuthProvider.get(), analyticsTrackerProvider.get(), secondaryAnalyticsProvider.get(), applicationProvider.get(), loggerProvider.get(), signInMethodMapperProvider.get(), authManagerProvider.get());
  }
}
