/*
 * Holds typed references to the image, heading and description views of the view_info layout. It
 * also offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each shorter overload fills in the process-wide default binding component and
 * delegates to a longer one, which passes the layout id to the data binding base class.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;

public abstract class ViewInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView image;

  /**
   * Called by the concrete subclass after it has located the three views; the local field count
   * goes unchanged to the base class.
   */
  protected ViewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView heading, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.heading = heading;
    this.image = image;
  }

  @NonNull
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root, when given, supplies layout params; attachToRoot decides whether the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The base class inflates view_info and returns the binding instance created for that layout,
    // typed here as this class.
    return ViewDataBinding.<ViewInfoBinding>inflateInternal(inflater, R.layout.view_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ViewInfoBinding>inflateInternal(inflater, R.layout.view_info, null, false, bindingComponent);
  }

  public static ViewInfoBinding bind(@NonNull View view) {
    // For a view already inflated from view_info, as opposed to inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the base class for the binding of an existing view of layout view_info and narrows it
    // to this type.
    return (ViewInfoBinding)bind(bindingComponent, view, R.layout.view_info);
  }
}
