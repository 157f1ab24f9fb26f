/*
 * Typed handle on the fragment_calendar layout: a month title, previous and next buttons and two
 * RecyclerViews, plus two bindable variables, a CalendarViewModel and a CalendarFragment acting as
 * handler. The getters read the protected fields directly, while the abstract setters are left to
 * the concrete subclass, which decides whether a new value triggers a rebind. Instances come from
 * the inflate overloads or from bind on an existing root, and all of them resolve
 * R.layout.fragment_calendar.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selreno.bigday.R;
import com.selreno.bigday.ui.calendar.CalendarFragment;
import com.selreno.bigday.ui.calendar.CalendarViewModel;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dayGrid;

  @NonNull
  public final RecyclerView monthGrid;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton prevButton;

  /**
   * Written only by the subclass setter; getViewModel returns it as stored and gives null until it
   * is set.
   */
  @Bindable
  protected CalendarViewModel mViewModel;

  /**
   * The subclass's click callback reads this field at click time, so replacing it changes which
   * object receives later clicks.
   */
  @Bindable
  protected CalendarFragment mHandler;

  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dayGrid, RecyclerView monthGrid, TextView monthText, ImageButton nextButton,
      ImageButton prevButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayGrid = dayGrid;
    this.monthGrid = monthGrid;
    this.monthText = monthText;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  /**
   * Implementations are also reached through setVariable with BR.viewModel.
   */
  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A null handler makes clicks on the layout's action button do nothing.
   */
  public abstract void setHandler(@Nullable CalendarFragment handler);

  @Nullable
  public CalendarFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The default-component path ends here; the library picks the subclass registered for this
    // layout id.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
