/*
 * Singleton subtype of DomainUtils, kept separate from the update outcome hierarchy.
 */
package com.veltavik.domain.utils

object NoUpdate : DomainUtils()
