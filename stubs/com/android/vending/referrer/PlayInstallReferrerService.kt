// Stand-in for the Google Play Store's install-referrer service (no Play Store on this machine):
// the binder that the served install-referrer library binds with BIND_GET_INSTALL_REFERRER_SERVICE.
// This install came through no referral link, so it answers getInstallReferrer (transaction 1 of
// IGetInstallReferrerService) with no referrer. The test app registers it as the Play Store's service.
package com.android.vending.referrer

import android.os.Binder
import android.os.Bundle
import android.os.Parcel

class PlayInstallReferrerService : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        reply!!.writeNoException()
        reply.writeInt(1)
        Bundle().apply {
            putString("install_referrer", null)
            putLong("referrer_click_timestamp_seconds", 0)
            putLong("install_begin_timestamp_seconds", 0)
        }.writeToParcel(reply, 0)
        return true
    }

    companion object {
        const val ACTION = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"
        const val CLASS_NAME = "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
        /** The Play Store's version from which the library takes the service (8.3.73). */
        const val PLAY_STORE_VERSION = 80837300
        private const val DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService"
    }
}
