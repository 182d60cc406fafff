package com.melvinia.beacon.internal.data.extensions

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The chat API's date form: ISO-8601 with an offset, e.g. 2021-03-04T10:15:30Z. */
private val API_FORMAT: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

internal fun OffsetDateTime.formatToApi(): String = format(API_FORMAT)

/**
 * An event made on the device has no date yet; it gets the current UTC time.
 */
internal fun String?.parseToOffsetDateTime(): OffsetDateTime =
    this?.let { OffsetDateTime.parse(it, API_FORMAT) } ?: OffsetDateTime.now(ZoneOffset.UTC)

internal fun nowUTCFormattedToApi(): String = OffsetDateTime.now(ZoneOffset.UTC).formatToApi()
