/*
 * Holds the single optional navigation argument selectedDate in a map and moves it between a
 * Bundle, a SavedStateHandle and this object. Both factory methods always store the key, as null
 * when the source lacks it, so getSelectedDate returns null instead of failing. Both writers
 * always emit the key, as null when the map lacks it. Builder starts empty or from a copy of an
 * instance, and build copies its map again, so later setter calls leave built instances unchanged.
 */
package com.selreno.bigday.ui.calendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CalendarFragmentArgs implements NavArgs {
  /**
   * Keyed by "selectedDate"; an instance from a Builder that never called setSelectedDate lacks
   * the key, unlike those read by the factories.
   */
  private final HashMap arguments = new HashMap();

  private CalendarFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CalendarFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CalendarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CalendarFragmentArgs __result = new CalendarFragmentArgs();
    // Set before containsKey, which may unparcel the Bundle's contents with this loader.
    bundle.setClassLoader(CalendarFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedDate")) {
      String selectedDate;
      selectedDate = bundle.getString("selectedDate");
      __result.arguments.put("selectedDate", selectedDate);
    } else {
      // A missing date is kept as a present key with a null value, so the argument is optional.
      __result.arguments.put("selectedDate", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CalendarFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CalendarFragmentArgs __result = new CalendarFragmentArgs();
    if (savedStateHandle.contains("selectedDate")) {
      String selectedDate;
      selectedDate = savedStateHandle.get("selectedDate");
      __result.arguments.put("selectedDate", selectedDate);
    } else {
      __result.arguments.put("selectedDate", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSelectedDate() {
    return (String) arguments.get("selectedDate");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A Builder-made instance without the key still writes null, so the Bundle always holds
    // selectedDate.
    if (arguments.containsKey("selectedDate")) {
      String selectedDate = (String) arguments.get("selectedDate");
      __result.putString("selectedDate", selectedDate);
    } else {
      __result.putString("selectedDate", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedDate")) {
      String selectedDate = (String) arguments.get("selectedDate");
      __result.set("selectedDate", selectedDate);
    } else {
      __result.set("selectedDate", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CalendarFragmentArgs that = (CalendarFragmentArgs) object;
    // Key presence counts: a Builder-made instance without the key is unequal to one read from an
    // empty Bundle, though both return null.
    if (arguments.containsKey("selectedDate") != that.arguments.containsKey("selectedDate")) {
      return false;
    }
    if (getSelectedDate() != null ? !getSelectedDate().equals(that.getSelectedDate()) : that.getSelectedDate() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and adds the date's hash, 0 for null; e.g. a null date gives 31 * 1 + 0 = 31.
    result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CalendarFragmentArgs{"
        + "selectedDate=" + getSelectedDate()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CalendarFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public CalendarFragmentArgs build() {
      // The constructor copies the map, so setting a new date on this Builder afterwards leaves
      // result unchanged.
      CalendarFragmentArgs result = new CalendarFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectedDate(@Nullable String selectedDate) {
      this.arguments.put("selectedDate", selectedDate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedDate() {
      return (String) arguments.get("selectedDate");
    }
  }
}
