/*
 * Moves settings kept as loose preferences into a Settings object, saves it locally, sends it to
 * the backend and then deletes the old preference keys. Each preference wrapper reads one key, and
 * the delegated properties below read through those wrappers when execute builds the Settings.
 * Enum values were stored as short strings, often numeric indices, and each wrapper carries the
 * table that turns them back into enums.
 */
package com.veltavik.data.migrations

import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnit
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.Settings.Value
import com.veltavik.core.entity.VehicleType
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.prefs.BooleanPreference
import com.veltavik.kit.prefs.NullableEnumPreference
import com.veltavik.kit.prefs.EnumPreferenceWithDefault
import com.veltavik.kit.prefs.FloatPreference
import com.veltavik.kit.prefs.PreferencesStore
import com.veltavik.kit.utils.MiscUtils

/**
 * Obtains previous stored settings and uploads them to
 * backend. After successful upload, locally stored settings
 * will be cleared.
 *
 * @property impl access to locally stored settings that should be uploaded
 * @property updateSettings backend call to update settings
 * @property settingsProvider local store the migrated settings are saved to
 */
class UploadSettingsMigration(
    private val impl: PreferencesStore,
    private val updateSettings: UpdateSettings,
    private val settingsProvider: SettingsStore
) : Migration {

    /**
     * The initializer uses this id as the preference key that records a finished run, so changing
     * it makes the migration run again.
     */
    override val id: String
        get() = "upload_settings_migration_15_05_2020"

    /**
     * Stored as minutes, with 1 passed as the default.
     */
    private val timeAtStopSetting = FloatPreference(
        impl,
        "time_at_stop",
        1f
    )

    /**
     * Without a stored value this reads as null, which later leaves the navigation app group out
     * of the Settings.
     */
    private val navigateAppSetting = NullableEnumPreference(
        impl,
        "navigation_app",
        ImmutableBiMap(
            "google" to NavigationApp.GOOGLE,
            "waze" to NavigationApp.WAZE,
            "other" to NavigationApp.OTHER
        )
    )

    /**
     * Stored as index strings, so "1" reads as BIKE, with CAR passed as the default.
     */
    private val vehicleTypeSetting = EnumPreferenceWithDefault(
        impl,
        "vehicle_type",
        VehicleType.CAR,
        ImmutableBiMap(
            "0" to VehicleType.CAR,
            "1" to VehicleType.BIKE,
            "2" to VehicleType.TRUCK
        )
    )

    private val roadSideSetting = EnumPreferenceWithDefault(
        impl,
        "road_side",
        RoadSide.ANY,
        ImmutableBiMap(
            "any" to RoadSide.ANY,
            "left_only" to RoadSide.LEFT_ONLY,
            "right_only" to RoadSide.RIGHT_ONLY
        )
    )

    private val distanceUnitSetting = EnumPreferenceWithDefault(
        impl,
        "distance_unit",
        DistanceUnit.KM,
        ImmutableBiMap(
            "0" to DistanceUnit.KM,
            "1" to DistanceUnit.MILES
        )
    )

    private val mapTypeSetting = EnumPreferenceWithDefault(
        impl,
        "map_type",
        MapType.DEFAULT,
        ImmutableBiMap(
            "0" to MapType.DEFAULT,
            "1" to MapType.SATELLITE,
            "2" to MapType.HYBIRD
        )
    )

    private val appThemeSetting = EnumPreferenceWithDefault(
        impl,
        "app_theme",
        AppTheme.SYSTEM,
        ImmutableBiMap(
            "light" to AppTheme.LIGHT,
            "dark" to AppTheme.DARK,
            "system" to AppTheme.SYSTEM
        )
    )

    private val showNorthSetting = BooleanPreference(
        impl,
        "show_north",
        true
    )

    /**
     * These delegates read the stored value on each access, so the values reflect the preferences
     * at the time execute builds the Settings.
     */
    private val timeAtStopMins by timeAtStopSetting
    private val navigateApp by navigateAppSetting
    private val vehicleType by vehicleTypeSetting
    private val roadSide by roadSideSetting
    private val distanceUnit by distanceUnitSetting
    private val mapType by mapTypeSetting
    private val appTheme by appThemeSetting
    private val showNorth by showNorthSetting

    override suspend fun execute() {
        // Only these seven keys are checked, so a store holding just show_north returns here,
        // skipping the upload and leaving that key in place.
        if (!impl.contains("time_at_stop") &&
            !impl.contains("navigation_app") &&
            !impl.contains("vehicle_type") &&
            !impl.contains("road_side") &&
            !impl.contains("distance_unit") &&
            !impl.contains("map_type") &&
            !impl.contains("app_theme")
        ) {
            // We have nothing to do here
            return
        }

        // Absent keys take their wrapper defaults, so any single stored key uploads a full
        // Settings, and the two trailing groups are left null.
        val settings = Settings(
            vehicleTypeGroup = Value(vehicleType),
            navigationAppGroup = navigateApp?.let { Value<NavigationApp?>(it) },
            timeAtStopGroup = Value(MiscUtils.minutesToDuration(timeAtStopMins)),
            mapTypeGroup = Value(mapType),
            distanceUnitGroup = Value(distanceUnit),
            appThemeGroup = Value(appTheme),
            navigationBubbleGroup = Value(showNorth),
            roadSideGroup = Value(roadSide),
            null,
            null
        )

        // Saving locally comes before the upload. If either call throws, the keys below stay and
        // the initializer does not mark the migration done, so it runs again on the next track
        // call.
        settingsProvider.saveSettings(settings)
        updateSettings.update(settings)

        // Now that the settings upload is successful,
        // clear it from local storage not to have unused
        // data laying around
        impl.remove("time_at_stop")
        impl.remove("navigation_app")
        impl.remove("vehicle_type")
        impl.remove("road_side")
        impl.remove("distance_unit")
        impl.remove("map_type")
        impl.remove("app_theme")
        impl.remove("show_north")
    }
}
