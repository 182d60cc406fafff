/*
 * Builds the client configuration from a Firestore document, reading the nested map stored under
 * the field named by key. Missing or wrongly typed entries fall back to false, null or empty
 * rather than failing.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.ClientConfiguration
import com.veltavik.core.entity.FeatureFlags
import com.veltavik.kit.features.Converter
import com.google.firebase.firestore.DocumentSnapshot
import kotlin.text.toIntOrNull

class AppConfigMapper(
	private val key: String
) : Converter<DocumentSnapshot, ClientConfiguration> {
	/**
	 * 42.9 becomes 42, "17" becomes 17, "abc" becomes null.
	 */
	private fun Any.toInteger() = when (this) {
		is Number -> toInt()
		is String -> toIntOrNull()
		else -> null
	}

	override fun convert(input: DocumentSnapshot): ClientConfiguration {
		val appConfig = (input[key] as? Map<String, Any?>) ?: emptyMap()
		val flags = appConfig["enabledFeatures"] as? Map<String, Any?> ?: emptyMap()
		// Anything but Boolean true, including the string "true", counts as disabled.
		val useStopsForImport = flags["useStopsForImport"] == true
		return ClientConfiguration(
			isEnabled = appConfig["isEnabled"] == true,
			minVersion = appConfig["minVersion"]?.toInteger(),
			suggestedVersion = appConfig["suggestedVersion"]?.toInteger(),
			blacklistVersions = (appConfig["blacklist"] as? List<*>)?.mapNotNull { it?.toInteger() } ?: emptyList(),
			features = FeatureFlags(
				useStopsForImport = useStopsForImport
			)
		)
	}
}
