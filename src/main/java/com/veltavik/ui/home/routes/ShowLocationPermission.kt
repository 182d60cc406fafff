/*
 * A routes action that carries no data, so one object instance stands for every use of it.
 */
package com.veltavik.ui.home.routes

object ShowLocationPermission : RoutesAction()
