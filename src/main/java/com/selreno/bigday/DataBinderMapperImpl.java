/*
 * Builds view bindings for the app's layouts and answers the reverse lookups that go with them. A
 * static table turns each known layout resource id into a small index from 1 to 28. getDataBinder
 * switches on that index, checks the root view's tag against one exact string per layout, and
 * constructs the matching binding class. getLayoutId goes from such a tag string back to the
 * layout resource id, and convertBrIdToString turns a binding variable index into its name. Every
 * table is filled once in a static initializer and only read afterwards, and layouts missing from
 * the tables yield null or 0 rather than an error.
 */
package com.selreno.bigday;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.databinding.ActivityMainBindingImpl;
import com.selreno.bigday.databinding.FragmentAccountBindingImpl;
import com.selreno.bigday.databinding.FragmentAppointmentBindingImpl;
import com.selreno.bigday.databinding.FragmentBookmarksBindingImpl;
import com.selreno.bigday.databinding.FragmentBookmarksContainerBindingImpl;
import com.selreno.bigday.databinding.FragmentCalendarBindingImpl;
import com.selreno.bigday.databinding.FragmentCalendarproviderBindingImpl;
import com.selreno.bigday.databinding.FragmentColorBindingImpl;
import com.selreno.bigday.databinding.FragmentConversationBindingImpl;
import com.selreno.bigday.databinding.FragmentEventBindingImpl;
import com.selreno.bigday.databinding.FragmentEventContainerBindingImpl;
import com.selreno.bigday.databinding.FragmentGroupBindingImpl;
import com.selreno.bigday.databinding.FragmentMessagesBindingImpl;
import com.selreno.bigday.databinding.FragmentMonthPickerBindingImpl;
import com.selreno.bigday.databinding.FragmentPublishBindingImpl;
import com.selreno.bigday.databinding.FragmentSearchBindingImpl;
import com.selreno.bigday.databinding.ViewHeaderBindingImpl;
import com.selreno.bigday.databinding.ViewInfoBindingImpl;
import com.selreno.bigday.databinding.ViewItemAccountBindingImpl;
import com.selreno.bigday.databinding.ViewItemAdsBindingImpl;
import com.selreno.bigday.databinding.ViewItemBookmarkBindingImpl;
import com.selreno.bigday.databinding.ViewItemCalendarproviderBindingImpl;
import com.selreno.bigday.databinding.ViewItemConversationBindingImpl;
import com.selreno.bigday.databinding.ViewItemDayBindingImpl;
import com.selreno.bigday.databinding.ViewItemMessagegroupBindingImpl;
import com.selreno.bigday.databinding.ViewItemPublishedeventBindingImpl;
import com.selreno.bigday.databinding.ViewItemTextBindingImpl;
import com.selreno.bigday.databinding.ViewItemTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so callers reach these methods through that base type. Adding a layout
 * means keeping four places in step: a LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the switch of getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. A result of 0 therefore means "not a layout of this mapper", and getDataBinder relies on
   * that with its greater-than-zero test.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTACCOUNT = 2;

  private static final int LAYOUT_FRAGMENTAPPOINTMENT = 3;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 4;

  private static final int LAYOUT_FRAGMENTBOOKMARKSCONTAINER = 5;

  private static final int LAYOUT_FRAGMENTCALENDAR = 6;

  private static final int LAYOUT_FRAGMENTCALENDARPROVIDER = 7;

  private static final int LAYOUT_FRAGMENTCOLOR = 8;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 9;

  private static final int LAYOUT_FRAGMENTEVENT = 10;

  private static final int LAYOUT_FRAGMENTEVENTCONTAINER = 11;

  private static final int LAYOUT_FRAGMENTGROUP = 12;

  private static final int LAYOUT_FRAGMENTMESSAGES = 13;

  private static final int LAYOUT_FRAGMENTMONTHPICKER = 14;

  private static final int LAYOUT_FRAGMENTPUBLISH = 15;

  private static final int LAYOUT_FRAGMENTSEARCH = 16;

  private static final int LAYOUT_VIEWHEADER = 17;

  private static final int LAYOUT_VIEWINFO = 18;

  private static final int LAYOUT_VIEWITEMACCOUNT = 19;

  private static final int LAYOUT_VIEWITEMADS = 20;

  private static final int LAYOUT_VIEWITEMBOOKMARK = 21;

  private static final int LAYOUT_VIEWITEMCALENDARPROVIDER = 22;

  private static final int LAYOUT_VIEWITEMCONVERSATION = 23;

  private static final int LAYOUT_VIEWITEMDAY = 24;

  private static final int LAYOUT_VIEWITEMMESSAGEGROUP = 25;

  private static final int LAYOUT_VIEWITEMPUBLISHEDEVENT = 26;

  private static final int LAYOUT_VIEWITEMTEXT = 27;

  private static final int LAYOUT_VIEWITEMTIME = 28;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ indices above. The initial capacity of 28
   * equals the number of entries put in the static block, so filling it should not need to grow
   * the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put links one layout resource to its index. A layout left out here is never matched by
    // getDataBinder, even if its case exists in the switch, because the lookup yields 0 and the
    // method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment, LAYOUT_FRAGMENTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks_container, LAYOUT_FRAGMENTBOOKMARKSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendarprovider, LAYOUT_FRAGMENTCALENDARPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color, LAYOUT_FRAGMENTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_container, LAYOUT_FRAGMENTEVENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_month_picker, LAYOUT_FRAGMENTMONTHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish, LAYOUT_FRAGMENTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header, LAYOUT_VIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_info, LAYOUT_VIEWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_account, LAYOUT_VIEWITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_ads, LAYOUT_VIEWITEMADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_bookmark, LAYOUT_VIEWITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_calendarprovider, LAYOUT_VIEWITEMCALENDARPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_conversation, LAYOUT_VIEWITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_day, LAYOUT_VIEWITEMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_messagegroup, LAYOUT_VIEWITEMMESSAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_publishedevent, LAYOUT_VIEWITEMPUBLISHEDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_text, LAYOUT_VIEWITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_time, LAYOUT_VIEWITEMTIME);
  }

  /**
   * Resolves the binding for a single root view. The layout id is first reduced to an internal
   * index, the view's tag is then required, and the index picks which tag string and which binding
   * class apply.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put, this yields 0, which skips all checks and falls through to the
    // final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. An untagged root of a known layout is an error,
      // thrown as a plain RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 28 cases follows the same pattern: compare the tag with one fixed string using
      // equals, build the binding on a match, otherwise throw IllegalArgumentException naming the
      // layout and the tag received. For example, R.layout.fragment_event maps to 10. Case
      // LAYOUT_FRAGMENTEVENT then accepts only "layout/fragment_event_0" and returns a
      // FragmentEventBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The constant is the receiver of equals, so a tag of any other type, such as an
          // Integer, is simply unequal. It lands on the throw below rather than failing in a cast.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENT: {
          if ("layout/fragment_appointment_0".equals(tag)) {
            return new FragmentAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKS: {
          if ("layout/fragment_bookmarks_0".equals(tag)) {
            return new FragmentBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARKSCONTAINER: {
          if ("layout/fragment_bookmarks_container_0".equals(tag)) {
            return new FragmentBookmarksContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmarks_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARPROVIDER: {
          if ("layout/fragment_calendarprovider_0".equals(tag)) {
            return new FragmentCalendarproviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendarprovider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLOR: {
          if ("layout/fragment_color_0".equals(tag)) {
            return new FragmentColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new FragmentConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTCONTAINER: {
          if ("layout/fragment_event_container_0".equals(tag)) {
            return new FragmentEventContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUP: {
          if ("layout/fragment_group_0".equals(tag)) {
            return new FragmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONTHPICKER: {
          if ("layout/fragment_month_picker_0".equals(tag)) {
            return new FragmentMonthPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_month_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLISH: {
          if ("layout/fragment_publish_0".equals(tag)) {
            return new FragmentPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADER: {
          if ("layout/view_header_0".equals(tag)) {
            return new ViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFO: {
          if ("layout/view_info_0".equals(tag)) {
            return new ViewInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMACCOUNT: {
          if ("layout/view_item_account_0".equals(tag)) {
            return new ViewItemAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_account is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMADS: {
          if ("layout/view_item_ads_0".equals(tag)) {
            return new ViewItemAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMBOOKMARK: {
          if ("layout/view_item_bookmark_0".equals(tag)) {
            return new ViewItemBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCALENDARPROVIDER: {
          if ("layout/view_item_calendarprovider_0".equals(tag)) {
            return new ViewItemCalendarproviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_calendarprovider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMCONVERSATION: {
          if ("layout/view_item_conversation_0".equals(tag)) {
            return new ViewItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMDAY: {
          if ("layout/view_item_day_0".equals(tag)) {
            return new ViewItemDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_day is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMMESSAGEGROUP: {
          if ("layout/view_item_messagegroup_0".equals(tag)) {
            return new ViewItemMessagegroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_messagegroup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPUBLISHEDEVENT: {
          if ("layout/view_item_publishedevent_0".equals(tag)) {
            return new ViewItemPublishedeventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_publishedevent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTEXT: {
          if ("layout/view_item_text_0".equals(tag)) {
            return new ViewItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTIME: {
          if ("layout/view_item_time_0".equals(tag)) {
            return new ViewItemTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_time is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every index from 1 to
    // 28 has its own case, and each case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array returns null at once.
   * For a known layout, only the first view's tag is checked, and an untagged first view throws.
   * No layout here is built from several roots, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only index 0 is read, so this relies on the array being non-empty, which the check above
      // ensures.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch in getDataBinder: turns a tag string into the R.layout resource id it
   * belongs to. A null tag and an unknown tag both give 0. For example, "layout/view_item_day_0"
   * gives R.layout.view_item_day, which INTERNAL_LAYOUT_ID_LOOKUP then maps to index 24.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is kept boxed and tested for null before unboxing. Unboxing a missing entry
    // directly would throw NullPointerException instead of returning 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its index. SparseArray.get returns null for an
   * absent key, so only 0 to 9 give a name. For example, 4 gives "dayData" and 10 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of exactly one element on each call. That element is a fresh
   * DataBinderMapperImpl from the data binding library's base adapters package, distinct from this
   * class despite the shared simple name. It is referred to by its full name for that reason.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the index-to-name table in its own nested class. By standard Java class initialization,
   * the table is filled on the first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten entries put below, which cover the contiguous indices 0 through
     * 9.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Index 0 is named "_all", and the remaining names follow in alphabetical order from 1
      // upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "ad");
      sKeys.put(2, "bookmark");
      sKeys.put(3, "data");
      sKeys.put(4, "dayData");
      sKeys.put(5, "event");
      sKeys.put(6, "handler");
      sKeys.put(7, "message");
      sKeys.put(8, "userGroup");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, also filled only on its first use. Its keys must equal,
   * character for character, the strings tested in the switch of getDataBinder, or a tag accepted
   * there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 28 mirrors INTERNAL_LAYOUT_ID_LOOKUP. Each key is unique, so no put below
     * overwrites another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", and each value is the
      // R.layout id of that same layout.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_appointment_0", R.layout.fragment_appointment);
      sKeys.put("layout/fragment_bookmarks_0", R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_bookmarks_container_0", R.layout.fragment_bookmarks_container);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_calendarprovider_0", R.layout.fragment_calendarprovider);
      sKeys.put("layout/fragment_color_0", R.layout.fragment_color);
      sKeys.put("layout/fragment_conversation_0", R.layout.fragment_conversation);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_event_container_0", R.layout.fragment_event_container);
      sKeys.put("layout/fragment_group_0", R.layout.fragment_group);
      sKeys.put("layout/fragment_messages_0", R.layout.fragment_messages);
      sKeys.put("layout/fragment_month_picker_0", R.layout.fragment_month_picker);
      sKeys.put("layout/fragment_publish_0", R.layout.fragment_publish);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/view_header_0", R.layout.view_header);
      sKeys.put("layout/view_info_0", R.layout.view_info);
      sKeys.put("layout/view_item_account_0", R.layout.view_item_account);
      sKeys.put("layout/view_item_ads_0", R.layout.view_item_ads);
      sKeys.put("layout/view_item_bookmark_0", R.layout.view_item_bookmark);
      sKeys.put("layout/view_item_calendarprovider_0", R.layout.view_item_calendarprovider);
      sKeys.put("layout/view_item_conversation_0", R.layout.view_item_conversation);
      sKeys.put("layout/view_item_day_0", R.layout.view_item_day);
      sKeys.put("layout/view_item_messagegroup_0", R.layout.view_item_messagegroup);
      sKeys.put("layout/view_item_publishedevent_0", R.layout.view_item_publishedevent);
      sKeys.put("layout/view_item_text_0", R.layout.view_item_text);
      sKeys.put("layout/view_item_time_0", R.layout.view_item_time);
    }
  }
}
