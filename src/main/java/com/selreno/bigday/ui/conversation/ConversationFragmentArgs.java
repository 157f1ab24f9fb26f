/*
 * Carries one optional navigation argument, stored under the map key "group_id" and read through
 * getGroupId, between a Bundle, a SavedStateHandle and this object. Reading from either source
 * always puts the key, null if the source lacks it, and writing to either always sets it, null if
 * the map lacks it. Builder holds its own map, copied from an instance or empty, and build copies
 * it again, so one Builder can be reused.
 */
package com.selreno.bigday.ui.conversation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConversationFragmentArgs implements NavArgs {
  /**
   * An instance made by build without setGroupId has no "group_id" key; instances from the two
   * factories always have it.
   */
  private final HashMap arguments = new HashMap();

  private ConversationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConversationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConversationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConversationFragmentArgs __result = new ConversationFragmentArgs();
    // Must precede containsKey, since the lookup may unparcel the Bundle using this loader.
    bundle.setClassLoader(ConversationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("group_id")) {
      String groupId;
      groupId = bundle.getString("group_id");
      __result.arguments.put("group_id", groupId);
    } else {
      // An absent id becomes an explicit null entry rather than an error.
      __result.arguments.put("group_id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ConversationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConversationFragmentArgs __result = new ConversationFragmentArgs();
    if (savedStateHandle.contains("group_id")) {
      String groupId;
      groupId = savedStateHandle.get("group_id");
      __result.arguments.put("group_id", groupId);
    } else {
      __result.arguments.put("group_id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGroupId() {
    return (String) arguments.get("group_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes null when the key is missing, so a Bundle made here always carries "group_id".
    if (arguments.containsKey("group_id")) {
      String groupId = (String) arguments.get("group_id");
      __result.putString("group_id", groupId);
    } else {
      __result.putString("group_id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("group_id")) {
      String groupId = (String) arguments.get("group_id");
      __result.set("group_id", groupId);
    } else {
      __result.set("group_id", null);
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
    ConversationFragmentArgs that = (ConversationFragmentArgs) object;
    // Presence is compared before value, so an empty Builder's instance and one from an empty
    // Bundle are unequal even though both ids read null.
    if (arguments.containsKey("group_id") != that.arguments.containsKey("group_id")) {
      return false;
    }
    if (getGroupId() != null ? !getGroupId().equals(that.getGroupId()) : that.getGroupId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // E.g. a null id gives 31 * 1 + 0 = 31, the same for every null-id instance, key present or
    // not.
    result = 31 * result + (getGroupId() != null ? getGroupId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConversationFragmentArgs{"
        + "groupId=" + getGroupId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ConversationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ConversationFragmentArgs build() {
      // The map is copied into the new instance, so later setGroupId calls on this Builder do not
      // reach it.
      ConversationFragmentArgs result = new ConversationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGroupId(@Nullable String groupId) {
      this.arguments.put("group_id", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGroupId() {
      return (String) arguments.get("group_id");
    }
  }
}
