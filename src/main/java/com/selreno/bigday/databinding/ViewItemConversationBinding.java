/*
 * Connects one conversation row, view_item_conversation, to a Message. It holds the row's six
 * views as final fields and keeps the current message in mMessage. The static inflate and bind
 * helpers produce an instance either from the layout id or from an existing view. A subclass
 * implements setMessage to store the message and schedule the refresh, and getMessage returns
 * whatever was stored last.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;
import com.selreno.bigday.db.Message;

public abstract class ViewItemConversationBinding extends ViewDataBinding {
  @NonNull
  public final TextView apttypeTextview;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout layout1;

  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final TextView timeTextview;

  /**
   * May be null and is written only by the subclass's setMessage. A null message leaves the row
   * bound from null and zero values.
   */
  @Bindable
  protected Message mMessage;

  /**
   * The views are assigned in parameter order. In the concrete subclass, layout1 receives the root
   * FrameLayout from slot 0.
   */
  protected ViewItemConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView apttypeTextview, CardView cardView, FrameLayout layout1,
      TextView messageTextview, TextView nameTextview, TextView timeTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apttypeTextview = apttypeTextview;
    this.cardView = cardView;
    this.layout1 = layout1;
    this.messageTextview = messageTextview;
    this.nameTextview = nameTextview;
    this.timeTextview = timeTextview;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ViewItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the view takes root's layout params without being added to root.
    return ViewDataBinding.<ViewItemConversationBinding>inflateInternal(inflater, R.layout.view_item_conversation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false give a detached tree with no layout params from a parent.
    return ViewDataBinding.<ViewItemConversationBinding>inflateInternal(inflater, R.layout.view_item_conversation, null, false, bindingComponent);
  }

  public static ViewItemConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemConversationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding registered for view_item_conversation being a subtype of this
    // class.
    return (ViewItemConversationBinding)bind(bindingComponent, view, R.layout.view_item_conversation);
  }
}
