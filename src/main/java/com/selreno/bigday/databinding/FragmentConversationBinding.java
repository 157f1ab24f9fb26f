/*
 * Typed handle on fragment_conversation, holding a bottom app bar, a floating edit button and a
 * RecyclerView, plus one ConversationViewModel variable. getViewModel reads the protected field,
 * while setViewModel is abstract, so the subclass controls how the value is stored. All the static
 * factories end in ViewDataBinding, which inflates or binds R.layout.fragment_conversation and
 * returns the subclass registered for it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selreno.bigday.R;
import com.selreno.bigday.ui.conversation.ConversationViewModel;

/**
 * Typed holder for R.layout.fragment_conversation. The viewModel variable carries no expressions;
 * the views are reachable by id only.
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton editActionButton;

  @NonNull
  public final RecyclerView gridConversation;

  /**
   * Null until the subclass setter stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected ConversationViewModel mViewModel;

  /**
   * The views arrive already located and are assigned once; the constructor does no lookups
   * itself.
   */
  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomAppBar, FloatingActionButton editActionButton, RecyclerView gridConversation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAppBar = bottomAppBar;
    this.editActionButton = editActionButton;
    this.gridConversation = gridConversation;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as the default at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  public static FragmentConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout's inflation.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
