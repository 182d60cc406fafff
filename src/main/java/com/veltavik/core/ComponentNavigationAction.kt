package com.veltavik.core

import com.veltavik.importer.ImportActivity
import com.veltavik.importer.ImportHandler
import com.veltavik.push.MessagingService
import com.veltavik.push.MessagingServiceInjector

/**
 * The application's [NavigationAction]: the push service and the import screen are injected
 * through it. It lives here because NavigationAction is sealed to this package.
 */
class ComponentNavigationAction(
  private val injectService: (MessagingService) -> Unit,
  private val injectImport: (ImportActivity) -> Unit,
) : NavigationAction, MessagingServiceInjector, ImportHandler {
  override fun inject(service: MessagingService) = injectService(service)

  override fun handleImport(activity: ImportActivity) = injectImport(activity)
}
