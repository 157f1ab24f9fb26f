/*
 * Connects one day cell, view_item_day, to a DayData. It holds the cell's six views, among them a
 * SelectView and three plain Views, and keeps the current value in mDayData. The static helpers
 * inflate the layout or attach to an existing view. A subclass implements setDayData to store the
 * value and schedule the date text refresh, and getDayData returns the last value stored.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;
import com.selreno.bigday.data.DayData;
import com.selreno.bigday.ui.calendar.SelectView;

public abstract class ViewItemDayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dayItemLayout;

  @NonNull
  public final TextView dayItemTextView;

  @NonNull
  public final View lineView;

  @NonNull
  public final SelectView selectImage;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  /**
   * May be null, in which case the cell's text is bound to null. It is written only through
   * setDayData.
   */
  @Bindable
  protected DayData mDayData;

  /**
   * The views are assigned in parameter order, so a subclass must pass them in exactly this
   * sequence.
   */
  protected ViewItemDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dayItemLayout, TextView dayItemTextView, View lineView,
      SelectView selectImage, View space2, View space3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayItemLayout = dayItemLayout;
    this.dayItemTextView = dayItemTextView;
    this.lineView = lineView;
    this.selectImage = selectImage;
    this.space2 = space2;
    this.space3 = space3;
  }

  public abstract void setDayData(@Nullable DayData dayData);

  @Nullable
  public DayData getDayData() {
    return mDayData;
  }

  @NonNull
  public static ViewItemDayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the view takes root's layout params but is not added to root.
    return ViewDataBinding.<ViewItemDayBinding>inflateInternal(inflater, R.layout.view_item_day, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the tree is detached and gets no layout params from a parent.
    return ViewDataBinding.<ViewItemDayBinding>inflateInternal(inflater, R.layout.view_item_day, null, false, bindingComponent);
  }

  public static ViewItemDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemDayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the binding registered for view_item_day being a subtype of this class.
    return (ViewItemDayBinding)bind(bindingComponent, view, R.layout.view_item_day);
  }
}
