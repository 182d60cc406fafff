package com.veltavik.kit.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PermissionActivity : AppCompatActivity() {

    companion object {

        /**
         * The pending request is kept in the companion so the activity started by an Intent can
         * read it. Only one request is held at a time; each call to request replaces the previous
         * one.
         */
        private var continuation: CancellableContinuation<PermissionResult>? = null
            set(value) {
                field = value
            }

        private var requestInFlight: Boolean = false
            set(value) {
                field = value
            }

        private var pendingPermissions: List<String>? = null
            set(value) {
                field = value
            }

        /**
         * Register the permissions to request and the continuation to resume with the result.
         */
        fun request(
            permissions: List<String>,
            deferred: CancellableContinuation<PermissionResult>
        ) {
            continuation?.cancel()
            continuation = deferred
            // Reset so that the next onCreate triggers the system dialog for this new request.
            requestInFlight = false
            pendingPermissions = permissions
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // get the permissions and check if we have already triggered the request
        val permissions = pendingPermissions
        // Finish without asking when the dialog was already triggered, for example after the
        // activity is recreated, or when there is no active continuation or nothing to request.
        if (requestInFlight || continuation == null || continuation?.isActive != true || permissions == null) {
            finish()
            return
        }

        // we will now trigger the request
        requestInFlight = true

        val requests = permissions.toTypedArray()
        // Request code 1 is fixed, and onRequestPermissionsResult does not check it.
        requestPermissions(requests, 1)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // does the callback have any values?
        if (permissions.isEmpty()) {
            continuation?.cancel()
            continuation = null
            pendingPermissions = null
            finish()
            return
        }

        // get the requested permissions
        val requested = permissions.toList()

        // iterate through the granted permissions and create a list
        val granted: MutableList<String> = mutableListOf()
        // grantResults is index-aligned with permissions.
        permissions.forEachIndexed { index, permission ->
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission)
            }
        }

        // resolve the permission result
        val result = PermissionResult(requested, granted)
        continuation?.resume(result)

        // then clear continuation and requested permissions
        continuation = null
        pendingPermissions = null

        finish()
    }
}
