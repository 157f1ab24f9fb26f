/*
 * Gives typed access to the event editing screen's layout: final fields hold its views, and a
 * protected slot holds the EventViewModel the screen shows. The static inflate overloads build the
 * view tree from R.layout.fragment_event. The bind overloads attach to a tree that is already
 * inflated. Both hand back the binding object that the data binding runtime creates for this
 * layout. The constructor only stores the views it is given; pushing model values into them is
 * left to subclasses through setViewModel.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selreno.bigday.R;
import com.selreno.bigday.ui.event.EventViewModel;

/**
 * Abstract, so that callers use this type for view access while the model wiring lives in a
 * subclass.
 */
public abstract class FragmentEventBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial allDaySwitch;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionText;

  @NonNull
  public final AppCompatButton endDateButton;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final AppCompatButton endTimeButton;

  @NonNull
  public final AppCompatButton endTimeZoneButton;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextInputEditText locationEditText;

  @NonNull
  public final TextInputLayout locationText;

  @NonNull
  public final TextInputEditText organizerEditText;

  @NonNull
  public final TextInputLayout organizerText;

  @NonNull
  public final Spinner providerSpinner;

  @NonNull
  public final AppCompatButton startDateButton;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final AppCompatButton startTimeButton;

  @NonNull
  public final AppCompatButton timeZoneButton;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout titleText;

  @NonNull
  public final LinearLayout top;

  @Bindable
  protected EventViewModel mViewModel;

  /**
   * Stores each view exactly as passed. Several arguments share a type, so a caller that swaps two
   * of them still compiles but binds the wrong view. _localFieldCount is handed to the base class
   * as the number of observable fields it may track.
   */
  protected FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial allDaySwitch, TextInputEditText descriptionEditText,
      TextInputLayout descriptionText, AppCompatButton endDateButton, TextView endLabel,
      AppCompatButton endTimeButton, AppCompatButton endTimeZoneButton, Guideline guideline8,
      TextInputEditText locationEditText, TextInputLayout locationText,
      TextInputEditText organizerEditText, TextInputLayout organizerText, Spinner providerSpinner,
      AppCompatButton startDateButton, TextView startLabel, AppCompatButton startTimeButton,
      AppCompatButton timeZoneButton, TextInputEditText titleEditText, TextInputLayout titleText,
      LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDaySwitch = allDaySwitch;
    this.descriptionEditText = descriptionEditText;
    this.descriptionText = descriptionText;
    this.endDateButton = endDateButton;
    this.endLabel = endLabel;
    this.endTimeButton = endTimeButton;
    this.endTimeZoneButton = endTimeZoneButton;
    this.guideline8 = guideline8;
    this.locationEditText = locationEditText;
    this.locationText = locationText;
    this.organizerEditText = organizerEditText;
    this.organizerText = organizerText;
    this.providerSpinner = providerSpinner;
    this.startDateButton = startDateButton;
    this.startLabel = startLabel;
    this.startTimeButton = startTimeButton;
    this.timeZoneButton = timeZoneButton;
    this.titleEditText = titleEditText;
    this.titleText = titleText;
    this.top = top;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads that field. The
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable EventViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, so it is null before any model is set.
   */
  @Nullable
  public EventViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params and the
   * caller adds the view itself.
   */
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no parent layout params.
   */
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, R.layout.fragment_event, null, false, component);
  }

  /**
   * For a view already inflated from fragment_event, using the default component.
   */
  public static FragmentEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventBinding)bind(component, view, R.layout.fragment_event);
  }
}
