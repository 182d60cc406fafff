package com.veltavik

import android.app.Application
import com.veltavik.components.CircuitDialogHelper
import com.veltavik.components.di.ComponentInjector
import com.veltavik.core.ComponentNavigationAction
import com.veltavik.core.ImageUtilsFactory
import com.veltavik.core.InjectorProvider
import com.veltavik.core.NavigationAction
import com.veltavik.core.NavigationSource
import com.veltavik.di.ApplicationComponent
import com.veltavik.utils.UserSessionManager

/**
 * The application: builds the component, starts the user session (whose start-up hooks run in
 * [UserSessionManager.onAppStarted]) and hands the component to the code that asks for it.
 */
open class CircuitApp : Application(), InjectorProvider, NavigationSource {

    /** Set by [SessionBinder]; the session component lives in it and is rebuilt at log-out. */
    lateinit var userSessionManager: UserSessionManager

    private lateinit var component: ApplicationComponent

    fun component(): ApplicationComponent = component

    /** The push service and the import screen are injected from the current session. */
    override val action: NavigationAction = ComponentNavigationAction(
        { userSessionManager.sessionComponent.inject(it) },
        { userSessionManager.sessionComponent.inject(it) },
    )

    /** Dialogs are injected with the app's image loader. */
    override fun injector(): Any = ComponentInjector { dialog ->
        CircuitDialogHelper.setImageUtils(dialog, ImageUtilsFactory.provide(this))
    }

    override fun onCreate() {
        super.onCreate()
        component = ApplicationComponent(this)
        SessionBinder.bindSession(this, component.userSessionManager())
        userSessionManager.onAppStarted()
    }
}
