/*
 * Concrete fragment_calendar binding that captures seven views in one pass and attaches a single
 * click listener to the floating action button in slot 1. The listener holds this binding and
 * source id 1; on a click it calls _internalCallbackOnClick, which reads mHandler at that moment
 * and calls openEvent. Because the handler is read only when a click happens, setHandler does not
 * need to mark anything dirty, and the listener is attached on the first pass after invalidateAll.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding implements com.selreno.bigday.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root and the floating button in slot 1 are not keyed here; the five listed views fill
    // slots 2 to 6, giving the count of 7 passed to mapBindings.
    sViewsWithIds.put(R.id.prevButton, 2);
    sViewsWithIds.put(R.id.monthText, 3);
    sViewsWithIds.put(R.id.nextButton, 4);
    sViewsWithIds.put(R.id.monthGrid, 5);
    sViewsWithIds.put(R.id.dayGrid, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView1;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.selreno.bigday.generated.callback.OnClickListener(this, 1);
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
    boolean variableSet = true;
    // Checks the BR ids in order; an unknown id leaves both fields alone and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.selreno.bigday.ui.calendar.CalendarViewModel) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((com.selreno.bigday.ui.calendar.CalendarFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.selreno.bigday.ui.calendar.CalendarViewModel ViewModel) {
    // Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
    // does not read it.
    this.mViewModel = ViewModel;
  }

  public void setHandler(@Nullable com.selreno.bigday.ui.calendar.CalendarFragment Handler) {
    this.mHandler = Handler;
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
      mDirtyFlags = 0;
    }
    // Bit 0 is set by invalidateAll. After construction dirtyFlags is 0x1, so the listener is
    // attached; later passes with 0 skip this step.
    if ((dirtyFlags & 0x1L) != 0) {

        this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  /**
   * sourceId is not consulted because this binding registers only one callback.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // handler
    com.selreno.bigday.ui.calendar.CalendarFragment handler = mHandler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;

    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {

        // Because of the null check above, clicks before setHandler, or after the handler is set
        // to null, are ignored.
        handler.openEvent();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
