/*
 * Reads and holds the navigation arguments of the edit-stop bottom sheet: a single non-null StopId
 * under the key "stopId". fromBundle is the only way to build an instance, since the constructor
 * is private. It validates the bundle and fills a private map that getStopId, equals, hashCode and
 * toString all read.
 */
package com.veltavik.ui.home.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.veltavik.core.entity.StopId;

import java.io.Serializable;
import java.util.HashMap;

public class EditStopBottomSheetFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; after fromBundle returns it always holds "stopId" with a
   * non-null value.
   */
  private final HashMap arguments = new HashMap();

  private EditStopBottomSheetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditStopBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditStopBottomSheetFragmentArgs __result = new EditStopBottomSheetFragmentArgs();
    // Sets the class loader so custom classes such as StopId can be loaded when the bundle's
    // contents are unparceled by bundle.get.
    bundle.setClassLoader(EditStopBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("stopId")) {
      // Both checks test the StopId class, not the value, so they give the same result on every
      // call; if neither holds, UnsupportedOperationException is thrown even with the key present.
      boolean __stopIdIsSerializable = Serializable.class.isAssignableFrom(StopId.class);
      boolean __stopIdIsParcelable = Parcelable.class.isAssignableFrom(StopId.class);
      if (__stopIdIsParcelable || __stopIdIsSerializable) {
        StopId stopId = (StopId) bundle.get("stopId");
        if (stopId == null) {
          throw new IllegalArgumentException("Argument \"stopId\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("stopId", stopId);
      } else {
        throw new UnsupportedOperationException(StopId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"stopId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public StopId getStopId() {
    return (StopId) arguments.get("stopId");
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
    EditStopBottomSheetFragmentArgs that = (EditStopBottomSheetFragmentArgs) object;
    if (arguments.containsKey("stopId") != that.arguments.containsKey("stopId")) {
      return false;
    }
    if (getStopId() != null ? !getStopId().equals(that.getStopId()) : that.getStopId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a stopId whose hash is h, this gives 31 * 1 + h, that is 31 + h.
    result = 31 * result + (getStopId() != null ? getStopId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditStopBottomSheetFragmentArgs{"
        + "stopId=" + getStopId()
        + "}";
  }
}
