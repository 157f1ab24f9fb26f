/*
 * Concrete binding for the header view: it puts the header text of its HeaderData into the root
 * TextView. setData stores the value and sets flag 0, and invalidateAll sets flag 1. Either leads
 * to executeBindings, which reads getHeader and sets the text. mDirtyFlags is only touched while
 * synchronized on the instance. The constructor requests a full refresh, so the text is set once
 * even before any data arrives.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;

public class ViewHeaderBindingImpl extends ViewHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view has an id, so only the root is mapped.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView0;

  public ViewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, for the root TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit; while data is still null, the first pass sets the text to null.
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
      setData((com.selreno.bigday.ui.HeaderData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.selreno.bigday.ui.HeaderData Data) {
    this.mData = Data;
    synchronized(this) {
      // Flag 0 records that data changed, and the 0x3 mask in executeBindings picks it up.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the data property hear of the new value.
    notifyPropertyChanged(BR.data);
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
      dirtyFlags = mDirtyFlags;
      // The flags are taken and reset under the lock; later changes schedule another pass.
      mDirtyFlags = 0;
    }
    java.lang.String dataHeader = null;
    com.selreno.bigday.ui.HeaderData data = mData;

    // 0x3 covers both a new data value and a full refresh. For example, after only setData the
    // flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves dataHeader null rather than throwing.
                if (data != null) {
                    // read data.header
                    dataHeader = data.getHeader();
                }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the header, or null, into the root TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataHeader);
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
