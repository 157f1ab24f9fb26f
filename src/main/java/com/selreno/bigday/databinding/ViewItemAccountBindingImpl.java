/*
 * Concrete binding for view_item_account. It locates the control button by id and two text views
 * without ids, then fills those text views with the name and description of the user group's inner
 * group. setUserGroup and invalidateAll set bits in a shared dirty mask under the object's lock
 * and request a rebind. executeBindings later takes and clears the mask and, when a bit of
 * interest is set, reads the group and writes both texts. Until a group is set, both texts are set
 * to null.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

public class ViewItemAccountBindingImpl extends ViewItemAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the button has an id; slots 1 and 2 are the text views located without ids, slot 0 the
    // root.
    sViewsWithIds.put(R.id.controlButton, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ViewItemAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, two text views and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewItemAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that was used to locate each of these views.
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
        // Bit 0x2 means refresh everything; executeBindings tests 0x3, so this bit alone refreshes
        // both texts.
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
    // Returns false for any id other than userGroup, so the caller learns the variable is not part
    // of this layout; a value of the wrong type makes the cast throw.
    boolean variableSet = true;
    if (BR.userGroup == variableId) {
      setUserGroup((com.selreno.bigday.firebase.BDUserGroup) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserGroup(@Nullable com.selreno.bigday.firebase.BDUserGroup UserGroup) {
    this.mUserGroup = UserGroup;
    synchronized(this) {
      // The field itself is written outside the lock; only the mask update is guarded, matching
      // the swap in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are notified before the rebind is scheduled.
    notifyPropertyChanged(BR.userGroup);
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
      // Swap under the lock: bits set by a setter after this point stay for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.selreno.bigday.firebase.BDGroup userGroupGroup = null;
    java.lang.String userGroupGroupName = null;
    java.lang.String userGroupGroupDescription = null;
    com.selreno.bigday.firebase.BDUserGroup userGroup = mUserGroup;

    // Example: after setUserGroup alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the block
    // runs; with 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null user group or a null inner group leaves both strings null, which blanks
                // the two text views.
                if (userGroup != null) {
                    // read userGroup.group
                    userGroupGroup = userGroup.getGroup();
                }
                if (userGroupGroup != null) {
                    // read userGroup.group.name
                    userGroupGroupName = userGroupGroup.getName();
                    // read userGroup.group.description
                    userGroupGroupDescription = userGroupGroup.getDescription();
                }
        // Repeats the outer test, so it is true whenever the outer block runs.
        if ((dirtyFlags & 0x3L) != 0) {

            // First text view gets the group name, second the description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userGroupGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userGroupGroupDescription);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userGroup
      flag 1 (0x2L): null
    flag mapping end*/
}
