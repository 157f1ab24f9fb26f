/*
 * Concrete fragment_color binding: one mapBindings pass fills a 12-slot array, with the
 * LinearLayout root at slot 0 and the eleven listed views at slots 1 to 11, then reorders them for
 * the parent's constructor. Nothing is bound by expression, so the dirty-flag cycle only sets and
 * clears bit 0.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;

public class FragmentColorBindingImpl extends FragmentColorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here differ from the parent's parameter order; for example, redButton is slot 1
    // but the eighth view argument, so both lists must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.redButton, 1);
    sViewsWithIds.put(R.id.orangeButton, 2);
    sViewsWithIds.put(R.id.blackButton, 3);
    sViewsWithIds.put(R.id.whiteButton, 4);
    sViewsWithIds.put(R.id.violetButton, 5);
    sViewsWithIds.put(R.id.greenButton, 6);
    sViewsWithIds.put(R.id.indigoButton, 7);
    sViewsWithIds.put(R.id.blueButton, 8);
    sViewsWithIds.put(R.id.yellowButton, 9);
    sViewsWithIds.put(R.id.current, 10);
    sViewsWithIds.put(R.id.applyButton, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root plus the eleven ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioButton) bindings[8]
        , (android.view.View) bindings[10]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's locator tag before setRootTag ties this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // No variables exist here; the id is not checked and nothing is stored.
    boolean variableSet = true;
    return variableSet;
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
      // Taking and zeroing the flags under one lock pairs with hasPendingBindings, which reads
      // them under the same lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
