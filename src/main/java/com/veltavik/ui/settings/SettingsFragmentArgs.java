/*
 * Reads the optional boolean navigation argument open_navigation_picker from a Bundle and exposes
 * it with value-based equality. The constructor is private, so fromBundle is the only way to build
 * an instance, and it copies the flag into the map only when the key is present.
 */
package com.veltavik.ui.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("open_navigation_picker")) {
      boolean openNavigationPicker;
      openNavigationPicker = bundle.getBoolean("open_navigation_picker");
      __result.arguments.put("open_navigation_picker", openNavigationPicker);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getOpenNavigationPicker() {
    // A missing key yields null here, so the getter returns false both when the flag is absent and
    // when it was stored as false.
    return Boolean.TRUE.equals(arguments.get("open_navigation_picker"));
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SettingsFragmentArgs that = (SettingsFragmentArgs) object;
    // Presence is compared on its own, so an instance built from an empty bundle does not equal
    // one whose bundle held false, even though both getters return false.
    if (arguments.containsKey("open_navigation_picker") != that.arguments.containsKey("open_navigation_picker")) {
      return false;
    }
    if (getOpenNavigationPicker() != that.getOpenNavigationPicker()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value feeds the hash, so those two unequal instances share the hash 31 * 1 + 0 =
    // 31, which the equals contract allows.
    result = 31 * result + (getOpenNavigationPicker() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsFragmentArgs{"
        + "openNavigationPicker=" + getOpenNavigationPicker()
        + "}";
  }
}
