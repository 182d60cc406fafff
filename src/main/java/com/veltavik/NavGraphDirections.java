/*
 * Builds navigation requests for the app's global actions. The static factory methods return
 * either a plain ActionOnlyNavDirections that carries only an action id, or one of four nested
 * direction classes that also carry arguments. Each nested class keeps its arguments in a private
 * raw HashMap keyed by argument name, fills it in its constructor or a setter, and copies it into
 * a new Bundle whenever getArguments is called. equals, hashCode and toString are derived from
 * those map entries plus the action id.
 */
package com.veltavik;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.veltavik.core.entity.PlaceInVehicle;
import com.veltavik.core.entity.StopId;
import com.veltavik.team.R;
import com.veltavik.ui.delivery.DeliveryArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The nested classes have private constructors, so from outside these static factories are the
 * only way to obtain them.
 */
public class NavGraphDirections {
  @NonNull
  public static SubscriptionDirections subscriptionAction() {
    return new SubscriptionDirections();
  }

  @NonNull
  public static EditStopDirections editStopAction(@NonNull StopId stopId) {
    return new EditStopDirections(stopId);
  }

  /**
   * Action-only directions produce an empty argument Bundle and differ only by their R.id action.
   */
  @NonNull
  public static NavDirections openSpeechAction() {
    return new ActionOnlyNavDirections(R.id.action_open_speech);
  }

  @NonNull
  public static NavDirections feedbackAction() {
    return new ActionOnlyNavDirections(R.id.action_feedback);
  }

  @NonNull
  public static NavDirections loginAction() {
    return new ActionOnlyNavDirections(R.id.action_login);
  }

  @NonNull
  public static PlaceInVehicleDirections placeInVehicleAction(
      @NonNull PlaceInVehicle args) {
    return new PlaceInVehicleDirections(args);
  }

  @NonNull
  public static DeliveryDirections deliveryAction(@NonNull DeliveryArgs args) {
    return new DeliveryDirections(args);
  }

  @NonNull
  public static NavDirections enableLocationAction() {
    return new ActionOnlyNavDirections(R.id.action_enable_location);
  }

  /**
   * sku is optional. It reaches the Bundle only once setSku has been called, even with null, so a
   * fresh instance yields a Bundle with no sku key.
   */
  public static class SubscriptionDirections implements NavDirections {
    /**
     * Raw HashMap keyed by argument name. Whether a key is present, and not just its value,
     * affects getArguments and equals.
     */
    private final HashMap argumentMap = new HashMap();

    private SubscriptionDirections() {
    }

