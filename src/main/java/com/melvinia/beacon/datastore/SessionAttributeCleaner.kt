/*
 * Copies session attributes into a new insertion-ordered map. It keeps only entries whose key is
 * non-blank and at most 200 characters and whose value is at most 10000 characters, and it logs
 * each dropped entry by key. For example, a blank key is dropped, while a 200-character key with
 * an empty value is kept.
 */
package com.melvinia.beacon.datastore

internal class SessionAttributeCleaner {

    fun cleanSessionAttributes(sessionAttributes: Map<String, String>): Map<String, String> {
        val cleaned: MutableMap<String, String> = LinkedHashMap<String, String>()

        for (entry: Map.Entry<String, String> in sessionAttributes.entries) {
            if (isValidEntry(entry)) {
                cleaned[entry.key] = entry.value
            }
        }

        return cleaned
    }

    private fun isValidKey(key: String): Boolean {
        return !key.isBlank() && key.length <= 200
    }

    private fun isValidValue(value: String): Boolean {
        return value.length <= 10000
    }

    private fun isValidEntry(entry: Map.Entry<String, String>): Boolean {
        val isValid: Boolean = isValidKey(entry.key) && isValidValue(entry.value)
        if (!isValid) {
            timber.log.Timber.d("Session Attribute {${entry.key}} removed as it failed validation")
        }
        return isValid
    }
}
