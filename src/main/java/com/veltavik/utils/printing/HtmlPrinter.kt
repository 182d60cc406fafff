/*
 * Declares a suspending print of an HTML string that returns a Boolean.
 */
package com.veltavik.utils.printing

interface HtmlPrinter {
  suspend fun print(html: String): Boolean
}
