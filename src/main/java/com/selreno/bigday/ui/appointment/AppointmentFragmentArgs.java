/*
 * Holds the arguments passed to the appointment screen (message_id, group_id and bookmark_id) in
 * one map keyed by name. An instance comes either from reading a Bundle or SavedStateHandle, which
 * fills every absent key with 0L or null, or from Builder. toBundle and toSavedStateHandle write
 * the same three keys back out, again with defaults for missing ones. Getters cast the boxed map
 * values back to their types, and equals and hashCode compare both which keys are present and
 * their values.
 */
package com.selreno.bigday.ui.appointment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AppointmentFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AppointmentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AppointmentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AppointmentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AppointmentFragmentArgs __result = new AppointmentFragmentArgs();
    // Sets the loader before any value is read, so the Bundle unparcels with the loader that
    // loaded this class.
    bundle.setClassLoader(AppointmentFragmentArgs.class.getClassLoader());
    // Each absent key is filled with its default here, so after fromBundle all three getters find
    // a value; a missing message_id reads back as 0.
    if (bundle.containsKey("message_id")) {
      long messageId;
      messageId = bundle.getLong("message_id");
      __result.arguments.put("message_id", messageId);
    } else {
      __result.arguments.put("message_id", 0L);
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

  @SuppressWarnings("unchecked")
  @NonNull
  public static AppointmentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AppointmentFragmentArgs __result = new AppointmentFragmentArgs();
    if (savedStateHandle.contains("message_id")) {
      long messageId;
      // get returns a boxed value that is unboxed into the long, read only after contains confirms
      // the key is there.
      messageId = savedStateHandle.get("message_id");
      __result.arguments.put("message_id", messageId);
    } else {
      __result.arguments.put("message_id", 0L);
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

  @SuppressWarnings("unchecked")
  public long getMessageId() {
    return (long) arguments.get("message_id");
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
   * Writes all three keys whatever is stored: an instance built from an empty Builder yields
   * message_id 0, group_id null and bookmark_id 0.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("message_id")) {
      long messageId = (long) arguments.get("message_id");
      __result.putLong("message_id", messageId);
    } else {
      __result.putLong("message_id", 0L);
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, storing the same keys and defaults in a fresh SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("message_id")) {
      long messageId = (long) arguments.get("message_id");
      __result.set("message_id", messageId);
    } else {
      __result.set("message_id", 0L);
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AppointmentFragmentArgs that = (AppointmentFragmentArgs) object;
    // Key presence is compared before each value, so an instance lacking a key never equals one
    // that holds it.
    if (arguments.containsKey("message_id") != that.arguments.containsKey("message_id")) {
      return false;
    }
    if (getMessageId() != that.getMessageId()) {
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

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each long into an int by XOR of its high and low halves; with both ids 0 and no group
    // id the result goes 1, 31, 961, 29791.
    result = 31 * result + (int)(getMessageId() ^ (getMessageId() >>> 32));
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    result = 31 * result + (int)(getBookmarkId() ^ (getBookmarkId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AppointmentFragmentArgs{"
        + "messageId=" + getMessageId()
        + ", groupId=" + getGroupId()
        + ", bookmarkId=" + getBookmarkId()
        + "}";
  }

  /**
   * Collects arguments through chained setters before build; it can start empty or from a copy of
   * an existing instance's map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AppointmentFragmentArgs original) {
      // Copies rather than shares the map, so setters on this builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public AppointmentFragmentArgs build() {
      // build fills no defaults; keys never set stay absent until toBundle or toSavedStateHandle
      // write their defaults.
      AppointmentFragmentArgs result = new AppointmentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMessageId(long messageId) {
      this.arguments.put("message_id", messageId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGroupId(@NonNull String groupId) {
      this.arguments.put("group_id", groupId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBookmarkId(long bookmarkId) {
      this.arguments.put("bookmark_id", bookmarkId);
      return this;
    }

    /**
     * Reads the value set so far, or the one copied from the original.
     */
    @SuppressWarnings("unchecked")
    public long getMessageId() {
      return (long) arguments.get("message_id");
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
  }
}
