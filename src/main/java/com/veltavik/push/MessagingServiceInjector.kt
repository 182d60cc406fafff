/*
 * Single-method contract that fills a MessagingService's dependencies during its onCreate.
 */
package com.veltavik.push

fun interface MessagingServiceInjector {
    fun inject(service: MessagingService)
}
