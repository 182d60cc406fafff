package com.melvinia.beacon.internal.presentation.extensions

/** True for an image MIME type such as image/png. */
internal fun String.isImage(): Boolean = startsWith("image/")
