/*
 * Holds the six navigation arguments of a destination (three long ids and three nullable strings)
 * in a string-keyed map, and converts them to and from an Android Bundle and a SavedStateHandle.
 * The two static from-methods read each key if present and otherwise store a default, 0L for ids
 * and null for strings, so every instance they create has all six keys. The two to-methods write
 * all six keys back and fill the same defaults for any key missing from the map. The nested
 * Builder fills its own map through chained setters and copies it into a new instance on build,
 * which is the other way to create these arguments.
 */
package com.selreno.bigday.ui.event;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EventContainerFragmentArgs implements NavArgs {
  /**
   * Keyed by the same literal strings used in the Bundle and SavedStateHandle. Ids are stored
   * boxed as Long and unboxed on read, so a getter for an id key that was never put throws
   * NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  private EventContainerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EventContainerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each of the six keys from the bundle. A present key keeps its value, even a null string,
   * while an absent key gets 0L or null. Example: a bundle holding only event_id=7 yields eventId
   * 7, calendarId 0, bookmarkId 0 and three null strings.
   */
  @NonNull
  public static EventContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EventContainerFragmentArgs __result = new EventContainerFragmentArgs();
    // Sets the loader before any read so that unparcelling the bundle's contents resolves classes
    // through this app's class loader.
    bundle.setClassLoader(EventContainerFragmentArgs.class.getClassLoader());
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
    if (bundle.containsKey("group_id")) {
      String groupId;
      groupId = bundle.getString("group_id");
      __result.arguments.put("group_id", groupId);
    } else {
      __result.arguments.put("group_id", null);
    }
    if (bundle.containsKey("bookmark_id")) {
      long bookmarkId;
      bookmarkId = bundle.getLong("bookmark_id");
      __result.arguments.put("bookmark_id", bookmarkId);
    } else {
      __result.arguments.put("bookmark_id", 0L);
    }
    return __result;
  }

  /**
   * Uses the same present-or-default rule as fromBundle. A stored id is unboxed into a primitive,
   * so an id key that exists but holds null throws NullPointerException here.
   */
  @NonNull
  public static EventContainerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EventContainerFragmentArgs __result = new EventContainerFragmentArgs();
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
    if (savedStateHandle.contains("group_id")) {
      String groupId;
      groupId = savedStateHandle.get("group_id");
      __result.arguments.put("group_id", groupId);
    } else {
      __result.arguments.put("group_id", null);
    }
    if (savedStateHandle.contains("bookmark_id")) {
      long bookmarkId;
      bookmarkId = savedStateHandle.get("bookmark_id");
      __result.arguments.put("bookmark_id", bookmarkId);
    } else {
      __result.arguments.put("bookmark_id", 0L);
    }
    return __result;
  }

  /**
   * Instances from the from-methods always hold this key. One built from a Builder whose
   * setEventId was never called does not, and then the unboxing throws NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public long getEventId() {
    return (long) arguments.get("event_id");
  }

  /**
   * Returns null both when the key holds null and when it is absent, so callers cannot tell the
   * two apart through this getter.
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

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGroupId() {
    return (String) arguments.get("group_id");
  }

  @SuppressWarnings("unchecked")
  public long getBookmarkId() {
    return (long) arguments.get("bookmark_id");
  }

  /**
   * Writes all six keys, substituting 0L or null for any key missing from the map, so the bundle
   * is complete even for an instance built from a partly filled Builder. For an instance holding
   * all six keys, fromBundle on the result gives an equal object.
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
    if (arguments.containsKey("group_id")) {
      String groupId = (String) arguments.get("group_id");
      __result.putString("group_id", groupId);
    } else {
      __result.putString("group_id", null);
    }
    if (arguments.containsKey("bookmark_id")) {
      long bookmarkId = (long) arguments.get("bookmark_id");
      __result.putLong("bookmark_id", bookmarkId);
    } else {
      __result.putLong("bookmark_id", 0L);
    }
    return __result;
  }

  /**
   * Uses the same defaults as toBundle but writes into a new SavedStateHandle, so
   * fromSavedStateHandle can read the values back.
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
    if (arguments.containsKey("group_id")) {
      String groupId = (String) arguments.get("group_id");
      __result.set("group_id", groupId);
    } else {
      __result.set("group_id", null);
    }
    if (arguments.containsKey("bookmark_id")) {
      long bookmarkId = (long) arguments.get("bookmark_id");
      __result.set("bookmark_id", bookmarkId);
    } else {
      __result.set("bookmark_id", 0L);
    }
    return __result;
  }

  /**
   * Two instances match only when, for each key, both maps hold it or both lack it and the values
   * agree. Ids compare as primitives, and strings use a null-safe equals where two nulls count as
   * equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EventContainerFragmentArgs that = (EventContainerFragmentArgs) object;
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
    if (arguments.containsKey("group_id") != that.arguments.containsKey("group_id")) {
      return false;
    }
    if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
      return false;
    }
    if (arguments.containsKey("bookmark_id") != that.arguments.containsKey("bookmark_id")) {
      return false;
    }
    if (getBookmarkId() != that.getBookmarkId()) {
      return false;
    }
    return true;
  }

  /**
   * Combines the six values in declaration order with the multiplier 31, using 0 for a null
   * string. Each long is folded to an int by xoring its high and low 32 bits, so eventId
   * 0x100000002 contributes 2 ^ 1 = 3. It uses the same values that equals compares, so equal
   * instances hash alike.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (int) (getEventId() ^ (getEventId() >>> 32));
    result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
    result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
    result = 31 * result + (int) (getCalendarId() ^ (getCalendarId() >>> 32));
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    result = 31 * result + (int) (getBookmarkId() ^ (getBookmarkId() >>> 32));
    return result;
  }

  /**
   * Reads every value through the getters, so null strings print as null and an unset id throws as
   * the getter does.
   */
  @Override
  public String toString() {
    return "EventContainerFragmentArgs{"
        + "eventId=" + getEventId()
        + ", selectedDate=" + getSelectedDate()
        + ", event=" + getEvent()
        + ", calendarId=" + getCalendarId()
        + ", groupId=" + getGroupId()
        + ", bookmarkId=" + getBookmarkId()
        + "}";
  }

  /**
   * Its map starts empty with the no-argument constructor, so each key stays unset until its
   * setter runs. The copy constructor instead starts from every key of an existing instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(EventContainerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call creates a new instance holding a copy of the current map, so the Builder can keep
     * being changed and reused afterwards.
     */
    @NonNull
    public EventContainerFragmentArgs build() {
      EventContainerFragmentArgs result = new EventContainerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEventId(long eventId) {
      this.arguments.put("event_id", eventId);
      return this;
    }

    /**
     * A null argument is stored as a real entry, so the key counts as present in equals and
     * toBundle writes null for it.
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

    @NonNull
    public Builder setGroupId(@Nullable String groupId) {
      this.arguments.put("group_id", groupId);
      return this;
    }

    @NonNull
    public Builder setBookmarkId(long bookmarkId) {
      this.arguments.put("bookmark_id", bookmarkId);
      return this;
    }

    /**
     * Throws NullPointerException if no id was set or copied, because the missing Long cannot be
     * unboxed.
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

    @SuppressWarnings("unchecked")
    public long getCalendarId() {
      return (long) arguments.get("calendar_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGroupId() {
      return (String) arguments.get("group_id");
    }

    /**
     * Follows the same unboxing rule as getEventId: it works only after setBookmarkId or the copy
     * constructor has supplied a value.
     */
    @SuppressWarnings("unchecked")
    public long getBookmarkId() {
      return (long) arguments.get("bookmark_id");
    }
  }
}
