/*
 * Data-less singleton action with no fields, so every use is the same instance.
 */
package com.veltavik.ui.home.routes

object NavigateBack : RoutesAction()
