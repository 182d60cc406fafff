/*
 * Loads the current user's referral link as soon as the view model is created and exposes it
 * through ReferralState, which starts out loading with no link and no buttons. On success the link
 * is shown with copy and share buttons; on any exception an error message takes the link's place
 * and the buttons stay hidden; either way, loading ends. Copying puts the link on the clipboard
 * and sends a toast, while sharing sends a share intent for the fragment to launch.
 */
package com.veltavik.ui.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.auth.AuthManager
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.links.LinkIntentProvider
import com.veltavik.links.LinkProvider
import com.veltavik.team.R
import com.veltavik.utils.formatters.ApplicationUiFormatters

/**
 * ViewModel for referrals screen
 */
class ReferralViewModel(
  handle: SavedStateHandle,
  private val textCreators: ApplicationUiFormatters,
  private val clipboardManager: ClipboardManager,
  private val intentProvider: LinkIntentProvider,
  private val linkProvider: LinkProvider,
  private val eventTracking: EventTracking,
  private val authManager: AuthManager
) : CircuitViewModel<ReferralState, ReferralAction>(handle) {
  override fun createInitialState(savedState: SavedStateHandle) = ReferralState()

  init {
    launch {
      try {
        // If no user is signed in, userId!! throws here; the catch below then shows the error
        // message.
        val uri = linkProvider.getLinkUri(authManager.userId!!)
        reduceState { copy(link = uri.toString(), showButtons = true) }
      } catch (e: Exception) {
        reduceState { copy(link = textCreators.getString(R.string.referral_error_unable_to_get_link)) }
      } finally {
        reduceState { copy(loading = false) }
      }
    }

    eventTracking.logReferralActivityReached()
  }

  fun copyLinkToClipboard() {
    val link = currentState.link ?: return
    val clip = ClipData.newPlainText("url", link)
    clipboardManager.setPrimaryClip(clip)
    sendEvent(ReferralAction.Toast(R.string.copied_to_clipboard))
    eventTracking.logReferralLinkShared(false)
  }

  fun shareLink() {
    eventTracking.logReferralLinkShared(true)
    val link = currentState.link ?: return
    val intent = intentProvider.createShareIntent(Uri.parse(link))
    sendEvent(ReferralAction.ShareIntent(intent))
  }
}
