/*
 * Implements PushTokenProvider on Firebase Messaging, awaiting its tasks inside coroutines.
 * refreshToken only deletes the current token. Any exception from either call is logged, so
 * refreshToken returns normally and getToken yields null.
 */
package com.veltavik.push

import com.veltavik.kit.logging.LogDispatcher
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FirePushTokenProvider(private val logger: LogDispatcher) : PushTokenProvider {
    override suspend fun refreshToken() {
        try {
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    override suspend fun getToken(): String? = try {
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
        logger.logException(e)
        null
    }
}
