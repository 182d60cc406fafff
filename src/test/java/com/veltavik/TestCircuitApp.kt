package com.veltavik

import androidx.work.impl.WorkManagerImpl
import com.google.firebase.auth.FirebaseAuth
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as the tests run it. WorkManager and the sign-in stand-in keep one instance per process,
 * while Robolectric starts a new app for every test in the same process, so after each test the
 * WorkManager instance is let go and the user signed out.
 */
class TestCircuitApp : CircuitApp(), TestLifecycleApplication {
    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        WorkManagerImpl.setDelegate(null)
        // The sign-in stand-in is one per process too: each test starts signed out
        FirebaseAuth.getInstance().signOut()
    }
}
