/*
 * Lists the navigation targets reachable from the routes screen. Three of them come from the
 * shared NavGraphDirections. The fourth, ActionSettings, is defined here with one optional boolean
 * argument, which is kept in a map and copied into a Bundle when navigation asks for it.
 */
package com.veltavik.ui.home.routes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.veltavik.NavGraphDirections;
import com.veltavik.core.entity.StopId;
import com.veltavik.team.R;
import com.veltavik.ui.delivery.DeliveryArgs;

import java.util.HashMap;

public class RoutesFragmentDirections {
  @NonNull
  public static NavGraphDirections.DeliveryDirections toDeliveryAction(@NonNull
      DeliveryArgs args) {
    return NavGraphDirections.deliveryAction(args);
  }

  @NonNull
  public static NavGraphDirections.EditStopDirections toStopAction(@NonNull StopId stopId) {
    return NavGraphDirections.editStopAction(stopId);
  }

  @NonNull
  public static ActionSettings actionSettings() {
    return new ActionSettings();
  }

  @NonNull
  public static NavGraphDirections.SubscriptionDirections openRoutes() {
    // Despite its name, this returns the graph's subscription action.
    return NavGraphDirections.subscriptionAction();
  }

  public static class ActionSettings implements NavDirections {
    /**
     * Raw map keyed by argument name. A key is present only after its setter has run, which lets
     * getArguments and equals tell an unset flag apart from one set to false.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettings() {
    }

    @NonNull
    public ActionSettings setOpenNavigationPicker(boolean openNavigationPicker) {
      // Returns this, so the call can be chained directly off actionSettings().
      this.arguments.put("open_navigation_picker", openNavigationPicker);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset argument is left out of the Bundle rather than written as false.
      if (arguments.containsKey("open_navigation_picker")) {
        boolean openNavigationPicker = (boolean) arguments.get("open_navigation_picker");
        __result.putBoolean("open_navigation_picker", openNavigationPicker);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_settings;
    }

    @SuppressWarnings("unchecked")
    public boolean getOpenNavigationPicker() {
      return (boolean) arguments.get("open_navigation_picker");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettings that = (ActionSettings) object;
      // Presence is compared before the value, so an action whose flag was set to false differs
      // from one where the flag was never set.
      if (arguments.containsKey("open_navigation_picker") != that.arguments.containsKey("open_navigation_picker")) {
        return false;
      }
      if (getOpenNavigationPicker() != that.getOpenNavigationPicker()) {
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
      result = 31 * result + (getOpenNavigationPicker() ? 1 : 0);
      // Example: flag true gives 31*(31*1+1) = 992, then adds the action id; flag false gives
      // 31*31 = 961 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettings(actionId=" + getActionId() + "){"
          + "openNavigationPicker=" + getOpenNavigationPicker()
          + "}";
    }
  }
}
