/*
 * Builds the settings screen in code, reading current values from SettingsStore and sending each
 * change through UpdateSettings. onCreatePreferences creates an empty screen, and buildPreferences
 * fills it with categories of enum pickers, a switch, a minutes field and clickable rows. Each
 * change listener calls updateSetting, which runs the setter in a view coroutine and shows a toast
 * when it fails. Once the view exists, emissions from SyncSettings clear the screen and build it
 * again, except while ignoreSync is set by updateSetting, so a local edit does not rebuild the
 * screen under the user. A navigation argument can open the navigation app picker after the first
 * layout.
 */
package com.veltavik.ui.settings

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateMarginsRelative
import androidx.navigation.fragment.navArgs
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreference
import com.veltavik.analytics.chat.ChatService
import com.veltavik.analytics.experiments.AppTestRegistry
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.analytics.tracking.UserTracking
import com.veltavik.app.map.MapStyleProvider
import com.veltavik.components.DialogFactory
import com.veltavik.components.settings.EnumPreference
import com.veltavik.components.settings.addCategory
import com.veltavik.components.settings.addClickablePreference
import com.veltavik.core.Config
import com.veltavik.core.entity.AppTheme
import com.veltavik.core.entity.DistanceUnit
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.RoadSide
import com.veltavik.core.entity.VehicleType
import com.veltavik.core.entity.isNotForced
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.interactors.SyncSettings
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.kit.extensions.collectIn
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.ui.extensions.awaitNextLayout
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.openWebsite
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.setLightStatusBar
import com.veltavik.kit.ui.extensions.setStatusBarEdgeFlags
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.ui.extensions.viewScope
import com.veltavik.kit.ui.transitions.ScaleFadeTransitions
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.MiscUtils
import com.veltavik.kit.utils.NetworkError
import com.veltavik.kit.utils.createTimeout
import com.veltavik.team.R
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.UserSessionManager
import com.veltavik.utils.formatters.ActivityUiFormatters
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

