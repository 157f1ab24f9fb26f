/*
 * Declares the typed view holder for the messages layout: the gridMessages RecyclerView and a
 * view-model slot that the concrete subclass fills in. Callers get an instance from the inflate
 * overloads, which create the layout, or from bind, which wraps a view tree already inflated from
 * it. Every overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_messages. Overloads without a component argument pass DataBindingUtil's
 * default component. The subclass supplies setViewModel, and getViewModel returns whatever it last
 * stored.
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

import com.selreno.bigday.R;
import com.selreno.bigday.ui.messages.MessagesViewModel;

/**
 * Typed holder for R.layout.fragment_messages with a single view, gridMessages.
 */
public abstract class FragmentMessagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gridMessages;

  /**
   * Only the subclass's setViewModel writes this, so it stays null until that is called.
   */
  @Bindable
  protected MessagesViewModel mViewModel;

  protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gridMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridMessages = gridMessages;
  }

  public abstract void setViewModel(@Nullable MessagesViewModel viewModel);

  @Nullable
  public MessagesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root takes layout params from the parent but is not added to it.
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached.
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_messages; the cast in the two-argument form
   * relies on that layout.
   */
  public static FragmentMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessagesBinding)bind(component, view, R.layout.fragment_messages);
  }
}
