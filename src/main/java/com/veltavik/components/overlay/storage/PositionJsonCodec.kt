/*
 * Converts a SerializedPosition to and from a flat JSON object. The object holds the pixel offsets
 * x and y, and the PinnedType names under x_type and y_type.
 */
package com.veltavik.components.overlay.storage

import com.veltavik.components.north.config.PinnedType
import com.veltavik.components.north.config.Placement
import org.json.JSONException
import org.json.JSONObject

class PositionJsonCodec {

  @Throws(JSONException::class)
  fun decode(value: String): SerializedPosition {
    // A missing key or a non-integer x or y makes the getters throw JSONException.
    val json = JSONObject(value)

    return SerializedPosition(
      x = Placement.Pinned(
        type = PinnedType.valueOf(json.getString("x_type")),
        px = json.getInt("x"),
      ),
      y = Placement.Pinned(
        type = PinnedType.valueOf(json.getString("y_type")),
        px = json.getInt("y"),
      )
    )
  }

  fun encode(value: SerializedPosition): String {
    val json = JSONObject().apply {
      put("x", value.x.px)
      put("x_type", value.x.type.name)
      put("y", value.y.px)
      put("y_type", value.y.type.name)
    }

    return json.toString()
  }
}