@Suppress("unused")
class SettingsFragment(
  private val chat: ChatService,
  testManager: AppTestRegistry,
  private val userTracking: UserTracking,
  private val eventTracking: EventTracking,
  developerTools: MapStyleProvider,
  private val logger: LogDispatcher,
  private val formatters: ActivityUiFormatters,
  private val syncSettings: SyncSettings,
  private val updateSettings: UpdateSettings,
  private val provider: SettingsStore,
  private val appPredicate: AppPredicate,
  private val userSessionManager: UserSessionManager,
  private val versionName: String,
  private val dialogFactory: DialogFactory,
) : PreferenceFragmentCompat() {

  /**
   * Arguments from the navigation graph; only openNavigationPicker is read here.
   */
  private val navArgs by navArgs<SettingsFragmentArgs>()

  /**
   * Delegated to createTimeout; updateSetting sets it to true, and the sync filter in
   * onViewCreated reads it.
   */
  private var ignoreSync by createTimeout()

  /**
   * This fixed key is what findPreference in onViewCreated looks up. The other preferences use
   * their titles as keys.
   */
  private val navigationAppKey = "navigation_app"

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    // The screen is created empty in code rather than inflated from XML. buildPreferences then
    // adds every category and preference to it.
    preferenceScreen = preferenceManager.createPreferenceScreen(preferenceManager.context)
    buildPreferences()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Transitions are applied before the view is returned, so they are in place when the fragment
    // enters.
    ScaleFadeTransitions.applyTransitions(this)
    return super.onCreateView(inflater, container, savedInstanceState).apply {
      // The preference list gets an opaque background from the theme's windowBackground attribute.
      setBackgroundColor(requireActivity().getColorFromAttr(android.R.attr.windowBackground))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    userTracking.logVisitedSettings()
    // Insetter builder applied to the view
    dev.chrisbanes.insetter.Insetter.builder().apply {
      applySystemWindowInsetsToPadding(15)
      applyToView(view)
    }
    view.setStatusBarEdgeFlags(true)
    view.setLightStatusBar(true)
    // The layout must contain R.id.toolbar, or the !! throws. Tapping the toolbar pops the back
    // stack or finishes the activity.
    requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!.setOnClickListener {
      popOrFinish()
    }

    // The navigation app picker dialog is triggered when requested via the navArg and the view is
    // Laid out.
    launchView {
      view.awaitNextLayout()
      if (navArgs.openNavigationPicker) {
        findPreference<Preference>(navigationAppKey)?.performClick()
      }
    }

    // drop(1) skips the first emission, because the screen is already built in
    // onCreatePreferences. Each later emission rebuilds the whole screen unless ignoreSync is set.
    syncSettings
      .observe()
      .drop(1)
      .filter { !ignoreSync }
      .collectIn(viewScope()) {
        // The screen is cleared first so that buildPreferences, which only adds, does not leave
        // duplicate preferences.
        preferenceScreen.removeAll()
        buildPreferences()
      }
  }

  private fun buildPreferences() = preferenceScreen.apply {
    addCategory(resources.getString(R.string.settings_category_vehicle_title)) {
      val vehicleTitle = resources.getString(R.string.vehicle_title)

      // The Boolean argument is ignored here, so the same label is shown for a vehicle type in
      // every context.
      val valueRepresentation = { vehicleType: VehicleType, _: Boolean ->
        when (vehicleType) {
          VehicleType.CAR -> R.string.car_title
          VehicleType.BIKE -> R.string.bike_title
          VehicleType.TRUCK -> R.string.large_truck_title
          VehicleType.SMALL_TRUCK -> R.string.small_truck_title
        }.let(resources::getString)
      }

      addPreference(
        EnumPreference(
          context,
          VehicleType::class.java,
          null,
          valueRepresentation,
        ) { newValue, pref ->
          if (newValue == VehicleType.TRUCK) {
            // The listener returns false, so the picker keeps its old value for now. The new type
            // is saved and set on the preference only inside this dialog callback, which also
            // opens Config.playStoreUrl.
            dialogFactory.buildTruckSelectionDialog(context) {
              updateSetting(UpdateSettings::setVehicleType, newValue)
              pref.setEnumValue(VehicleType.TRUCK)
              openWebsite(Config.playStoreUrl)
            }
            false
          } else {
            // For every type other than TRUCK, the change is saved at once and true lets the
            // picker show it.
            updateSetting(UpdateSettings::setVehicleType, newValue)
            true
          }
        }.apply {
          title = vehicleTitle
          key = vehicleTitle
          // Each group that isNotForced rejects is shown disabled, so the user cannot change that
          // value.
          isEnabled = provider.settings.vehicleTypeGroup.isNotForced()
          // The picker stores the enum constant's name as its string value.
          value = provider.vehicleType.name
          dialogTitle = vehicleTitle
          // isPersistent is false, so nothing is written to SharedPreferences; SettingsStore and
          // UpdateSettings hold the real values. Every preference below does the same.
          isPersistent = false
          isIconSpaceReserved = false
        }
      )

    }

    addCategory(resources.getString(R.string.settings_category_units_title)) {
      val distanceTitle = resources.getString(R.string.distance_title)
      addPreference(
        EnumPreference(
          context,
          DistanceUnit::class.java,
          null,
          { x: DistanceUnit, _ ->
            resources.getString(
              when (x) {
                DistanceUnit.KM -> R.string.kilometers
                DistanceUnit.MILES -> R.string.miles
              }
            )
          },
        ) { newValue, _ ->
          updateSetting(UpdateSettings::setDistanceUnit, newValue)
          true
        }.apply {
          title = distanceTitle
          key = distanceTitle
          isEnabled = provider.settings.distanceUnitGroup.isNotForced()
          value = provider.distanceUnit.name
          dialogTitle = distanceTitle
          isPersistent = false
          isIconSpaceReserved = false
        }
      )
    }

    addCategory(resources.getString(R.string.settings_category_map_title)) {
      val mapTypeTitle = resources.getString(R.string.map_type_title)
      addPreference(
        EnumPreference(
          context,
          MapType::class.java,
          null,
          { x: MapType, _ ->
            resources.getString(
              when (x) {
                MapType.DEFAULT -> R.string.default_map_style_title
                MapType.SATELLITE -> R.string.satellite_map_style_title
                MapType.HYBIRD -> R.string.hybrid_map_style_title
              }
            )
          },
        ) { newValue, _ ->
          updateSetting(UpdateSettings::setMapType, newValue)
          true
        }.apply {
          title = mapTypeTitle
          key = mapTypeTitle
          isEnabled = provider.settings.mapTypeGroup.isNotForced()
          value = provider.mapType.name
          dialogTitle = mapTypeTitle
          isPersistent = false
          isIconSpaceReserved = false
        }
      )

      val navigationAppTitle = resources.getString(R.string.navigation_app_title)
      addPreference(
        EnumPreference(
          context,
          NavigationApp::class.java,
          resources.getString(R.string.navigation_app_subtitle),
          { app, _ -> formatters.formatAppName(app) },
        ) { newValue, _ ->
          eventTracking.logNavigationAppChosen(newValue)
          updateSetting(UpdateSettings::setNavigationApp, newValue)
          true
        }.apply {
          title = navigationAppTitle
          key = navigationAppKey
          isEnabled = provider.settings.navigationAppGroup.isNotForced()
          // With no navigation app stored, the picker shows GOOGLE as selected.
          value = (provider.navigationApp ?: NavigationApp.GOOGLE).name
          dialogTitle = navigationAppTitle
          isPersistent = false
          isIconSpaceReserved = false
        }
      )

      val roadSideTitle = resources.getString(R.string.stop_side)
      val roadSideDialogTitle = resources.getString(R.string.wizard_side_title)
      addPreference(
        EnumPreference(
          context,
          RoadSide::class.java,
          null,
          { x: RoadSide, expanded: Boolean ->
            when {
              // When the second argument is true, formatters.name labels the side; otherwise a
              // fixed resource string is used for each side.
              expanded -> formatters.name(x)
              else -> resources.getString(
                when (x) {
                  RoadSide.ANY -> R.string.either_side_of_van
                  RoadSide.LEFT_ONLY -> R.string.left_side_only
                  RoadSide.RIGHT_ONLY -> R.string.right_side_only
                }
              )
            }
          },
        ) { newValue, _ ->
          updateSetting(UpdateSettings::setRoadSide, newValue)
          true
        }.apply {
          title = roadSideTitle
          key = roadSideTitle
          isEnabled = provider.settings.roadSideGroup.isNotForced()
          value = provider.roadSide.name
          dialogTitle = roadSideDialogTitle
          isPersistent = false
          isIconSpaceReserved = false
        }
      )
    }

    addCategory(resources.getString(R.string.settings_category_general_title)) {
      val appThemeTitle = resources.getString(R.string.app_theme_title)
      addPreference(
        EnumPreference(
          context,
          AppTheme::class.java,
          null,
          { x: AppTheme, _ ->
            resources.getString(
              when (x) {
                AppTheme.SYSTEM -> R.string.app_theme_follow_system
                AppTheme.LIGHT -> R.string.app_theme_light
                AppTheme.DARK -> R.string.app_theme_dark
              }
            )
          },
        ) { newValue, _ ->
          updateSetting(UpdateSettings::setAppTheme, newValue)
          true
        }.apply {
          title = appThemeTitle
          key = appThemeTitle
          isEnabled = provider.settings.appThemeGroup.isNotForced()
          value = provider.theme.name
          dialogTitle = appThemeTitle
          isPersistent = false
          isIconSpaceReserved = false
        }
      )

      // The switch is added only when appPredicate.isOffline() returns true.
      if (appPredicate.isOffline()) {
        addPreference(
          SwitchPreference(context).apply {
            title = getString(R.string.settings_bubble_title)
            key = title.toString()
            summary = getString(R.string.settings_bubble_subtitle)
            isChecked = provider.isAutoZoom
            isPersistent = false
            isIconSpaceReserved = false
            isEnabled = provider.settings.navigationBubbleGroup.isNotForced()
            setOnPreferenceChangeListener { _, value ->
              updateSetting(UpdateSettings::setShowNavigationBubble, value as Boolean)
              true
            }
          }
        )
      }

      val timeAtStopTitle = resources.getString(R.string.avg_time_at_stop_title)
      val timeAtStopPlaceholder = resources.getString(R.string.edit_time_at_stop_placeholder)
      // Stored duration converted to minutes. It seeds the field text and is the summary's
      // fallback.
      val defaultMinutes = MiscUtils.durationToMinutes(provider.duration)
      val parseMinutes = { text: String -> text.toFloatOrNull() }
      addPreference(
        EditTextPreference(context).apply {
          isEnabled = provider.settings.timeAtStopGroup.isNotForced()
          isPersistent = false
          title = timeAtStopTitle
          key = timeAtStopTitle
          dialogTitle = timeAtStopTitle
          text = defaultMinutes.toString()
          // Unparsable text falls back to the stored time at stop
          summaryProvider = Preference.SummaryProvider<EditTextPreference> {
            // The summary truncates to whole minutes. For example, the text "7.5" parses to 7.5f,
            // becomes 7 and picks the plural for 7. The text "abc" falls back to defaultMinutes.
            val minutes = (parseMinutes(it.text!!) ?: defaultMinutes).toInt()
            resources.getQuantityString(R.plurals.count_mins, minutes, minutes)
          }
          setOnBindEditTextListener { editText ->
            editText.setText("")
            // The cast assumes the EditText sits in a LinearLayout. The params are set back so
            // that the 12dp top margin takes effect.
            val params = editText.layoutParams as LinearLayout.LayoutParams
            params.updateMarginsRelative(top = 12.dpToPx())
            editText.layoutParams = params
            editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            editText.hint = timeAtStopPlaceholder
          }
          isIconSpaceReserved = false
          // Returning false keeps the old text. For example, "abc" gives null and is rejected.
          // "10" is converted with minutesToDuration and is saved only when the result is below
          // Config.retryDelay.
          setOnPreferenceChangeListener { _, newValue ->
            val minutes = parseMinutes(newValue as String)
            if (minutes == null) {
              false
            } else {
              val timeToDuration = MiscUtils.minutesToDuration(minutes)
              if (timeToDuration < Config.retryDelay) {
                updateSetting(UpdateSettings::setTimeAtStop, timeToDuration)
                true
              } else {
                false
              }
            }
          }
        }
      )

      addClickablePreference(
          title = resources.getString(R.string.settings_logout),
          summary = "",
      ) {
          // The click is logged before the session is ended through UserSessionManager.
          logger.log("Logout clicked")
          userSessionManager.logout()
      }

      // The counter is local to this buildPreferences call, so every rebuild of the screen starts
      // it again at zero.
      var chatLogSecretTapCount = 0
      addClickablePreference(
        title = resources.getString(R.string.version_title),
        summary = buildString {
          // Summary reads as the app name, then "-v", then versionName.
          append(resources.getString(R.string.app_name))
          append("-v")
          append(versionName)
        },
      ) {
        // The logs are sent only on exactly the fifth tap. Later taps pass 5, so they do not send
        // again until a rebuild resets the counter.
        chatLogSecretTapCount++
        if (chatLogSecretTapCount == 5) {
          launchView {
            // All lines from the logger are joined with newlines and sent as one message through
            // ChatService.
            chat.sendLogs(
              logger.getLogs().joinToString(
                separator = "\n"
              )
            )
          }
        }
      }
    }

    applyPreferences(this)
  }

  private fun applyPreferences(screen: PreferenceScreen) {}

  /**
   * setting is a suspend extension on UpdateSettings, passed as a reference such as
   * UpdateSettings::setMapType. newValue is its argument, so one helper serves every preference.
   */
  private fun <T : Any> updateSetting(
    setting: suspend UpdateSettings.(T) -> Result<Unit, AppError>,
    newValue: T
  ) {
    launchView {
      // While set, settings sync emissions are filtered out so the screen is not rebuilt.
      ignoreSync = true
      // The setter runs inside the view-bound coroutine, so the call is tied to the fragment's
      // view lifecycle.
      val result = updateSettings.setting(newValue)
      if (result is Err) {
        // A NetworkError shows the internet message; any other AppError shows the generic error. A
        // successful result shows nothing.
        val message = when (result.error) {
            is NetworkError -> R.string.search_error_internet_message
            else -> R.string.generic_error
          }
        toast(message)
      }
    }
  }
}
