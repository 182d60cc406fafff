package com.veltavik.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The activity whose fragments are being made, for the activity-bound values of [Screens] (the
 * Epoxy controllers, ActivityUiFormatters, the printer, the map's context and style).
 *
 * There is no activity component: one [MapFragmentFactory] of the session is set on the
 * FragmentManager of every host activity. A fragment is made while its activity is being created
 * (saved fragments are restored inside super.onCreate, before onActivityCreated, hence
 * onActivityPreCreated) or while that activity is in front, so the host is the activity last
 * created or resumed. One per application, registered when the first session component is built
 * in Application.onCreate, before any activity starts.
 */
class ActivityHost private constructor() : Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null

    fun get(): Activity = checkNotNull(current?.get()) { "No activity is being created or in front" }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    companion object {
        private val hosts = WeakHashMap<Application, ActivityHost>()

        /** The host tracker of [app], registered on first use. */
        @Synchronized
        fun of(app: Application): ActivityHost =
            hosts.getOrPut(app) { ActivityHost().also { app.registerActivityLifecycleCallbacks(it) } }
    }
}
