/*
 * Builds the navigation requests that leave the account screen. Each static factory returns a
 * NavDirections object pairing a fixed action id with a map of named arguments, which the caller
 * may fill through chained setters before handing it to navigation. Navigation then reads
 * getActionId and getArguments, which turns the map into a Bundle under the same string keys. The
 * group action needs a non-null group id at construction, while the event container action takes
 * every argument as optional. equals, hashCode and toString all read the same map, so two requests
 * with the same action and arguments compare equal.
 */
package com.selreno.bigday.ui.account;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selreno.bigday.R;

import java.util.HashMap;

public class AccountFragmentDirections {
  /**
   * Only a holder for the static factories and is never instantiated.
   */
  private AccountFragmentDirections() {
  }

  @NonNull
  public static ActionNavAccountToNavGroup actionNavAccountToNavGroup(@NonNull String groupId) {
    return new ActionNavAccountToNavGroup(groupId);
  }

  @NonNull
  public static ActionNavAccountToNavEventContainer actionNavAccountToNavEventContainer() {
    return new ActionNavAccountToNavEventContainer();
  }

  /**
   * Request for the group destination, holding a single group_id entry.
   */
  public static class ActionNavAccountToNavGroup implements NavDirections {
    /**
     * Raw map keyed by the argument names used in the Bundle; values are stored boxed and cast
     * back on read.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavAccountToNavGroup(@NonNull String groupId) {
      // Rejecting null up front keeps getArguments and getGroupId from handing on a null group id.
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"group_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group_id", groupId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavAccountToNavGroup setGroupId(@NonNull String groupId) {
      if (groupId == null) {
        throw new IllegalArgumentException("Argument \"group_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("group_id", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores group_id, so this branch is always taken; no default is
      // written otherwise.
      if (arguments.containsKey("group_id")) {
        String groupId = (String) arguments.get("group_id");
        __result.putString("group_id", groupId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed id naming the navigation action; it also takes part in equals and hashCode.
      return R.id.action_nav_account_to_nav_group;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupId() {
      return (String) arguments.get("group_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavAccountToNavGroup that = (ActionNavAccountToNavGroup) object;
      // Presence of the key is compared before the value, so a set key and an absent one never
      // match.
      if (arguments.containsKey("group_id") != that.arguments.containsKey("group_id")) {
        return false;
      }
      if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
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
      // Standard 31-multiplier combine, where a null id contributes 0.
      result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavAccountToNavGroup(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + "}";
    }
  }

  /**
   * Request for the event container destination; each of its six arguments is optional.
   */
  public static class ActionNavAccountToNavEventContainer implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavAccountToNavEventContainer() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavAccountToNavEventContainer setEventId(long eventId) {
      // Stored boxed as a Long; getArguments and getEventId cast it back to long.
      this.arguments.put("event_id", eventId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavAccountToNavEventContainer setSelectedDate(@NonNull String selectedDate) {
      this.arguments.put("selected_date", selectedDate);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavAccountToNavEventContainer setEvent(@NonNull String event) {
      this.arguments.put("event", event);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavAccountToNavEventContainer setCalendarId(long calendarId) {
      this.arguments.put("calendar_id", calendarId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavAccountToNavEventContainer setGroupId(@NonNull String groupId) {
      this.arguments.put("group_id", groupId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavAccountToNavEventContainer setBookmarkId(long bookmarkId) {
      this.arguments.put("bookmark_id", bookmarkId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is written whether set or not, so the destination always receives all six: unset
      // longs become 0L and unset strings become null. For example, after only setEventId(7) the
      // Bundle holds event_id 7, calendar_id 0, bookmark_id 0 and null for selected_date, event
      // and group_id.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_nav_account_to_nav_event_container;
    }

    @SuppressWarnings("unchecked")
    public long getEventId() {
      return (long) arguments.get("event_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedDate() {
      return (String) arguments.get("selected_date");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEvent() {
      return (String) arguments.get("event");
    }

    @SuppressWarnings("unchecked")
    public long getCalendarId() {
      return (long) arguments.get("calendar_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGroupId() {
      return (String) arguments.get("group_id");
    }

    @SuppressWarnings("unchecked")
    public long getBookmarkId() {
      return (long) arguments.get("bookmark_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavAccountToNavEventContainer that = (ActionNavAccountToNavEventContainer) object;
      // Each argument is checked for presence first and then for value, in field order, with the
      // action id compared last.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A long is folded into an int by XOR of its high and low halves: eventId 4294967298
      // (0x100000002) gives 0x100000003, which casts to 3.
      result = 31 * result + (int)(getEventId() ^ (getEventId() >>> 32));
      result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
      result = 31 * result + (getEvent() != null ? getEvent().hashCode() : 0);
      result = 31 * result + (int)(getCalendarId() ^ (getCalendarId() >>> 32));
      result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
      result = 31 * result + (int)(getBookmarkId() ^ (getBookmarkId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and then every argument in the same order as getArguments.
      return "ActionNavAccountToNavEventContainer(actionId=" + getActionId() + "){"
          + "eventId=" + getEventId()
          + ", selectedDate=" + getSelectedDate()
          + ", event=" + getEvent()
          + ", calendarId=" + getCalendarId()
          + ", groupId=" + getGroupId()
          + ", bookmarkId=" + getBookmarkId()
          + "}";
    }
  }
}
