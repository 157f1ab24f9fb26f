/*
 * Declares the typed holder for the header view, a layout bound to one HeaderData variable and
 * with no id-bearing views. The concrete subclass implements setData and shows the data's header
 * text, and getData returns the value last stored. Callers get an instance from the inflate
 * overloads, which create R.layout.view_header, or from bind, which wraps an already inflated
 * view. Overloads without a component pass DataBindingUtil's default one.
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
import com.selreno.bigday.ui.HeaderData;

/**
 * Has no view fields; the bound root is held privately by the subclass.
 */
public abstract class ViewHeaderBinding extends ViewDataBinding {
  @Bindable
  protected HeaderData mData;

  /**
   * Takes no views, because nothing in the layout is exposed by id.
   */
  protected ViewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setData(@Nullable HeaderData data);

  @Nullable
  public HeaderData getData() {
    return mData;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ViewHeaderBinding>inflateInternal(inflater, R.layout.view_header, null, false, bindingComponent);
  }

  public static ViewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on a view_header view.
    return (ViewHeaderBinding)bind(bindingComponent, view, R.layout.view_header);
  }
}
