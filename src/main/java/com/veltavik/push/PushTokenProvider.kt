/*
 * Abstracts getting and refreshing the push token. getToken may return null.
 */
package com.veltavik.push

interface PushTokenProvider {
    suspend fun refreshToken()
    suspend fun getToken(): String?
}
