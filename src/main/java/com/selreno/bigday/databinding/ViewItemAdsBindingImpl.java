/*
 * Concrete binding for view_item_ads. It locates nine views, four through an id map and five
 * without ids, and copies four text fields of the current native ad into text views. setAd and
 * invalidateAll set bits in a dirty mask under the object's lock and request a rebind.
 * executeBindings swaps the mask out and, if either bit is set, reads headline, price, advertiser
 * and body from the ad, or uses null for each when no ad is set.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

public class ViewItemAdsBindingImpl extends ViewItemAdsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these four views have ids in the map; slots 0 to 4 are the root and the four text views
    // located without ids, nine slots in all.
    sViewsWithIds.put(R.id.imageView, 5);
    sViewsWithIds.put(R.id.rating, 6);
    sViewsWithIds.put(R.id.adChoicesView, 7);
    sViewsWithIds.put(R.id.mediaView, 8);
  }

  public ViewItemAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ViewItemAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots: 0 ad view (root), 1 headline, 2 advertiser, 3 body, 4 price, 5 image, 6 rating, 7
    // choices, 8 media. Swapping two text-view indexes here would send text to the wrong view
    // without any error.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.nativead.AdChoicesView) bindings[7]
        , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (com.google.android.gms.ads.nativead.MediaView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RatingBar) bindings[6]
        );
    // Tags are cleared only on the root and the four text views that were located without ids.
    this.adView.setTag(null);
    this.advertiserTextView.setTag(null);
    this.bodyTextView.setTag(null);
    this.headlineTextView.setTag(null);
    this.priceTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means refresh everything; it falls inside the 0x3 mask tested by
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false; a value that is not a NativeAd makes the cast throw.
    if (BR.ad == variableId) {
      setAd((com.google.android.gms.ads.nativead.NativeAd) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAd(@Nullable com.google.android.gms.ads.nativead.NativeAd Ad) {
    this.mAd = Ad;
    synchronized(this) {
      // The field is written outside the lock; only the mask update is guarded, matching the swap
      // in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ad);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swap under the lock: bits set by setAd after this point stay for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String adHeadline = null;
    java.lang.String adPrice = null;
    java.lang.String adAdvertiser = null;
    java.lang.String adBody = null;
    com.google.android.gms.ads.nativead.NativeAd ad = mAd;

    // Example: after setAd alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so all four texts are
    // rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null ad all four strings stay null, which blanks the headline, price,
                // advertiser and body views.
                if (ad != null) {
                    // read ad.headline
                    adHeadline = ad.getHeadline();
                    // read ad.price
                    adPrice = ad.getPrice();
                    // read ad.advertiser
                    adAdvertiser = ad.getAdvertiser();
                    // read ad.body
                    adBody = ad.getBody();
                }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together on every pass that reaches here, even if only
            // one value changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineTextView, adHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, adPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertiserTextView, adAdvertiser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextView, adBody);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ad
      flag 1 (0x2L): null
    flag mapping end*/
}
