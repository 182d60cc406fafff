/*
 * Payload-free singleton action, equal to itself wherever it is used.
 */
package com.veltavik.ui.home.routes

object ShowEmptyState : RoutesAction()
