package com.veltavik.utils.formatters

import android.app.Activity
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.utils.EtaCalculator
import com.veltavik.utils.AppPredicate
import org.threeten.bp.format.DateTimeFormatter

/**
 * [UiFormatters] that resolves its resources through an [Activity].
 */
class ActivityUiFormatters(
  activity: Activity,
  timeFormatter: DateTimeFormatter,
  dateFormatter: DateTimeFormatter,
  settingsProvider: SettingsStore,
  routeEstimations: EtaCalculator,
  appPredicate: AppPredicate,
) : UiFormatters(
  activity,
  timeFormatter,
  dateFormatter,
  settingsProvider,
  routeEstimations,
  appPredicate
)
