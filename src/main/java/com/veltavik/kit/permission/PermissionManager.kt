package com.veltavik.kit.permission

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A manager for handling different permissions and states.
 *
 * **Await Permissions First:**
 *
 * Take notice that the kit is build using permission handling in a persistent state. To
 * support this behaviour the permission helpers are using lifecycle information from the
 * underlying application.
 *
 * If you request some information and use `await` methods **before** your application
 * has been initialised you might miss out on some events.
 *
 * To mitigate this you should, when possible, initialise the helper almost immediately.
 */
class PermissionManager(private val application: Application) {

    companion object {

        /**
         * A convenience list of locations.
         */
        val locationPermissions = listOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
    }

    /**
     * The listener that resumes an awaiting permission check.
     *
     * This is only used internally in this class. It utilizes the ActivityLifecycleCallbacks
     * from the application and when resumed it will verify and check the required permissions.
     *
     * @param continuation A cancellable continuation.
     * @param list A list of permissions.
     */
    private class ResumeListener(
        private val continuation: CancellableContinuation<Unit>,
        private val manager: PermissionManager,
        private val list: List<String>
    ) : Application.ActivityLifecycleCallbacks {

        override fun onActivityResumed(activity: Activity) {
            // This runs on every activity resume, so waiting ends once the permissions are granted
            // elsewhere, such as in system settings, and the app returns. The listener is
            // unregistered before resuming so that later resumes do not touch a finished
            // continuation.
            if (manager.hasAllPermissions(list) && continuation.isActive) {
                manager.application.unregisterActivityLifecycleCallbacks(this)
                continuation.resume(Unit)
            }
        }

        // not in use but requires implementation
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    /**
     * Await permissions is best used for awaiting an array of permission strings.
     *
     * The logic within this function will check if permissions exists and **does not** request permissions.
     *
     * @param list A list of the permissions to wait for.
     */
    suspend fun awaitPermissions(list: List<String>) {

        // already granted?
        if (hasAllPermissions(list)) {
            return
        }

        // helper to await an observable permission change
        suspendCancellableCoroutine<Unit> { continuation ->

            // create a new resume listener
            val resumeListener = ResumeListener(continuation, this, list)
            // Only resumes that happen after registration are seen. An activity that is already in
            // the foreground does not count until it resumes again.
            application.registerActivityLifecycleCallbacks(resumeListener)

            // remove the resume listener when it has been cancelled
            continuation.invokeOnCancellation {
                // On cancellation the listener is removed, so it no longer holds the continuation
                // or the manager.
                application.unregisterActivityLifecycleCallbacks(resumeListener)
            }
        }
    }

    /**
     * Check if all permissions are usable.
     *
     * @param list The permissions that needs to be verified.
     * @return True if permissions have been granted for all permissions.
     */
    fun hasAllPermissions(list: List<String>): Boolean {
        // An empty list counts as fully granted.
        if (list.isEmpty()) return true
        return list.all { permission ->
            val permissionState = ContextCompat.checkSelfPermission(application, permission)
            permissionState == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Request permissions.
     *
     * This method will always call a permission request is any of the permissions have not been granted.
     *
     * @param list The permissions to verify.
     * @return Always return the granted and requested permissions.
     */
    suspend fun requestPermissions(list: List<String>): PermissionResult {

        // filter out all non-granted permissions
        val permissions = list.filter {
            // Only missing permissions are passed to the activity, so the result's requested list
            // holds just these, not the full input.
            ContextCompat.checkSelfPermission(application, it) != PackageManager.PERMISSION_GRANTED
        }

        // are all permissions granted?
        if (permissions.isEmpty()) {
            // When everything is already granted, requested and granted are both the original
            // list.
            return PermissionResult(list, list)
        }

        // Some permissions have not been granted, always request.
        return when {
            // Below API 23 there is no runtime request, so the result reports nothing granted.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> PermissionResult(list, listOf())

            else -> suspendCancellableCoroutine { continuation ->

                // only the non-granted permissions are requested
                PermissionActivity.request(permissions, continuation)

                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an activity.
                val intent = Intent(application, PermissionActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                application.startActivity(intent)
            }
        }
    }

    /**
     * Request permissions.
     *
     * This method will always call a permission request is any of the permissions have not been granted.
     *
     * @param array The permissions to verify.
     * @return Always return the granted and requested permissions.
     */
    suspend fun requestPermissionsArray(array: Array<String>): PermissionResult {
        return requestPermissions(array.toList())
    }
}
