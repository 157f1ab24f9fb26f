/*
 * Gives typed access to the nine views of the view_item_ads native ad layout and holds one
 * bindable ad. These are the ad container, choices and media views, four text views, an image and
 * a rating bar. The concrete subclass writes the ad's headline, body, advertiser and price into
 * the matching text views; its executeBindings writes no other view. Static factories inflate the
 * layout or bind an existing view, with the default or an explicit binding component.
 */
package com.selreno.bigday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.selreno.bigday.R;

public abstract class ViewItemAdsBinding extends ViewDataBinding {
  @NonNull
  public final AdChoicesView adChoicesView;

  /**
   * Slot 0 in the subclass mapping, which is the layout's root view.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView advertiserTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final RatingBar rating;

  /**
   * Set by setAd in the subclass, which also schedules the rebind; may be null, which blanks the
   * four texts.
   */
  @Bindable
  protected NativeAd mAd;

  /**
   * Views arrive in alphabetical parameter order, which differs from their slot numbers in the
   * subclass, so a new view must be added in both places consistently.
   */
  protected ViewItemAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdChoicesView adChoicesView, NativeAdView adView, TextView advertiserTextView,
      TextView bodyTextView, TextView headlineTextView, ImageView imageView, MediaView mediaView,
      TextView priceTextView, RatingBar rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adChoicesView = adChoicesView;
    this.adView = adView;
    this.advertiserTextView = advertiserTextView;
    this.bodyTextView = bodyTextView;
    this.headlineTextView = headlineTextView;
    this.imageView = imageView;
    this.mediaView = mediaView;
    this.priceTextView = priceTextView;
    this.rating = rating;
  }

  /**
   * Implementations store the ad, mark it dirty and request a rebind.
   */
  public abstract void setAd(@Nullable NativeAd ad);

  @Nullable
  public NativeAd getAd() {
    return mAd;
  }

  @NonNull
  public static ViewItemAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root, when given, supplies layout params; attachToRoot decides whether the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The base class inflates view_item_ads and returns the binding instance created for that
    // layout.
    return ViewDataBinding.<ViewItemAdsBinding>inflateInternal(inflater, R.layout.view_item_ads, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so the returned ad view is detached.
    return ViewDataBinding.<ViewItemAdsBinding>inflateInternal(inflater, R.layout.view_item_ads, null, false, bindingComponent);
  }

  public static ViewItemAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemAdsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the base class for the binding of an existing view of layout view_item_ads and narrows
    // it to this type.
    return (ViewItemAdsBinding)bind(bindingComponent, view, R.layout.view_item_ads);
  }
}
