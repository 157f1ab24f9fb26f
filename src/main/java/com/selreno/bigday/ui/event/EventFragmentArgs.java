/*
 * Holds four navigation arguments, two long ids and two nullable strings, in a string-keyed map,
 * and converts them to and from an Android Bundle and a SavedStateHandle. The static from-methods
 * store each key they find, or else 0L for an id and null for a string, so their instances always
 * carry all four keys. The to-methods write all four keys out, filling the same defaults for any
 * key missing from the map. A nested Builder collects values through chained setters and copies
 * them into a new instance when build is called.
 */
package com.selreno.bigday.ui.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EventFragmentArgs implements NavArgs {
  /**
   * Ids sit in this map as boxed Long values and are unboxed by the getters, so reading an id key
   * that was never stored throws NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  private EventFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EventFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * A key present in the bundle keeps its value, including a null string. A missing key becomes 0L
   * or null; for example, a bundle with only calendar_id=3 gives calendarId 3, eventId 0 and two
   * null strings.
   */
  @NonNull
  public static EventFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EventFragmentArgs __result = new EventFragmentArgs();
    // Sets this class's loader on the bundle before reading so unparcelled values resolve through
    // the app's classes.
    bundle.setClassLoader(EventFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("event_id")) {
      long eventId;
      eventId = bundle.getLong("event_id");
      __result.arguments.put("event_id", eventId);
    } else {
      __result.arguments.put("event_id", 0L);
    }
    if (bundle.containsKey("selected_date")) {
      String selectedDate;
      selectedDate = bundle.getString("selected_date");
      __result.arguments.put("selected_date", selectedDate);
    } else {
      __result.arguments.put("selected_date", null);
    }
    if (bundle.containsKey("event")) {
      String event;
      event = bundle.getString("event");
      __result.arguments.put("event", event);
    } else {
      __result.arguments.put("event", null);
    }
    if (bundle.containsKey("calendar_id")) {
      long calendarId;
      calendarId = bundle.getLong("calendar_id");
      __result.arguments.put("calendar_id", calendarId);
    } else {
      __result.arguments.put("calendar_id", 0L);
    }
    return __result;
  }

  /**
   * Applies the fromBundle rules to a SavedStateHandle. Unboxing an id that is stored as null
   * throws NullPointerException.
   */
  @NonNull
  public static EventFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EventFragmentArgs __result = new EventFragmentArgs();
    if (savedStateHandle.contains("event_id")) {
      long eventId;
      eventId = savedStateHandle.get("event_id");
      __result.arguments.put("event_id", eventId);
    } else {
      __result.arguments.put("event_id", 0L);
    }
    if (savedStateHandle.contains("selected_date")) {
      String selectedDate;
      selectedDate = savedStateHandle.get("selected_date");
      __result.arguments.put("selected_date", selectedDate);
    } else {
      __result.arguments.put("selected_date", null);
    }
    if (savedStateHandle.contains("event")) {
      String event;
      event = savedStateHandle.get("event");
      __result.arguments.put("event", event);
    } else {
      __result.arguments.put("event", null);
    }
    if (savedStateHandle.contains("calendar_id")) {
      long calendarId;
      calendarId = savedStateHandle.get("calendar_id");
      __result.arguments.put("calendar_id", calendarId);
    } else {
      __result.arguments.put("calendar_id", 0L);
    }
    return __result;
  }

  /**
   * Throws NullPointerException for an instance built from a Builder that never set this id,
   * because no Long is there to unbox.
   */
  @SuppressWarnings("unchecked")
  public long getEventId() {
    return (long) arguments.get("event_id");
  }

  /**
   * Yields null both for an absent key and for a stored null.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getSelectedDate() {
    return (String) arguments.get("selected_date");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getEvent() {
    return (String) arguments.get("event");
  }

  @SuppressWarnings("unchecked")
  public long getCalendarId() {
    return (long) arguments.get("calendar_id");
  }

  /**
   * Always writes all four keys, defaulting any key missing from the map, so the output is
   * complete even for a partly filled Builder's result.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("event_id")) {
      long eventId = (long) arguments.get("event_id");
      __result.putLong("event_id", eventId);
    } else {
      __result.putLong("event_id", 0L);
    }
    if (arguments.containsKey("selected_date")) {
      String selectedDate = (String) arguments.get("selected_date");
      __result.putString("selected_date", selectedDate);
    } else {
      __result.putString("selected_date", null);
    }
    if (arguments.containsKey("event")) {
      String event = (String) arguments.get("event");
      __result.putString("event", event);
    } else {
      __result.putString("event", null);
    }
    if (arguments.containsKey("calendar_id")) {
      long calendarId = (long) arguments.get("calendar_id");
      __result.putLong("calendar_id", calendarId);
    } else {
      __result.putLong("calendar_id", 0L);
    }
    return __result;
  }

  /**
   * Produces the SavedStateHandle counterpart of toBundle, with the same four keys and defaults.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("event_id")) {
      long eventId = (long) arguments.get("event_id");
      __result.set("event_id", eventId);
    } else {
      __result.set("event_id", 0L);
    }
    if (arguments.containsKey("selected_date")) {
      String selectedDate = (String) arguments.get("selected_date");
      __result.set("selected_date", selectedDate);
    } else {
      __result.set("selected_date", null);
    }
    if (arguments.containsKey("event")) {
      String event = (String) arguments.get("event");
      __result.set("event", event);
    } else {
      __result.set("event", null);
    }
    if (arguments.containsKey("calendar_id")) {
      long calendarId = (long) arguments.get("calendar_id");
      __result.set("calendar_id", calendarId);
    } else {
      __result.set("calendar_id", 0L);
    }
    return __result;
  }

  /**
   * Requires each key to be present in both maps or absent from both, and its values to agree. Ids
   * compare as primitives and strings use null-safe equality.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EventFragmentArgs that = (EventFragmentArgs) object;
    if (arguments.containsKey("event_id") != that.arguments.containsKey("event_id")) {
      return false;
    }
    if (getEventId() != that.getEventId()) {
      return false;
    }
    if (arguments.containsKey("selected_date") != that.arguments.containsKey("selected_date")) {
      return false;
    }
    if (getSelectedDate() != null ? !getSelectedDate().equals(that.getSelectedDate()) : that.getSelectedDate() != null) {
      return false;
    }
    if (arguments.containsKey("event") != that.arguments.containsKey("event")) {
      return false;
    }
    if (getEvent() != null ? !getEvent().equals(that.getEvent()) : that.getEvent() != null) {
      return false;
    }
    if (arguments.containsKey("calendar_id") != that.arguments.containsKey("calendar_id")) {
      return false;
    }
    if (getCalendarId() != that.getCalendarId()) {
      return false;
    }
    return true;
  }

  /**
   * Uses the multiplier 31 over the four values in order, with a null string counting as 0. Each
   * long is reduced by xoring its upper and lower halves, so calendarId 0x200000005 contributes 5
   * ^ 2 = 7.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (int) (getEventId() ^ (getEventId() >>> 32));
    result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
    result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
    result = 31 * result + (int) (getCalendarId() ^ (getCalendarId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "EventFragmentArgs{"
        + "eventId=" + getEventId()
        + ", selectedDate=" + getSelectedDate()
        + ", event=" + getEvent()
        + ", calendarId=" + getCalendarId()
        + "}";
  }

  /**
   * Starts empty unless copied from an existing instance, so any key whose setter is not called
   * stays absent in the built instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(EventFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Copies the current map into each new instance, so one Builder can produce several
     * independent argument sets.
     */
    @NonNull
    public EventFragmentArgs build() {
      EventFragmentArgs result = new EventFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEventId(long eventId) {
      this.arguments.put("event_id", eventId);
      return this;
    }

    /**
     * Stores null as an actual entry, which equals then treats as present.
     */
    @NonNull
    public Builder setSelectedDate(@Nullable String selectedDate) {
      this.arguments.put("selected_date", selectedDate);
      return this;
    }

    @NonNull
    public Builder setEvent(@Nullable String event) {
      this.arguments.put("event", event);
      return this;
    }

    @NonNull
    public Builder setCalendarId(long calendarId) {
      this.arguments.put("calendar_id", calendarId);
      return this;
    }

    /**
     * Throws NullPointerException unless an id was set or copied in first.
     */
    @SuppressWarnings("unchecked")
    public long getEventId() {
      return (long) arguments.get("event_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedDate() {
      return (String) arguments.get("selected_date");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEvent() {
      return (String) arguments.get("event");
    }

    /**
     * Follows the same unboxing rule as getEventId: it needs setCalendarId or the copy constructor
     * to have supplied a value first.
     */
    @SuppressWarnings("unchecked")
    public long getCalendarId() {
      return (long) arguments.get("calendar_id");
    }
  }
}
