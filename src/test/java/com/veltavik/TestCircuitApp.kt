package com.veltavik

import androidx.work.impl.WorkManagerImpl
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as the tests run it. WorkManager keeps one instance per process, while Robolectric starts
 * a new app for every test in the same process, so the instance is let go after each test.
 */
class TestCircuitApp : CircuitApp(), TestLifecycleApplication {
    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) = WorkManagerImpl.setDelegate(null)
}
