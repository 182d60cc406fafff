/*
 * Exception subtype with a no-argument constructor and a message-only constructor.
 */
package com.veltavik.kit.extensions

public class BreadcrumbException : Exception {
  public constructor() : super()
  public constructor(message: String?) : super(message)
}
