/*
 * Typed handle on fragment_color, exposing nine colour RadioButtons, an apply Button and a plain
 * View named current. It only stores views and has no bindable variables, so callers must attach
 * any behaviour through these public fields. Instances come from inflate or bind, and both resolve
 * R.layout.fragment_color to the registered subclass.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;

public abstract class FragmentColorBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final RadioButton blackButton;

  @NonNull
  public final RadioButton blueButton;

  /**
   * Typed as View rather than a widget subclass, so callers have only View methods unless they
   * cast.
   */
  @NonNull
  public final View current;

  @NonNull
  public final RadioButton greenButton;

  @NonNull
  public final RadioButton indigoButton;

  @NonNull
  public final RadioButton orangeButton;

  @NonNull
  public final RadioButton redButton;

  @NonNull
  public final RadioButton violetButton;

  @NonNull
  public final RadioButton whiteButton;

  @NonNull
  public final RadioButton yellowButton;

  /**
   * The parameters follow alphabetical field order, and the subclass maps its slot array into this
   * order; for example, blackButton comes from slot 3.
   */
  protected FragmentColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, RadioButton blackButton, RadioButton blueButton, View current,
      RadioButton greenButton, RadioButton indigoButton, RadioButton orangeButton,
      RadioButton redButton, RadioButton violetButton, RadioButton whiteButton,
      RadioButton yellowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.blackButton = blackButton;
    this.blueButton = blueButton;
    this.current = current;
    this.greenButton = greenButton;
    this.indigoButton = indigoButton;
    this.orangeButton = orangeButton;
    this.redButton = redButton;
    this.violetButton = violetButton;
    this.whiteButton = whiteButton;
    this.yellowButton = yellowButton;
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root or only takes its layout params.
    return ViewDataBinding.<FragmentColorBinding>inflateInternal(inflater, R.layout.fragment_color, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout params from a container.
    return ViewDataBinding.<FragmentColorBinding>inflateInternal(inflater, R.layout.fragment_color, null, false, component);
  }

  public static FragmentColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of a fragment_color inflation.
    return (FragmentColorBinding)bind(component, view, R.layout.fragment_color);
  }
}
