/*
 * Concrete binding for a day cell. It maps six views, sets bit 0x1 on setDayData and resets the
 * mask to 0x2 on invalidateAll. In executeBindings it formats the day's Date with the dayPattern
 * string resource and writes the result into dayItemTextView. Only that text view is bound; the
 * SelectView, the line and the spacer views are held only as fields. Changes inside a DayData are
 * seen only after setDayData or invalidateAll.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

public class ViewItemDayBindingImpl extends ViewItemDayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Lists the views found by id and their slots in the bindings array. Slots 0 and 1 hold the
    // root ConstraintLayout and the text view.
    sViewsWithIds.put(R.id.space2, 2);
    sViewsWithIds.put(R.id.space3, 3);
    sViewsWithIds.put(R.id.selectImage, 4);
    sViewsWithIds.put(R.id.lineView, 5);
  }

  public ViewItemDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewItemDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        , (com.selreno.bigday.ui.calendar.SelectView) bindings[4]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        );
    // Only the two views that carry bindings have their lookup tags cleared.
    this.dayItemLayout.setTag(null);
    this.dayItemTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 0x2, which still passes the 0x3 test.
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
    // Only dayData is accepted, and other ids return false. An object that is not a DayData fails
    // the cast.
    if (BR.dayData == variableId) {
      setDayData((com.selreno.bigday.data.DayData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDayData(@Nullable com.selreno.bigday.data.DayData DayData) {
    this.mDayData = DayData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dayData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask together means a setDayData made during the pass schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dateFormattedDate = null;
    com.selreno.bigday.data.Date date = null;
    com.selreno.bigday.data.DayData dayData = mDayData;
    java.lang.String dayItemTextViewAndroidStringApostropheDayPatternApostropheDayItemTextViewResourcesGetString = null;
    android.content.res.Resources dayItemTextViewResources = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // date stays null both when dayData is null and when getDate returns null.
                if (dayData != null) {
                    // read dayData.getDate()
                    date = dayData.getDate();
                }
                // The resource lookup and formatDate run only for a non-null date. Otherwise
                // dateFormattedDate stays null and the text view is given null text.
                if (date != null) {
                    // read dayItemTextView.getResources()
                    dayItemTextViewResources = dayItemTextView.getResources();
                    // read @string/dayPattern
                    dayItemTextViewAndroidStringApostropheDayPatternApostropheDayItemTextViewResourcesGetString = dayItemTextViewResources.getString(R.string.dayPattern);
                    // read date.formatDate(@string/dayPattern)
                    dateFormattedDate = date.formatDate(dayItemTextViewAndroidStringApostropheDayPatternApostropheDayItemTextViewResourcesGetString);
                }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayItemTextView, dateFormattedDate);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dayData
      flag 1 (0x2L): null
    flag mapping end*/
}
