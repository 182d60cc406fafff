/*
 * Returns true only when the ConnectivityManager reports an active network that is connected.
 */
package com.veltavik.kit.utils

import android.net.ConnectivityManager

class ConnectivityChecker(
    private val connectivityManager: ConnectivityManager
) {

    fun isNetworkConnected(): Boolean {
        val info = connectivityManager.activeNetworkInfo
        return info != null && info.isConnected
    }
}
