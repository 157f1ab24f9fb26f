/*
 * Exposes the control button of the view_item_account layout and one bindable user-group value.
 * Static factories inflate or bind that layout with either the default or an explicit binding
 * component. The concrete subclass implements the setter and turns the stored group into text on
 * the layout's views; the getter returns the last value set.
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
import com.selreno.bigday.firebase.BDUserGroup;

public abstract class ViewItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton controlButton;

  /**
   * Set by the subclass setter, which also schedules the rebind; null is allowed and blanks the
   * bound texts.
   */
  @Bindable
  protected BDUserGroup mUserGroup;

  protected ViewItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton controlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button is the only view kept here; the text views stay private to the subclass.
    this.controlButton = controlButton;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setUserGroup(@Nullable BDUserGroup userGroup);

  @Nullable
  public BDUserGroup getUserGroup() {
    return mUserGroup;
  }

  @NonNull
  public static ViewItemAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root, when given, supplies layout params; attachToRoot decides whether the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The base class inflates view_item_account and returns the binding instance created for that
    // layout.
    return ViewDataBinding.<ViewItemAccountBinding>inflateInternal(inflater, R.layout.view_item_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so the returned root is detached.
    return ViewDataBinding.<ViewItemAccountBinding>inflateInternal(inflater, R.layout.view_item_account, null, false, bindingComponent);
  }

  public static ViewItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the base class for the binding of an existing view of layout view_item_account and
    // narrows it to this type.
    return (ViewItemAccountBinding)bind(bindingComponent, view, R.layout.view_item_account);
  }
}
