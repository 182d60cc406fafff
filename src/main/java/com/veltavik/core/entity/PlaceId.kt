/*
 * Parcelable place identifier paired with its list of place types.
 */
package com.veltavik.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceId(val id: String, val types: List<PlaceTypes>) : Parcelable
