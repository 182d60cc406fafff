package com.veltavik.core.extensions

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Tries to create a [JSONObject] from this provided [String] and if creation was successful
 * converts created JSON object to **[Map]**, otherwise returns **null**
 *
 * @return the newly created **[Map]** or **null**
 * */
fun String.parseJsonToMap(): Map<String, Any?>? = try {
    // Malformed input throws JSONException and yields null; other exceptions still propagate.
    val json = JSONObject(this)
    json.toMap()
} catch (e: JSONException) {
    null
}

/**
 * Recursively converts and returns provided object value:
 * * [JSONObject] is converted to **Map<[String], [Any]>**
 * * [JSONArray] is converted to **List<[Any]>**
 * * [JSONObject.NULL] to **null**
 * * any other [Any] object is returned unchanged
 *
 * */
@Suppress("IMPLICIT_CAST_TO_ANY")
private fun unwrapJsonValue(value: Any?): Any? = when (value) {
    is JSONArray -> value.toList()
    is JSONObject -> value.toMap()
    // JSON null becomes Kotlin null, so callers never see the JSONObject.NULL sentinel.
    JSONObject.NULL -> null
    else -> value
}

/**
 * Converts [JSONArray] to **List<[Any]>**, filling resulting collection with values
 * from [JSONArray] using [unwrapJsonValue] function for iterating
 * */
fun JSONArray.toList(): List<Any?> {
    val resultList = mutableListOf<Any?>()
    val length = length()
    if (length > 0) {
        for (i in 0 until length) {
            // Nested arrays and objects convert recursively, leaving no org.json types in the
            // result.
            resultList.add(unwrapJsonValue(get(i)))
        }
    }

    return resultList
}

/**
 * Converts [JSONObject] to **Map<[String], [Any]>**
 * using [unwrapJsonValue] function for mapping [JSONObject]
 * */
fun JSONObject.toMap(): Map<String, Any?> {
    val toReturn = mutableMapOf<String, Any?>()
    val keys = keys()

    while (keys.hasNext()) {
        val key = keys.next()
        // Values unwrap like array elements; each key from keys() appears once.
        val value = unwrapJsonValue(get(key))
        toReturn[key] = value
    }

    return toReturn
}
