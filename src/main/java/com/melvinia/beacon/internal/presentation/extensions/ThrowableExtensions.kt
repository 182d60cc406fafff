package com.melvinia.beacon.internal.presentation.extensions

import retrofit2.HttpException

/** The request failed with HTTP 404 Not Found. */
internal fun HttpException.is404(): Boolean = code() == 404

/** The request failed with HTTP 409 Conflict. */
internal fun HttpException.is409(): Boolean = code() == 409
