/*
 * Base class for the bindings of the view_item_text layout, exposing its root FrameLayout and its
 * text view as public fields. Each inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal, and each bind overload wraps a view that is already inflated.
 * The overloads without a binding component pass DataBindingUtil's default one, and the generated
 * implementation class fills the two fields through the protected constructor.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;

public abstract class ViewItemTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout organizerLayout;

  @NonNull
  public final TextView textView1;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * ViewItemTextBindingImpl passes 0.
   */
  protected ViewItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout organizerLayout, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.organizerLayout = organizerLayout;
    this.textView1 = textView1;
  }

  @NonNull
  public static ViewItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewItemTextBinding>inflateInternal(inflater, R.layout.view_item_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ViewItemTextBinding>inflateInternal(inflater, R.layout.view_item_text, null, false, bindingComponent);
  }

  public static ViewItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewItemTextBinding)bind(bindingComponent, view, R.layout.view_item_text);
  }
}
