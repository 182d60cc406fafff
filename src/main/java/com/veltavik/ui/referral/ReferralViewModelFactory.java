/*
 * Assembles ReferralViewModel objects from a SavedStateHandle supplied per call plus six injected
 * services held as providers. createViewModel resolves every provider once per call and passes the
 * results, behind the handle, to newViewModel, which calls the ReferralViewModel constructor. The
 * class is not a Dagger Factory because the handle arrives as a call argument rather than from a
 * provider. ReferralViewModelProvider adapts it to the ViewModelFactory interface.
 */
package com.veltavik.ui.referral;

import android.content.ClipboardManager;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.auth.AuthManager;
import com.veltavik.links.LinkIntentProvider;
import com.veltavik.links.LinkProvider;
import com.veltavik.utils.formatters.ApplicationUiFormatters;

import javax.inject.Provider;

public final class ReferralViewModelFactory {
  private final Provider<ApplicationUiFormatters> formatterProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<LinkIntentProvider> linkIntentProviderProvider;

  private final Provider<LinkProvider> linkShareHelperProvider;

  private final Provider<EventTracking> eventTrackingProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Providers are stored unresolved, so no service is created or looked up until createViewModel
   * runs.
   */
  public ReferralViewModelFactory(Provider<ApplicationUiFormatters> formatterProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<LinkIntentProvider> linkIntentProviderProvider,
      Provider<LinkProvider> linkShareHelperProvider,
      Provider<EventTracking> eventTrackingProvider,
      Provider<AuthManager> authManagerProvider) {
    this.formatterProvider = formatterProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.linkIntentProviderProvider = linkIntentProviderProvider;
    this.linkShareHelperProvider = linkShareHelperProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static ReferralViewModelFactory create(
      Provider<ApplicationUiFormatters> formatterProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<LinkIntentProvider> linkIntentProviderProvider,
      Provider<LinkProvider> linkShareHelperProvider,
      Provider<EventTracking> eventTrackingProvider,
      Provider<AuthManager> authManagerProvider) {
    return new ReferralViewModelFactory(formatterProvider, clipboardManagerProvider, linkIntentProviderProvider, linkShareHelperProvider, eventTrackingProvider, authManagerProvider);
  }

  public static ReferralViewModel newViewModel(SavedStateHandle savedStateHandle,
      ApplicationUiFormatters formatter, ClipboardManager clipboardManager,
      LinkIntentProvider linkIntentProvider, LinkProvider linkShareHelper,
      EventTracking eventTracking, AuthManager authManager) {
    // Argument order must match the ReferralViewModel constructor by position: the handle comes
    // first, and the six services follow in field order.
    return new ReferralViewModel(savedStateHandle, formatter, clipboardManager, linkIntentProvider, linkShareHelper, eventTracking, authManager);
  }

  public ReferralViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // Each call queries all six providers again, so whether two view models share a service
    // instance depends on how those providers are scoped, not on this class.
    return newViewModel(savedStateHandle, formatterProvider.get(), clipboardManagerProvider.get(), linkIntentProviderProvider.get(), linkShareHelperProvider.get(), eventTrackingProvider.get(), authManagerProvider.get());
  }
}
