package com.veltavik.kit.ui.utils

import android.os.Build

/**
 * Build.VERSION_CODES.M is API level 23, so the check passes on 23 and above.
 */
object SdkVersionChecker {

    /**
     * Returns true if the current SDK version is equal or greater
     * to the [Build.VERSION_CODES.M]
     */
    fun isAtLeastMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}
