package com.veltavik

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import com.android.vending.billing.PlayBillingService
import com.android.vending.referrer.PlayInstallReferrerService
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.amplitude.api.Amplitude
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as the tests and the start command run it. WorkManager keeps one instance per process,
 * while Robolectric starts a new app for every test in the same process, so the instance is let go
 * after each test, and so are androidx.startup's and Amplitude's. The sign-in stand-in is one per
 * process too: an ended test's app stops hearing it, or its session loop would log out a later
 * test's driver.
 */
class TestCircuitApp : CircuitApp(), TestLifecycleApplication {
    override fun onCreate() {
        // On a device the merged manifest's androidx.startup provider starts ProcessLifecycleOwner
        // before the app is created; Robolectric creates providers only when asked for one, and
        // keeps the owner from test to test, so each test's app gets it anew here.
        val owner = ProcessLifecycleOwner.get()
        for (field in ProcessLifecycleOwner::class.java.declaredFields) {
            field.isAccessible = true
            when (field.name) {
                "startedCounter", "resumedCounter" -> field.setInt(owner, 0)
                "pauseSent", "stopSent" -> field.setBoolean(owner, true)
                "registry" -> field.set(owner, LifecycleRegistry(owner))
            }
        }
        InitializationProvider().attachInfo(this, ProviderInfo())
        // The device has a Play Store: its billing service is the stand-in (stubs/), which owns no purchase.
        shadowOf(packageManager).addServiceIfNotPresent(playBilling.component)
        shadowOf(packageManager).addIntentFilterForService(playBilling.component, IntentFilter(PlayBillingService.ACTION))
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(playBilling, playBilling.component, PlayBillingService(this))
        // Its install-referrer service (a stand-in too) answers that this install has no referrer.
        shadowOf(packageManager).addServiceIfNotPresent(installReferrer.component)
        shadowOf(packageManager).addIntentFilterForService(installReferrer.component, IntentFilter(PlayInstallReferrerService.ACTION))
        shadowOf(packageManager).getInternalMutablePackageInfo(PlayBillingService.PACKAGE).versionCode = PlayInstallReferrerService.PLAY_STORE_VERSION
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(installReferrer, installReferrer.component, PlayInstallReferrerService())
        super.onCreate()
    }

    companion object {
        /** How the billing library binds the Play Store's billing service. */
        val playBilling: Intent = Intent(PlayBillingService.ACTION).setPackage(PlayBillingService.PACKAGE)
            .setComponent(ComponentName(PlayBillingService.PACKAGE, "com.android.vending.billing.InAppBillingService"))

        /** How the install-referrer library binds the Play Store's install-referrer service. */
        val installReferrer: Intent = Intent(PlayInstallReferrerService.ACTION)
            .setComponent(ComponentName(PlayBillingService.PACKAGE, PlayInstallReferrerService.CLASS_NAME))
    }

    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredMethod("setDelegate", AppInitializer::class.java)
            .apply { isAccessible = true }.invoke(null, null)
        // Amplitude's client and database would stay on the first test's app
        for (holder in listOf(Amplitude::class.java, Class.forName("com.amplitude.api.DatabaseHelper"))) {
            (holder.getDeclaredField("instances").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
        (FirebaseAuth::class.java.getDeclaredField("listeners").apply { isAccessible = true }
            .get(FirebaseAuth.getInstance()) as MutableList<*>).clear()
    }
}
