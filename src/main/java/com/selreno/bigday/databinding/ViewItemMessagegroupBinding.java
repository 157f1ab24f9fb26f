/*
 * Connects a message-group header, view_item_messagegroup, to a Message. It exposes the layout's
 * single TextView as groupTextView and keeps the current message in mMessage. The static inflate
 * and bind helpers create the binding from the layout id or from an existing view. A subclass
 * implements setMessage to store the value and refresh the header, and getMessage returns the last
 * message stored.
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

import com.selreno.bigday.R;
import com.selreno.bigday.db.Message;

public abstract class ViewItemMessagegroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupTextView;

  /**
   * May be null and is written only through the subclass's setMessage.
   */
  @Bindable
  protected Message mMessage;

  protected ViewItemMessagegroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView groupTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTextView = groupTextView;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ViewItemMessagegroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil. A custom component needs the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemMessagegroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the view takes root's layout params but is not added to root.
    return ViewDataBinding.<ViewItemMessagegroupBinding>inflateInternal(inflater, R.layout.view_item_messagegroup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemMessagegroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemMessagegroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and false, so the header is detached and has no layout params
    // from a parent.
    return ViewDataBinding.<ViewItemMessagegroupBinding>inflateInternal(inflater, R.layout.view_item_messagegroup, null, false, bindingComponent);
  }

  public static ViewItemMessagegroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemMessagegroupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding registered for view_item_messagegroup being a subtype of this
    // class.
    return (ViewItemMessagegroupBinding)bind(bindingComponent, view, R.layout.view_item_messagegroup);
  }
}
