/*
 * Typed handle on fragment_calendarprovider, exposing one RecyclerView named grid and no bindable
 * variables. Callers get it by inflating R.layout.fragment_calendarprovider through the static
 * inflate overloads or by binding an existing root view. The overloads without a component fall
 * through to the deprecated ones, passing the default component.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selreno.bigday.R;

public abstract class FragmentCalendarproviderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView grid;

  /**
   * grid is set once and stays fixed; the subclass shown supplies zero observed local fields.
   */
  protected FragmentCalendarproviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
  }

  @NonNull
  public static FragmentCalendarproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root before it is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarproviderBinding>inflateInternal(inflater, R.layout.fragment_calendarprovider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarproviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root receives no layout params from a container.
    return ViewDataBinding.<FragmentCalendarproviderBinding>inflateInternal(inflater, R.layout.fragment_calendarprovider, null, false, component);
  }

  public static FragmentCalendarproviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarproviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentCalendarproviderBinding)bind(component, view, R.layout.fragment_calendarprovider);
  }
}
