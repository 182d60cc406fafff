/*
 * Builds TeamInviteViewModel objects whose SavedStateHandle comes from the caller, while the other
 * five dependencies come from providers captured at construction. createViewModel merges the two
 * sources and passes them to newInstance, which calls the view model constructor in a fixed
 * argument order. create is a static alias for the constructor, and TeamInviteViewModelInitializer
 * wraps an instance of this class to expose it as a ViewModelFactory.
 */
package com.veltavik.ui.teams.invite;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.domain.interactors.GetUser;
import com.veltavik.domain.interactors.InvokeFunction;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.utils.appprefs.ReferralPreferences;

import javax.inject.Provider;

public final class TeamInviteViewModelFactory {
  private final Provider<Application> applicationProvider;

  private final Provider<ReferralPreferences> utilsProvider;

  private final Provider<InvokeFunction> teamInteractorProvider;

  private final Provider<GetUser> userInteractorProvider;

  private final Provider<LogDispatcher> kitLoggerProvider;

  public TeamInviteViewModelFactory(Provider<Application> applicationProvider,
      Provider<ReferralPreferences> utilsProvider, Provider<InvokeFunction> teamInteractorProvider,
      Provider<GetUser> userInteractorProvider, Provider<LogDispatcher> kitLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
    this.teamInteractorProvider = teamInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.kitLoggerProvider = kitLoggerProvider;
  }

  public static TeamInviteViewModelFactory create(Provider<Application> applicationProvider,
      Provider<ReferralPreferences> utilsProvider, Provider<InvokeFunction> teamInteractorProvider,
      Provider<GetUser> userInteractorProvider, Provider<LogDispatcher> kitLoggerProvider) {
    return new TeamInviteViewModelFactory(applicationProvider, utilsProvider, teamInteractorProvider, userInteractorProvider, kitLoggerProvider);
  }

  /**
   * Parameter order mirrors the TeamInviteViewModel constructor, and createViewModel relies on the
   * same order, so a new dependency means changing the constructor, this method and
   * createViewModel together.
   */
  public static TeamInviteViewModel newInstance(SavedStateHandle handle, Application application,
      ReferralPreferences utils, InvokeFunction teamInteractor, GetUser userInteractor,
      LogDispatcher kitLogger) {
    return new TeamInviteViewModel(handle, application, utils, teamInteractor, userInteractor, kitLogger);
  }

  /**
   * The handle is taken per call rather than from a provider, and every provider is read again on
   * each call, so a fresh dependency appears only where that provider is unscoped.
   */
  public TeamInviteViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, applicationProvider.get(), utilsProvider.get(), teamInteractorProvider.get(), userInteractorProvider.get(), kitLoggerProvider.get());
  }
}
