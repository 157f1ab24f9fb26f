/*
 * Exposes the event container's tab strip and pager as final fields and gives typed ways to obtain
 * this binding. Every inflate form ends in ViewDataBinding.inflateInternal with
 * fragment_event_container, every bind form in ViewDataBinding.bind with the same id, and the
 * result is cast to this abstract type. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selreno.bigday.R;

/**
 * Typed holder for R.layout.fragment_event_container: the tabs and the pager of the event
 * editor's pages. It declares no variables.
 */
public abstract class FragmentEventContainerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is how many observable fields the concrete subclass tracks; the views are
   * passed in already found.
   */
  protected FragmentEventContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentEventContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentEventContainerBinding>inflateInternal(inflater, R.layout.fragment_event_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentEventContainerBinding>inflateInternal(inflater, R.layout.fragment_event_container, null, false, component);
  }

  public static FragmentEventContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a fragment_event_container view tree for the cast to hold.
    return (FragmentEventContainerBinding)bind(component, view, R.layout.fragment_event_container);
  }
}
