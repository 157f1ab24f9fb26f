/*
 * Holds typed references to the views of the fragment_appointment layout and to the bound
 * AppointmentViewModel. These views include the sender and recipient name texts, the message
 * input, the request spinner, and the date and time buttons and texts. Fragments obtain it through
 * the static inflate or bind methods, which go through ViewDataBinding with
 * R.layout.fragment_appointment and the default binding component unless one is given. The
 * concrete instance returned fills the view fields and implements setViewModel, which drives the
 * bound texts.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.selreno.bigday.R;
import com.selreno.bigday.ui.appointment.AppointmentViewModel;

public abstract class FragmentAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appointmentDateTextView;

  @NonNull
  public final ConstraintLayout appointmentTimeLayout;

  @NonNull
  public final TextView appointmentTimeTextView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageButton eventdateImageButton;

  @NonNull
  public final ImageButton eventtimeImageButton;

  @NonNull
  public final TextInputEditText messageEditTextTextMultiLine;

  @NonNull
  public final TextView recipientNameTextView;

  @NonNull
  public final TextView reqrepTextView;

  @NonNull
  public final Spinner requestSpinner;

  @NonNull
  public final TextView senderNameTextView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  /**
   * Null until setViewModel runs. The message input's edit listener reads this field on each
   * change, so it writes into whichever model is current.
   */
  @Bindable
  protected AppointmentViewModel mViewModel;

  /**
   * The thirteen view arguments arrive already cast, in this order, from the mapped views.
   * _localFieldCount is how many observable fields the base class tracks.
   */
  protected FragmentAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appointmentDateTextView, ConstraintLayout appointmentTimeLayout,
      TextView appointmentTimeTextView, Barrier barrier1, ImageButton eventdateImageButton,
      ImageButton eventtimeImageButton, TextInputEditText messageEditTextTextMultiLine,
      TextView recipientNameTextView, TextView reqrepTextView, Spinner requestSpinner,
      TextView senderNameTextView, TextView textView2, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentDateTextView = appointmentDateTextView;
    this.appointmentTimeLayout = appointmentTimeLayout;
    this.appointmentTimeTextView = appointmentTimeTextView;
    this.barrier1 = barrier1;
    this.eventdateImageButton = eventdateImageButton;
    this.eventtimeImageButton = eventtimeImageButton;
    this.messageEditTextTextMultiLine = messageEditTextTextMultiLine;
    this.recipientNameTextView = recipientNameTextView;
    this.reqrepTextView = reqrepTextView;
    this.requestSpinner = requestSpinner;
    this.senderNameTextView = senderNameTextView;
    this.textView2 = textView2;
    this.textView7 = textView7;
  }

  /**
   * Implemented by the concrete binding, which marks the model dirty and schedules a rebind of the
   * three bound texts.
   */
  public abstract void setViewModel(@Nullable AppointmentViewModel viewModel);

  @Nullable
  public AppointmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, R.layout.fragment_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent ViewGroup and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, R.layout.fragment_appointment, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_appointment, since the component overload casts the
   * result to this type.
   */
  public static FragmentAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppointmentBinding)bind(component, view, R.layout.fragment_appointment);
  }
}
