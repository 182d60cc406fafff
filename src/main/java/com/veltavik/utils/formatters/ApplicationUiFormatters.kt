package com.veltavik.utils.formatters

import android.app.Application
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.utils.EtaCalculator
import com.veltavik.utils.AppPredicate
import org.threeten.bp.format.DateTimeFormatter

/**
 * [UiFormatters] that resolves its resources through the [Application].
 */
class ApplicationUiFormatters(
  application: Application,
  timeFormatter: DateTimeFormatter,
  dateFormatter: DateTimeFormatter,
  settingsProvider: SettingsStore,
  routeEstimations: EtaCalculator,
  appPredicate: AppPredicate,
) : UiFormatters(
  application,
  timeFormatter,
  dateFormatter,
  settingsProvider,
  routeEstimations,
  appPredicate
)
