/*
 * Converts a delivery's Firestore map to a Delivery and back, with InstantMapper handling
 * timestamps and PackageStateMapper handling the state string. toDelivery lets the map's own
 * attempted and succeeded flags decide the Attempt and falls back to values from the caller.
 * reverse writes those two flags and the other fields back under the same keys.
 */
package com.veltavik.data.mapper

import android.net.Uri
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.Delivery
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.getAsLongOrNull
import com.veltavik.kit.features.ReverseConverter
import org.threeten.bp.Instant

class DeliveryMapper(
  private val instantMapper: InstantMapper,
  private val packageStateMapper: PackageStateMapper
) : ReverseConverter<Map<String, Any?>, Delivery> {

  /**
   * Gives null for a null string or when parsing throws, so a malformed URL never fails the whole
   * delivery.
   */
  private fun parseUri(uri: String?): Uri? {
    if (uri == null) return null
    return try { Uri.parse(uri) } catch (_: Exception) { null }
  }

  /**
   * attempted and instant are fallbacks, used only when the map has no usable attempted flag or
   * attemptedAt.
   */
  fun toDelivery(attempted: Boolean, instant: Instant?, delivery: Map<String, Any?>): Delivery {
    val getAttempted = delivery["attempted"] as? Boolean
    val getSucceeded = delivery["succeeded"] as? Boolean

    @Suppress("UNCHECKED_CAST")
    val location = delivery["attemptedLocation"] as? Map<String, Double?>
    val latitude = location?.get("latitude")
    val longitude = location?.get("longitude")

    // Explicit flags win: attempted=false is PENDING whatever succeeded says. With attempted=true
    // and succeeded missing, or with attempted missing, the caller's attempted flag decides
    // between SUCCEEDED and PENDING.
    val attempt = when {
      getAttempted == false -> Attempt.PENDING

      getAttempted == true && getSucceeded == false -> Attempt.FAILED

      getAttempted == true && getSucceeded == true -> Attempt.SUCCEEDED

      attempted -> Attempt.SUCCEEDED
      else -> Attempt.PENDING
    }

    // parse treats absent, -1 and 0 as no time, so in each of those cases the caller's instant is
    // used.
    val attemptedAt = instantMapper.parse(delivery.getAsLongOrNull("attemptedAt"))
      ?: instant
    // A location is built only when both latitude and longitude are present.
    return Delivery(
      attempt = attempt,
      attemptedAt = attemptedAt,
      location = if (latitude != null && longitude != null) {
        Point(latitude, longitude)
      } else null,
      notesForDriver = delivery["recipientProvidedNotes"] as? String ?: "",
      signeeName = delivery["signeeName"] as? String,
      internalNotesByDriver = delivery["driverProvidedInternalNotes"] as? String,
      recipientNotesByDriver = delivery["driverProvidedRecipientNotes"] as? String,
      photoUrl = parseUri(delivery["photoUrl"] as? String),
      signatureUrl = parseUri(delivery["signatureUrl"] as? String),
      state = packageStateMapper.convert(delivery["state"] as? String)
    )
  }

  /**
   * FAILED writes attempted=true and succeeded=false, and SUCCEEDED writes both as true, so
   * toDelivery reads back the same Attempt. A missing attemptedAt is stored as -1, which parse
   * turns back into null.
   */
  override fun reverse(input: Delivery): Map<String, Any?> = buildMap {
    put("attempted", input.attempt != Attempt.PENDING)
    put("succeeded", input.attempt == Attempt.SUCCEEDED)
    put("attemptedAt", instantMapper.toEpochMillisOrNull(input.attemptedAt) ?: -1)
    put(
      "attemptedLocation",
      input.location?.let { point ->
        mapOf(
          "latitude" to point.latitude,
          "longitude" to point.longitude
        )
      }
    )
    put("driverProvidedInternalNotes", input.internalNotesByDriver)
    put("driverProvidedRecipientNotes", input.recipientNotesByDriver)
    put("signeeName", input.signeeName)
    put("photoUrl", input.photoUrl?.toString())
    put("signatureUrl", input.signatureUrl?.toString())
    put("state", packageStateMapper.reverse(input.state))
  }
}
