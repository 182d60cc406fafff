/*
 * Contract for receivers of plain messages and of throwables.
 */
package com.veltavik.kit.logging

interface LogListener {
   fun log(string: String)
   fun logException(exception: Throwable)
}
