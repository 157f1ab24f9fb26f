/*
 * Holds typed references to the views of the fragment_account layout and to the bound
 * AccountViewModel, so fragment code reaches them without view lookups. The static inflate and
 * bind methods all end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_account,
 * using the default binding component unless one is passed. The concrete instance they return
 * assigns the view fields and implements setViewModel.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.selreno.bigday.R;
import com.selreno.bigday.ui.account.AccountViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView authEmailTextView;

  @NonNull
  public final TextView authNameTextView;

  @NonNull
  public final RecyclerView gridGroups;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FloatingActionButton newGroupButton;

  @NonNull
  public final TextView textView3;

  /**
   * Assigned only through setViewModel in the concrete binding; getViewModel returns it as is, so
   * it is null until a view model is set.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the layout's mapped views, and _localFieldCount
   * tells the base class how many observable fields it must track for this layout.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authEmailTextView, TextView authNameTextView, RecyclerView gridGroups,
      ShapeableImageView image, FloatingActionButton newGroupButton, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authEmailTextView = authEmailTextView;
    this.authNameTextView = authNameTextView;
    this.gridGroups = gridGroups;
    this.image = image;
    this.newGroupButton = newGroupButton;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is also added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent ViewGroup and without attaching, so the view takes no layout
    // parameters from a container here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_account, since the component overload casts the result
   * to this type.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
