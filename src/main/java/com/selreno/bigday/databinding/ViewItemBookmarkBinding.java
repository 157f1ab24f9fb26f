/*
 * Exposes the control button of the view_item_bookmark layout and one bindable bookmark. Static
 * factories inflate or bind that layout with the default or an explicit binding component. The
 * concrete subclass implements the setter and shows the bookmark's title and description in the
 * layout's text views; the getter returns the last value set.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;
import com.selreno.bigday.db.Bookmark;

public abstract class ViewItemBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton control;

  /**
   * Set by the subclass setter, which also schedules the rebind; null blanks both texts.
   */
  @Bindable
  protected Bookmark mBookmark;

  protected ViewItemBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton control) {
    super(_bindingComponent, _root, _localFieldCount);
    this.control = control;
  }

  /**
   * Implementations store the bookmark, mark it dirty and request a rebind.
   */
  public abstract void setBookmark(@Nullable Bookmark bookmark);

  @Nullable
  public Bookmark getBookmark() {
    return mBookmark;
  }

  @NonNull
  public static ViewItemBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root, when given, supplies layout params; attachToRoot decides whether the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The base class inflates view_item_bookmark and returns the binding instance created for that
    // layout.
    return ViewDataBinding.<ViewItemBookmarkBinding>inflateInternal(inflater, R.layout.view_item_bookmark, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so the returned root is detached.
    return ViewDataBinding.<ViewItemBookmarkBinding>inflateInternal(inflater, R.layout.view_item_bookmark, null, false, bindingComponent);
  }

  public static ViewItemBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBookmarkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the base class for the binding of an existing view of layout view_item_bookmark and
    // narrows it to this type.
    return (ViewItemBookmarkBinding)bind(bindingComponent, view, R.layout.view_item_bookmark);
  }
}
