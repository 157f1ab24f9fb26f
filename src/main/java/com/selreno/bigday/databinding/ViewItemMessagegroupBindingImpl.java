/*
 * Binds a message's group name into a single text view inside a FrameLayout root for
 * view_item_messagegroup. setMessage and invalidateAll set bits in a dirty mask under the object's
 * lock and request a rebind. executeBindings swaps the mask out and, if either bit is set, writes
 * the group name, or null when no message is set.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;

public class ViewItemMessagegroupBindingImpl extends ViewItemMessagegroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; the root and the text view are both located without an id map,
    // giving two slots.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ViewItemMessagegroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the FrameLayout root and the group text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewItemMessagegroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    // groupTextView is assigned by the superclass constructor, so its tag can be cleared only
    // after super returns.
    this.groupTextView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Any other id returns false; a value that is not a Message makes the cast throw.
    if (BR.message == variableId) {
      setMessage((com.selreno.bigday.db.Message) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessage(@Nullable com.selreno.bigday.db.Message Message) {
    this.mMessage = Message;
    synchronized(this) {
      // The field is written outside the lock; only the mask update is guarded, matching the swap
      // in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.message);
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
      // Swap under the lock: bits set by setMessage after this point stay for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageGroupName = null;
    com.selreno.bigday.db.Message message = mMessage;

    // Example: after setMessage alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the group name
    // is rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the name null, which blanks the text view.
                if (message != null) {
                    // read message.groupName
                    messageGroupName = message.getGroupName();
                }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTextView, messageGroupName);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): null
    flag mapping end*/
}
