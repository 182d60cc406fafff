package com.veltavik.kit.permission

/**
 * A PermissionResult is returned after the permission activity is called.
 *
 * It provides you with a list of [requested] and [granted] permissions. If
 * all the granted permissions are matched by the requested permission you
 * will then have access to the permissions you have requested.
 *
 * In most cases you will want to compare the granted to the requested permissions.
 */
data class PermissionResult(val requested: List<String>, val granted: List<String>) {

    /**
     * Do all the requested permissions equal the granted permissions?
     *
     * Take notice that its the ``request`` permissions which is important here.
     * If you filter out already granted permissions they will not be checked!
     *
     * @return Whether or not the user has granted all the permissions.
     */
    val isAllGranted get() = requested.size == granted.size
}
