/*
 * Connects one calendar card layout, view_item_calendarprovider, to a BDCalendar. It holds the
 * card's ten views as final fields and keeps the current calendar in mData. The static inflate and
 * bind helpers build an instance either from the layout id or from a view that already exists. A
 * subclass supplies setData, which stores the calendar and schedules the label refresh, while
 * getData returns only what was stored last.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;
import com.selreno.bigday.service.BDCalendar;

public abstract class ViewItemCalendarproviderBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountIdTextView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountTypeTextView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView colorTextView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final TextView timezoneTextView;

  @NonNull
  public final TextView visisbleTextView;

  /**
   * Holds the current calendar and may be null. It is written only through setData and is read
   * back unchanged by getData.
   */
  @Bindable
  protected BDCalendar mData;

  /**
   * The views are assigned in parameter order, so a subclass must pass them in exactly this
   * sequence. _localFieldCount tells the base class how many observable fields it watches.
   */
  protected ViewItemCalendarproviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountIdTextView, TextView accountName,
      TextView accountTypeTextView, CardView card, TextView colorTextView, TextView displayName,
      ConstraintLayout empty, TextView ownerTextView, TextView timezoneTextView,
      TextView visisbleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIdTextView = accountIdTextView;
    this.accountName = accountName;
    this.accountTypeTextView = accountTypeTextView;
    this.card = card;
    this.colorTextView = colorTextView;
    this.displayName = displayName;
    this.empty = empty;
    this.ownerTextView = ownerTextView;
    this.timezoneTextView = timezoneTextView;
    this.visisbleTextView = visisbleTextView;
  }

  public abstract void setData(@Nullable BDCalendar data);

  @Nullable
  public BDCalendar getData() {
    return mData;
  }

  @NonNull
  public static ViewItemCalendarproviderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the component registered with DataBindingUtil as the default. A caller that needs its
    // own component must use the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCalendarproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the inflated view takes root's layout params but is not added to
    // root.
    return ViewDataBinding.<ViewItemCalendarproviderBinding>inflateInternal(inflater, R.layout.view_item_calendarprovider, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemCalendarproviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCalendarproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated tree is attached nowhere and gets no layout
    // params from a parent.
    return ViewDataBinding.<ViewItemCalendarproviderBinding>inflateInternal(inflater, R.layout.view_item_calendarprovider, null, false, bindingComponent);
  }

  public static ViewItemCalendarproviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemCalendarproviderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding registered for view_item_calendarprovider being a subtype of
    // this class.
    return (ViewItemCalendarproviderBinding)bind(bindingComponent, view, R.layout.view_item_calendarprovider);
  }
}
