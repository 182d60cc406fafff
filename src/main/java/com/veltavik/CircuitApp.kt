package com.veltavik

import android.app.Application
import com.veltavik.di.ApplicationComponent
import com.veltavik.utils.UserSessionManager

/**
 * The application: builds the component, starts the user session (whose start-up hooks run in
 * [UserSessionManager.onAppStarted]) and hands the component to the code that asks for it.
 */
open class CircuitApp : Application() {

    /** Set by [SessionBinder]; the session component lives in it and is rebuilt at log-out. */
    lateinit var userSessionManager: UserSessionManager

    private lateinit var component: ApplicationComponent

    fun component(): ApplicationComponent = component

    override fun onCreate() {
        super.onCreate()
        component = ApplicationComponent(this)
        SessionBinder.bindSession(this, component.userSessionManager())
        userSessionManager.onAppStarted()
    }
}
