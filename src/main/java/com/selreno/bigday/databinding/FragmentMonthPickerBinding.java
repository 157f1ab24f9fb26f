/*
 * Declares the typed view holder for the month-picker layout, exposing its cancel and OK buttons
 * and no data variables. The static inflate overloads create R.layout.fragment_month_picker, and
 * bind wraps a view tree already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass fills the two button fields through
 * the protected constructor.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;

/**
 * Typed holder for R.layout.fragment_month_picker. It declares no variables.
 */
public abstract class FragmentMonthPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  /**
   * Both fields are final and set once here; the subclass passes them in from its mapped view
   * array.
   */
  protected FragmentMonthPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @NonNull
  public static FragmentMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root uses the parent's layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonthPickerBinding>inflateInternal(inflater, R.layout.fragment_month_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot leave the new root unattached.
    return ViewDataBinding.<FragmentMonthPickerBinding>inflateInternal(inflater, R.layout.fragment_month_picker, null, false, component);
  }

  public static FragmentMonthPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_month_picker.
    return (FragmentMonthPickerBinding)bind(component, view, R.layout.fragment_month_picker);
  }
}
