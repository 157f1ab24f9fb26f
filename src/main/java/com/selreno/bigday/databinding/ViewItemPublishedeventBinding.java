/*
 * Exposes the control button of the view_item_publishedevent layout and one bindable
 * published-event value. Static factories inflate that layout or bind an existing view, with the
 * default or an explicit binding component. A concrete subclass supplies the setter; the getter
 * returns the last value stored.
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
import com.selreno.bigday.firebase.BDPublishedEvent;

public abstract class ViewItemPublishedeventBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton controlButton;

  /**
   * Stored by the subclass setter; null is allowed by the annotations.
   */
  @Bindable
  protected BDPublishedEvent mData;

  protected ViewItemPublishedeventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton controlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlButton = controlButton;
  }

  /**
   * Implementations are expected to store the value and request a rebind of the layout's
   * expressions.
   */
  public abstract void setData(@Nullable BDPublishedEvent data);

  @Nullable
  public BDPublishedEvent getData() {
    return mData;
  }

  @NonNull
  public static ViewItemPublishedeventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root, when given, supplies layout params; attachToRoot decides whether the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPublishedeventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The base class inflates view_item_publishedevent and returns the binding instance created
    // for that layout.
    return ViewDataBinding.<ViewItemPublishedeventBinding>inflateInternal(inflater, R.layout.view_item_publishedevent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemPublishedeventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPublishedeventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so the returned root is detached.
    return ViewDataBinding.<ViewItemPublishedeventBinding>inflateInternal(inflater, R.layout.view_item_publishedevent, null, false, bindingComponent);
  }

  public static ViewItemPublishedeventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPublishedeventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the base class for the binding of an existing view of layout view_item_publishedevent
    // and narrows it to this type.
    return (ViewItemPublishedeventBinding)bind(bindingComponent, view, R.layout.view_item_publishedevent);
  }
}