    /**
     * Returns this so calls can be chained, for example subscriptionAction().setSku(s). Calling it
     * again overwrites the earlier value.
     */
    @NonNull
    public SubscriptionDirections setSku(@Nullable String sku) {
      this.argumentMap.put("sku", sku);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_subscription;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("sku")) {
        // A sku stored through setSku(null) is written as a null string under the key rather than
        // skipped.
        String sku = (String) argumentMap.get("sku");
        __result.putString("sku", sku);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSku() {
      // Returns null both when sku was never set and when it was set to null, and callers cannot
      // tell these two cases apart.
      return (String) argumentMap.get("sku");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SubscriptionDirections that = (SubscriptionDirections) object;
      // An instance given setSku(null) and one never given a sku are unequal here, yet both hash
      // alike, because hashCode ignores whether the key is present.
      if (argumentMap.containsKey("sku") != that.argumentMap.containsKey("sku")) {
        return false;
      }
      if (getSku() != null ? !getSku().equals(that.getSku()) : that.getSku() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: with sku null, the first step gives 31 * 1 + 0 = 31, and the result is 31 * 31 +
      // actionId = 961 + actionId.
      int result = 1;
      result = 31 * result + (getSku() != null ? getSku().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubscription(actionId=" + getActionId() + "){"
          + "sku=" + getSku()
          + "}";
    }
  }

  public static class EditStopDirections implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    /**
     * stopId is required. The explicit null check makes a null from a caller fail here, at
     * construction, rather than later in getArguments.
     */
    private EditStopDirections(@NonNull StopId stopId) {
      if (stopId == null) {
          throw new IllegalArgumentException("Argument \"stopId\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("stopId", stopId);
    }

    @Override
    public int getActionId() {
      return R.id.action_edit_stop;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("stopId")) {
        StopId stopId = (StopId) argumentMap.get("stopId");
        // The type test runs at run time on StopId.class. A Parcelable type is stored with
        // putParcelable, otherwise a Serializable one with putSerializable, and a type that is
        // neither throws UnsupportedOperationException on every getArguments call. The null branch
        // cannot be taken, since the constructor rejects null.
        if (Parcelable.class.isAssignableFrom(StopId.class) || stopId == null) {
          __result.putParcelable("stopId", (Parcelable) Parcelable.class.cast(stopId));
        } else if (Serializable.class.isAssignableFrom(StopId.class)) {
          __result.putSerializable("stopId", (Serializable) Serializable.class.cast(stopId));
        } else {
          throw new UnsupportedOperationException(StopId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public StopId getStopId() {
      return (StopId) argumentMap.get("stopId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EditStopDirections that = (EditStopDirections) object;
      // The key is put in the constructor and never removed, so both sides always have it and
      // equality comes down to StopId.equals and the action id.
      if (argumentMap.containsKey("stopId") != that.argumentMap.containsKey("stopId")) {
        return false;
      }
      if (getStopId() != null ? !getStopId().equals(that.getStopId()) : that.getStopId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Relies on StopId.hashCode agreeing with StopId.equals so that equal directions hash alike.
      result = 31 * result + (getStopId() != null ? getStopId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditStop(actionId=" + getActionId() + "){"
          + "stopId=" + getStopId()
          + "}";
    }
  }

  /**
   * Carries one required PlaceInVehicle under the Bundle key "args", which is the key the
   * receiving destination has to read.
   */
  public static class PlaceInVehicleDirections implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    private PlaceInVehicleDirections(@NonNull PlaceInVehicle args) {
      if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("args", args);
    }

    @Override
    public int getActionId() {
      return R.id.action_place_in_vehicle;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("args")) {
        PlaceInVehicle args = (PlaceInVehicle) argumentMap.get("args");
        // Same run-time choice as in EditStopDirections: if PlaceInVehicle implements both
        // interfaces, Parcelable is used.
        if (Parcelable.class.isAssignableFrom(PlaceInVehicle.class) || args == null) {
          __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(PlaceInVehicle.class)) {
          __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(PlaceInVehicle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlaceInVehicle getArgs() {
      return (PlaceInVehicle) argumentMap.get("args");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      PlaceInVehicleDirections that = (PlaceInVehicleDirections) object;
      if (argumentMap.containsKey("args") != that.argumentMap.containsKey("args")) {
        return false;
      }
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlaceInVehicle(actionId=" + getActionId() + "){"
          + "args=" + getArgs()
          + "}";
    }
  }

  /**
   * Built like PlaceInVehicleDirections, but holds a DeliveryArgs under "args" and uses
   * R.id.action_delivery as its action.
   */
  public static class DeliveryDirections implements NavDirections {
    private final HashMap argumentMap = new HashMap();

    private DeliveryDirections(@NonNull DeliveryArgs args) {
      if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("args", args);
    }

    @Override
    public int getActionId() {
      return R.id.action_delivery;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("args")) {
        DeliveryArgs args = (DeliveryArgs) argumentMap.get("args");
        // If DeliveryArgs is Parcelable, the putParcelable path is taken; otherwise it must be
        // Serializable, or getArguments throws.
        if (Parcelable.class.isAssignableFrom(DeliveryArgs.class) || args == null) {
          __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(DeliveryArgs.class)) {
          __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(DeliveryArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeliveryArgs getArgs() {
      return (DeliveryArgs) argumentMap.get("args");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DeliveryDirections that = (DeliveryDirections) object;
      if (argumentMap.containsKey("args") != that.argumentMap.containsKey("args")) {
        return false;
      }
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Output has the form ActionDelivery(actionId=<id>){args=<text>}, where the args text comes
      // from DeliveryArgs.toString.
      return "ActionDelivery(actionId=" + getActionId() + "){"
          + "args=" + getArgs()
          + "}";
    }
  }
}
