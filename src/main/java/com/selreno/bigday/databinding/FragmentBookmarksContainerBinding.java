/*
 * Typed handle on fragment_bookmarks_container, exposing a bottom navigation bar and the container
 * that hosts child fragments. It is built through inflate, which inflates
 * R.layout.fragment_bookmarks_container and returns the registered subclass, or through bind on an
 * existing root. The overloads without a component argument delegate to the deprecated ones,
 * passing the default component.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selreno.bigday.R;

public abstract class FragmentBookmarksContainerBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView navHostBookmarksFragmentContainer;

  /**
   * Both views are assigned once and stay fixed for the life of the binding.
   */
  protected FragmentBookmarksContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigationView,
      FragmentContainerView navHostBookmarksFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.navHostBookmarksFragmentContainer = navHostBookmarksFragmentContainer;
  }

  @NonNull
  public static FragmentBookmarksContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentBookmarksContainerBinding>inflateInternal(inflater, R.layout.fragment_bookmarks_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookmarksContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookmarksContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params are applied to the root.
    return ViewDataBinding.<FragmentBookmarksContainerBinding>inflateInternal(inflater, R.layout.fragment_bookmarks_container, null, false, component);
  }

  public static FragmentBookmarksContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookmarksContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on the mapper returning this
    // layout's subclass.
    return (FragmentBookmarksContainerBinding)bind(component, view, R.layout.fragment_bookmarks_container);
  }
}
