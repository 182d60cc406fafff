/*
 * Immutable record of one delivery's outcome. Every field has a default, so Delivery() starts as
 * PENDING and UNATTEMPTED, with empty driver notes and no location or media.
 */
package com.veltavik.core.entity

import android.net.Uri
import com.veltavik.kit.entity.Point
import org.threeten.bp.Instant

data class Delivery(
  val attempt: Attempt = Attempt.PENDING,
  val attemptedAt: Instant? = null,
  val location: Point? = null,
  val notesForDriver: String = "",
  val signeeName: String? = null,
  val internalNotesByDriver: String? = null,
  val recipientNotesByDriver: String? = null,
  val photoUrl: Uri? = null,
  val signatureUrl: Uri? = null,
  val state: PackageState = PackageState.UNATTEMPTED
)
