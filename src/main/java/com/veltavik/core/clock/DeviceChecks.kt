package com.veltavik.core.clock

import android.os.Build
import java.util.Locale

class DeviceChecks {
  /** Returns `true` if the currently set Locale is English */
  fun isEnglish(): Boolean {
    return Locale.getDefault().language == Locale.ENGLISH.language
  }

  /**
   * Returns `true` if the device is a Xiaomi device.
   */
  fun isXiaomi(): Boolean {
    // Lowercasing first means any capitalisation of the manufacturer name still matches.
    return Build.MANUFACTURER.lowercase() == "xiaomi"
  }
}
