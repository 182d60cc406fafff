/*
 * Converts a settings document, in which each setting is a nested map holding a value and a
 * priority string, to and from a Settings entity. Each group is decoded by the generic decode
 * helper with its own value decoder and encoded back by encode with the matching reverse mapper.
 * Both directions share the priorities bimap, so priority strings round-trip exactly.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.LanguageTag
import com.veltavik.core.entity.Settings
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiConverter
import org.threeten.bp.Duration

class SettingsValuesMapper(
  private val vehicleTypeMapper: VehicleTypeMapper,
  private val mapTypeMapper: MapTypeMapper,
  private val navigationAppMapper: NavigationAppMapper,
  private val roadSideMapper: RoadSideMapper,
  private val distanceUnitMapper: DistanceUnitMapper,
  private val appThemeMapper: AppThemeMapper,
  private val routeDefaultsMapper: RoutePlanMapper,
) : BiConverter<Map<String, Any>, Settings> {

  /**
   * Decoding looks priorities up by string and encoding looks them up by enum with keyOf.
   */
  private val priorities = ImmutableBiMap(
    "default" to Settings.Priority.DEFAULT,
    "preferred" to Settings.Priority.PREFERRED,
    "forced" to Settings.Priority.FORCED,
  )

  private fun <T> Settings.Value<T>.encode(
    encode: (T) -> Any?,
  ): Map<String, Any?> {
    return mapOf(
      "value" to encode(value),
      "priority" to priorities.keyOf(priority),
    )
  }

  private fun <T> Map<String, Any>.decode(
    field: String,
    decoder: (Any) -> T?,
  ): Settings.Value<T>? {
    // If the field is absent or is not a nested map, the whole group is null and gets no default.
    val valueObj = this[field] as? Map<String, Any?> ?: return null
    val rawValue = valueObj["value"]
    // An unknown or missing priority falls back to DEFAULT. For example, {value: 300, priority:
    // "bogus"} still decodes, with priority DEFAULT.
    val priority = priorities[valueObj["priority"]] ?: Settings.Priority.DEFAULT
    // The group is also dropped when the raw value is null or the decoder returns null.
    val value = decoder(rawValue ?: return null) ?: return null
    return Settings.Value(value, priority)
  }

  /**
   * Decoders differ in strictness. defaultTimeAtStop accepts any Number as whole seconds, and
   * navigationBubble maps every value other than true to false rather than null.
   */
  override fun convert(input: Map<String, Any>): Settings {
    return Settings(
      vehicleTypeGroup = input.decode("vehicleType") { vehicleTypeMapper.convert(it as String) },
      mapTypeGroup = input.decode("mapType") { mapTypeMapper.convert(it as String) },
      navigationAppGroup = input.decode("navigationApp") { navigationAppMapper.convert(it as String) },
      timeAtStopGroup = input.decode("defaultTimeAtStop") { (it as? Number)?.toLong()?.let { value -> Duration.ofSeconds(value) } },
      roadSideGroup = input.decode("roadSide") { roadSideMapper.convert(it as String) },
      distanceUnitGroup = input.decode("distanceUnit") { distanceUnitMapper.convert(it as String) },
      appThemeGroup = input.decode("appTheme") { appThemeMapper.convert(it as String) },
      navigationBubbleGroup = input.decode("navigationBubble") { it == true },
      routeDefaultsGroup = input.decode("routeDefaults") { (it as? Map<String, Any>)?.let(routeDefaultsMapper::convert) },
      inputLanguageGroup = input.decode("inputLanguage") {
        // "system" marks the undetermined language, and any other string is taken as an IETF tag.
        when (val tagString = it as? String) {
          "system" -> LanguageTag.Undetermined
          else -> tagString?.let(LanguageTag::IETFLanguageTag)
        }
      },
    )
  }

  /**
   * Null groups are left out of the map entirely, which mirrors decode returning null for absent
   * fields.
   */
  override fun reverse(output: Settings): Map<String, Any> {
    return buildMap {
      output.vehicleTypeGroup?.let { put("vehicleType", it.encode(vehicleTypeMapper::reverse)) }
      output.mapTypeGroup?.let { put("mapType", it.encode(mapTypeMapper::reverse)) }
      // A null inner value is written as a null value entry, and the group itself is still kept.
      output.navigationAppGroup?.let { put("navigationApp", it.encode { app -> app?.let(navigationAppMapper::reverse) }) }
      output.timeAtStopGroup?.let { put("defaultTimeAtStop", it.encode { duration -> duration.seconds }) }
      output.roadSideGroup?.let { put("roadSide", it.encode { side -> side?.let(roadSideMapper::reverse) }) }
      output.distanceUnitGroup?.let { put("distanceUnit", it.encode(distanceUnitMapper::reverse)) }
      output.appThemeGroup?.let { put("appTheme", it.encode(appThemeMapper::reverse)) }
      output.navigationBubbleGroup?.let { put("navigationBubble", it.encode { it }) }
      output.routeDefaultsGroup?.let { put("routeDefaults", it.encode { defaults -> defaults?.let(routeDefaultsMapper::reverse) }) }
      output.inputLanguageGroup?.let {
        put("inputLanguage", it.encode {
          // This branch mirrors convert, so Undetermined round-trips through the "system" string.
          when (it) {
            is LanguageTag.Undetermined -> "system"
            is LanguageTag.IETFLanguageTag -> it.tag
          }
        })
      }
    }
  }
}
