package com.veltavik

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import com.android.vending.billing.PlayBillingService
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as the tests and the start command run it. WorkManager keeps one instance per process,
 * while Robolectric starts a new app for every test in the same process, so the instance is let go
 * after each test, and so is androidx.startup's.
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
        val playStore = ComponentName(PlayBillingService.PACKAGE, "com.android.vending.billing.InAppBillingService")
        shadowOf(packageManager).addServiceIfNotPresent(playStore)
        shadowOf(packageManager).addIntentFilterForService(playStore, IntentFilter(PlayBillingService.ACTION))
        shadowOf(this).setComponentNameAndServiceForBindService(playStore, PlayBillingService(this))
        super.onCreate()
    }

    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredMethod("setDelegate", AppInitializer::class.java)
            .apply { isAccessible = true }.invoke(null, null)
    }
}
