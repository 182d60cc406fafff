/*
 * Describes the navigation action action_search together with its single required SearchStateArgs
 * argument. actionSearch is the only entry point. ActionSearch rejects null, stores the argument
 * in a map, and later writes it into a Bundle, choosing Parcelable or Serializable by checking the
 * SearchStateArgs class. Equality and hashing combine the argument with the action id.
 */
package com.veltavik.ui.setup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.veltavik.team.R;
import com.veltavik.ui.home.search.SearchStateArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SearchStateDirections {
  @NonNull
  public static ActionSearch actionSearch(@NonNull SearchStateArgs args) {
    return new ActionSearch(args);
  }

  public static class ActionSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearch(@NonNull SearchStateArgs args) {
      if (args == null) {
        // @NonNull is only an annotation, so this check is made at runtime; it ensures the map
        // always holds a non-null args entry.
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public SearchStateArgs getArgs() {
      return (SearchStateArgs) arguments.get("args");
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
      ActionSearch that = (ActionSearch) object;
      if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
        return false;
      }
      // The comparison is null-safe, although the constructor check means getArgs() cannot return
      // null for a built instance.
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
      // For example, if args hashes to 0, the result is 31 * (31 * 1 + 0) + actionId = 961 +
      // actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("args")) {
        SearchStateArgs args = (SearchStateArgs) arguments.get("args");
        // The Parcelable test checks the declared class, not the object, so the branch is fixed
        // for a given SearchStateArgs type. The args == null part lets a null be stored through
        // the Parcelable branch, since casting null succeeds.
        if (Parcelable.class.isAssignableFrom(SearchStateArgs.class) || args == null) {
          __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(SearchStateArgs.class)) {
          __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(SearchStateArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_search;
    }

    @Override
    public String toString() {
      return "ActionSearch(actionId=" + getActionId() + "){"
          + "args=" + getArgs()
          + "}";
    }
  }
}
