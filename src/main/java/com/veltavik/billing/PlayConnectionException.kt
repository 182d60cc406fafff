/*
 * An IllegalStateException subtype whose message is optional and defaults to null.
 */
package com.veltavik.billing

class PlayConnectionException(message: String? = null) : IllegalStateException(message)
