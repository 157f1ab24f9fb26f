/*
 * Binds one published-event row layout: a title text view, a time text view and a control button,
 * fed from a BDPublishedEvent held in mData. setData or setVariable store the object and raise
 * dirty bit 0x1, while invalidateAll raises 0x2, and each then asks for a rebind. executeBindings
 * later takes and clears the bits under the object lock and copies the title and time() strings
 * into the two text views. The constructor captures the views once through mapBindings and ends
 * with invalidateAll, so the first rebind pass always writes the views.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

public class ViewItemPublishedeventBindingImpl extends ViewItemPublishedeventBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 3 of the bindings array is found by this view id, while indices 0 to 2 come from the
    // binding tags on the layout's bound views; together they give the array size of 4 below.
    sViewsWithIds.put(R.id.controlButton, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ViewItemPublishedeventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewItemPublishedeventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag removes the binding marker that mapBindings used to find the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, and 0x2 alone still falls inside the 0x3 mask that
        // executeBindings tests, so the text views are rewritten even when data was never set.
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
    if (BR.data == variableId) {
      setData((com.selreno.bigday.firebase.BDPublishedEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.selreno.bigday.firebase.BDPublishedEvent Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to, and the
    // result is always false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking the snapshot and clearing it together under the lock means a setData racing with
      // this pass either lands in the snapshot or leaves a bit for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String dataTitle = null;
    java.lang.String dataTime = null;
    com.selreno.bigday.firebase.BDPublishedEvent data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null data leaves both strings null, and the two text views are given null
                // text.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.time()
                    dataTime = data.time();
                }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTime);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
