package com.veltavik.kit.analytics.refer

import android.os.DeadObjectException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.veltavik.kit.logging.LogDispatcher
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Manages install referrals from the Play Store. */
class PlayStoreReferManager(
        private val clientProvider: javax.inject.Provider<InstallReferrerClient>,
        private val logger: LogDispatcher
) {
  /** Suspends and awaits until the referrer is done retrieving data. */
  suspend fun awaitReferrer(): String? {
    // A fresh client is taken from the provider on each call.
    val client = clientProvider.get()
    return try {
      // Suspends until the listener resumes with the raw referrer string or null.
      suspendCancellableCoroutine<String?> { cont ->
        client.startConnection(ReferrerStateListener(cont, this, client))
      }
    } catch (ex: SecurityException) {
      // Connecting can throw a SecurityException; treat it as no referrer.
      logger.logException(ex)
      null
    } finally {
      client.endConnection()
    }
  }

  suspend fun getLatest(): Map<String, String?> {
    // Waits at most 5 seconds (5_000 ms). On timeout the await is cancelled and the result is
    // null.
    val referralQueryStr = withTimeoutOrNull(5_000L) {
      // If for whatever reason the client doesn't respond, lets bail
      awaitReferrer()
    }
    // A null referrer and a timeout both give an empty map.
    return referralQueryStr?.let { parseReferrer(it) } ?: emptyMap()
  }

  private class ReferrerStateListener(
    private val continuation: CancellableContinuation<String?>,
    private val manager: PlayStoreReferManager,
    private val client: InstallReferrerClient
  ) :  InstallReferrerStateListener {
    /**
     * Any response code other than OK resumes with null, so a failed setup looks the same as
     * having no referrer.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
      // We don't really care if we fail, so regardless that is
      // the answer
      try {
        if (responseCode ==
          InstallReferrerClient.InstallReferrerResponse.OK
        ) {
          val res: ReferrerDetails = client.installReferrer
          continuation.resumeWith(
            Result.success(res.installReferrer),
          )
        } else {
          continuation.resumeWith(
            Result.success(null),
          )
        }
      } catch (e: DeadObjectException) {
        // A DeadObjectException thrown while reading the details is logged and treated as no
        // referrer.
        manager.logger.logException(e)
        continuation.resumeWith(Result.success(null))
      }
    }

    override fun onInstallReferrerServiceDisconnected() {
      // We don't really care if we have a problem.  Lets just be done.
    }
  }

  private fun parseReferrer(
      refferer: String,
  ): Map<String, String?> {
    // The referrer arrives URL-encoded, so it is decoded first and then parsed.
    val decoded = URLDecoder.decode(refferer, "UTF-8")
    val url = "https://host?$decoded".toHttpUrlOrNull() ?: return emptyMap()
    return buildMap {
      for (paramName in url.queryParameterNames) {
        val value = url.queryParameter(paramName)
        // Values are lowercased using the root locale, while parameter names keep
        // their case.
        put(paramName, value?.lowercase(Locale.ROOT))
      }
    }
  }
}
