/*
 * Keeps overlay positions and a shown flag for each id in a private SharedPreferences file.
 * savePosition encodes the pinned x and y through PositionJsonCodec, and restorePosition decodes
 * them into the given layout params. markShown and isShown keep a separate boolean for each id.
 */
package com.veltavik.components.overlay.storage

import android.content.Context
import com.veltavik.components.north.config.Placement
import com.veltavik.components.north.coordinator.NorthLayout
import org.json.JSONException

class PositionStore(
  context: Context
) {

  private val preferences = context.getSharedPreferences("north_prefs", Context.MODE_PRIVATE)
  private val codec = PositionJsonCodec()

  private fun positionKey(id: String) = "north_position_${id}_1"

  private fun shownKey(id: String) = "north_shown_$id"

  fun isShown(id: String): Boolean {
    return preferences.getBoolean(shownKey(id), false)
  }

  fun restorePosition(id: String, params: NorthLayout.LayoutParams) {
    // When nothing is stored, params stay untouched; a string that fails to decode is logged and
    // also leaves params unchanged.
    val encodedPosition = preferences.getString(positionKey(id), null) ?: return

    try {
      val position = codec.decode(value = encodedPosition)

      params.x = position.x
      params.y = position.y
    } catch (error: JSONException) {
      error.printStackTrace()
    }
  }

  fun savePosition(id: String, params: NorthLayout.LayoutParams) {
    // Only pinned placements are stored; if either axis holds another kind of Placement, nothing
    // is written and any earlier value stays.
    val pinnedX = params.x as? Placement.Pinned ?: return
    val pinnedY = params.y as? Placement.Pinned ?: return

    val position = SerializedPosition(pinnedX, pinnedY)

    val encodedPosition = codec.encode(value = position)

    preferences
      .edit()
      .putString(positionKey(id), encodedPosition)
      .apply()
  }

  fun markShown(id: String) {
    preferences
      .edit()
      .putBoolean(shownKey(id), true)
      .apply()
  }
}
