/*
 * Base class for the bindings of the view_item_time layout, holding its one layout variable, an
 * Event, in the bindable field mEvent. setEvent is left to the implementation, which also marks
 * the views for rebinding. getEvent just returns the stored value, which is null until set. The
 * static inflate and bind overloads create the binding from the view_item_time layout or from a
 * view that is already inflated, falling back to DataBindingUtil's default component when none is
 * passed.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;
import com.selreno.bigday.db.Event;

public abstract class ViewItemTimeBinding extends ViewDataBinding {
  @Bindable
  protected Event mEvent;

  protected ViewItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  @NonNull
  public static ViewItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewItemTimeBinding>inflateInternal(inflater, R.layout.view_item_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewItemTimeBinding>inflateInternal(inflater, R.layout.view_item_time, null, false, bindingComponent);
  }

  public static ViewItemTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewItemTimeBinding)bind(bindingComponent, view, R.layout.view_item_time);
  }
}
