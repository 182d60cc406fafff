/*
 * Declares a listener attached to a navigation service, and a single-method factory that creates
 * one per service.
 */
package com.veltavik.background.navigation

interface NavigationServiceListener {

    fun attach(service: NavigationService)

    fun interface NavigationServiceListenerFactory {
        fun create(service: NavigationService): NavigationServiceListener
    }
}
