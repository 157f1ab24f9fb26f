/*
 * Implements the view_item_time binding: it captures a root LinearLayout, a plain View and two
 * text views. On each rebind pass it writes the Event's typedEventColor() as the plain view's
 * background, and its title and displayEventTime() as the two texts. setEvent and setVariable
 * store the event and set dirty bit 0x1, invalidateAll sets 0x2, and executeBindings clears both
 * under the object lock before it reads the event. No view is bound by id, so all four views are
 * found through their layout tags.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;

public class ViewItemTimeBindingImpl extends ViewItemTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With a null id table, mapBindings fills all four slots from tags, with index 0 being the
    // root.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ViewItemTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewItemTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Construction ends with a pending full rebind, so the views get values even if setEvent is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other id returns false and leaves mEvent unchanged.
    if (BR.event == variableId) {
      setEvent((com.selreno.bigday.db.Event) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEvent(@Nullable com.selreno.bigday.db.Event Event) {
    this.mEvent = Event;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.event);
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
      mDirtyFlags = 0;
    }
    int eventTypedEventColor = 0;
    java.lang.String eventTitle = null;
    java.lang.String eventDisplayEventTime = null;
    // The field is read once into a local, so all three values come from the same event object.
    com.selreno.bigday.db.Event event = mEvent;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null event the color stays 0 and both strings stay null, so the plain
                // view gets a drawable of color 0 and both texts are set to null.
                if (event != null) {
                    // read event.typedEventColor()
                    eventTypedEventColor = event.typedEventColor();
                    // read event.title
                    eventTitle = event.getTitle();
                    // read event.displayEventTime()
                    eventDisplayEventTime = event.displayEventTime();
                }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(eventTypedEventColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eventTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, eventDisplayEventTime);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): event
      flag 1 (0x2L): null
    flag mapping end*/
}
