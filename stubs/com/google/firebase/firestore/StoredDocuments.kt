// Part of the Cloud Firestore stand-in (see FirebaseFirestore.kt): documents read from and written
// to a JSON file, one object keyed by document path; a document reference is {"__ref__": path}.
package com.google.firebase.firestore

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

internal object StoredDocuments {
  private const val REF = "__ref__"

  fun load(firestore: FirebaseFirestore, file: File): Map<String, Map<String, Any?>> {
    val json = JSONObject(file.readText())
    return json.keys().asSequence().associate { path ->
      @Suppress("UNCHECKED_CAST")
      Paths.normalize(path) to fromJson(firestore, json.getJSONObject(path)) as Map<String, Any?>
    }
  }

  fun save(firestore: FirebaseFirestore, documents: Map<String, Map<String, Any?>>, file: File) {
    val json = JSONObject()
    documents.toSortedMap().forEach { (path, data) -> json.put(path, toJson(data)) }
    file.parentFile?.mkdirs()
    // On Android, org.json writes a whole Double such as 2.0 as 2, so it loads back as the Long 2,
    // where Firestore keeps the double type.
    file.writeText(json.toString(1))
  }

  private fun fromJson(firestore: FirebaseFirestore, value: Any?): Any? = when (value) {
    JSONObject.NULL, null -> null
    is JSONObject -> if (value.length() == 1 && value.has(REF)) DocumentReference(firestore, value.getString(REF))
      else value.keys().asSequence().associateWith { fromJson(firestore, value.get(it)) }
    is JSONArray -> (0 until value.length()).map { fromJson(firestore, value.get(it)) }
    is Int, is Long -> (value as Number).toLong()
    is Number -> value.toDouble()
    else -> value
  }

  private fun toJson(value: Any?): Any? = when (value) {
    null -> JSONObject.NULL
    is DocumentReference -> JSONObject().put(REF, value.path)
    is Map<*, *> -> JSONObject().also { json -> value.forEach { (k, v) -> json.put(k.toString(), toJson(v)) } }
    is List<*> -> JSONArray().also { json -> value.forEach { json.put(toJson(it)) } }
    else -> value
  }
}
