/*
 * Exposes the group form's seven edit texts, the three text input layouts around name, description
 * and location, and the bound GroupViewModel. The abstract setViewModel is where the concrete
 * subclass stores the model and triggers a rebind; getViewModel only reads the protected field.
 * Every inflate and bind form ends in ViewDataBinding.inflateInternal or bind with fragment_group
 * and casts the result to this type. The forms without a component argument pass DataBindingUtil's
 * default component.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selreno.bigday.R;
import com.selreno.bigday.ui.group.GroupViewModel;

/**
 * Typed holder for R.layout.fragment_group. The seven edit texts are bound two-way to the view
 * model's name, description, location, email, uri, mobile and phone.
 */
public abstract class FragmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText descEditText;

  @NonNull
  public final TextInputLayout descText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText locationEditText;

  @NonNull
  public final TextInputLayout locationText;

  @NonNull
  public final TextInputEditText mobileEditText;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameText;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputEditText uriEditText;

  /**
   * Written by the subclass's setViewModel and read by its bindings and text listeners; null until
   * a model is set.
   */
  @Bindable
  protected GroupViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of their ids, not layout order; _localFieldCount is how
   * many LiveData fields the subclass observes.
   */
  protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText descEditText, TextInputLayout descText, TextInputEditText emailEditText, TextInputEditText locationEditText, TextInputLayout locationText, TextInputEditText mobileEditText, TextInputEditText nameEditText, TextInputLayout nameText, TextInputEditText phoneEditText, TextInputEditText uriEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descEditText = descEditText;
    this.descText = descText;
    this.emailEditText = emailEditText;
    this.locationEditText = locationEditText;
    this.locationText = locationText;
    this.mobileEditText = mobileEditText;
    this.nameEditText = nameEditText;
    this.nameText = nameText;
    this.phoneEditText = phoneEditText;
    this.uriEditText = uriEditText;
  }

  /**
   * Accepts null too; the subclass then shows empty fields and drops typed text.
   */
  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view is not attached.
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, null, false, component);
  }

  public static FragmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_group tree for the cast to hold.
    return (FragmentGroupBinding)bind(component, view, R.layout.fragment_group);
  }
}
