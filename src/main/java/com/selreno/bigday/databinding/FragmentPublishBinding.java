/*
 * Declares the typed view holder for the publish layout, with no data variables. It exposes two
 * buttons, a radio group, three radio buttons and the organizer RecyclerView. The concrete
 * subclass hands all seven views to the protected constructor, which stores them in final fields.
 * Callers get an instance from the inflate overloads, which create R.layout.fragment_publish, or
 * from bind, which wraps a view tree already inflated from it. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selreno.bigday.R;

/**
 * Typed holder for R.layout.fragment_publish. It declares no variables.
 */
public abstract class FragmentPublishBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RadioButton membersRadioButton;

  @NonNull
  public final RadioButton notpublishRadioButton;

  @NonNull
  public final RecyclerView organizerGrid;

  @NonNull
  public final RadioButton publicRadioButton;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so the subclass must
   * pick each view from its own slot in the mapped array.
   */
  protected FragmentPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, RadioButton membersRadioButton, RadioButton notpublishRadioButton, RecyclerView organizerGrid, RadioButton publicRadioButton, Button publishButton, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.membersRadioButton = membersRadioButton;
    this.notpublishRadioButton = notpublishRadioButton;
    this.organizerGrid = organizerGrid;
    this.publicRadioButton = publicRadioButton;
    this.publishButton = publishButton;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only borrows the parent's layout params and is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishBinding>inflateInternal(inflater, R.layout.fragment_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root is returned detached.
    return ViewDataBinding.<FragmentPublishBinding>inflateInternal(inflater, R.layout.fragment_publish, null, false, component);
  }

  public static FragmentPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_publish.
    return (FragmentPublishBinding)bind(component, view, R.layout.fragment_publish);
  }
}
