/*
 * Fills the calendar card from a BDCalendar. It locates the card's views, tracks pending work in a
 * two-bit dirty mask, and on each pass writes eight labelled strings into the text views. setData
 * sets bit 0x1 and requests a rebind, and invalidateAll resets the mask to 0x2. executeBindings
 * takes and clears the mask under the object's lock, then formats and sets every label whenever
 * either bit was set. No observable fields are watched, so changes made inside a BDCalendar appear
 * only after another setData or invalidateAll.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

public class ViewItemCalendarproviderBindingImpl extends ViewItemCalendarproviderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Lists the views found by id rather than by tag, each with its slot in the bindings array: card
   * goes in slot 9 and empty in slot 10.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 9);
    sViewsWithIds.put(R.id.empty, 10);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ViewItemCalendarproviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into an array of 11 slots. Slots 9 and 10 come from
    // sViewsWithIds, and slot 0 holds the root FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ViewItemCalendarproviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is registered. The casts must follow
    // the superclass parameter order; for example, slot 6 goes to visisbleTextView and slot 8 goes
    // to timezoneTextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // Drops the lookup tags on the bound views now that each view is held in a field. Card and
    // empty, which were found by id, are left as they are.
    this.accountIdTextView.setTag(null);
    this.accountName.setTag(null);
    this.accountTypeTextView.setTag(null);
    this.colorTextView.setTag(null);
    this.displayName.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ownerTextView.setTag(null);
    this.timezoneTextView.setTag(null);
    this.visisbleTextView.setTag(null);
    // setRootTag stores this binding on the root so that a later bind of the same view finds it.
    // invalidateAll then queues a first pass even if setData is never called.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending 0x1 bit is dropped. Either bit on its own still
        // passes the 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones value the field starts with.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data variable is accepted, and any other id returns false. An object that is not a
    // BDCalendar fails the cast with a ClassCastException.
    if (BR.data == variableId) {
      setData((com.selreno.bigday.service.BDCalendar) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable com.selreno.bigday.service.BDCalendar Data) {
    this.mData = Data;
    synchronized(this) {
      // The same lock guards the read-and-clear in executeBindings, so this bit is either seen by
      // the pass already running or kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    // requestRebind schedules executeBindings rather than running it at once. Several setData
    // calls made before the next frame therefore collapse into a single pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered, so nothing inside the calendar
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask together means a setData that arrives during the pass sets a
      // fresh bit and causes another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer dataGetCalendarColor = null;
    java.lang.String dataGetAccountName = null;
    java.lang.String dataGetDisplayName = null;
    java.lang.String dataGetOwnerAccount = null;
    java.lang.String dataGetAccountType = null;
    java.lang.Long dataGetId = null;
    java.lang.String dataGetCalendarTimeZone = null;
    com.selreno.bigday.service.BDCalendar data = mData;
    java.lang.Integer dataGetVisible = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, every getter value stays null and the labels read, for
                // example, "Id: null" and "Account Name: null". For Id 42, the first label reads
                // "Id: 42".
                if (data != null) {
                    // read data.getCalendarColor()
                    dataGetCalendarColor = data.getCalendarColor();
                    // read data.getAccountName()
                    dataGetAccountName = data.getAccountName();
                    // read data.getDisplayName()
                    dataGetDisplayName = data.getDisplayName();
                    // read data.getOwnerAccount()
                    dataGetOwnerAccount = data.getOwnerAccount();
                    // read data.getAccountType()
                    dataGetAccountType = data.getAccountType();
                    // read data.getId()
                    dataGetId = data.getId();
                    // read data.getCalendarTimeZone()
                    dataGetCalendarTimeZone = data.getCalendarTimeZone();
                    // read data.getVisible()
                    dataGetVisible = data.getVisible();
                }
                // read String.format("Id: %d", data.getId())
                java.lang.String idText = String.format("Id: %d", dataGetId);
                // read String.format("Account Name: %s", data.getAccountName())
                java.lang.String accountNameText = String.format("Account Name: %s", dataGetAccountName);
                // read String.format("Account Type: %s", data.getAccountType())
                java.lang.String accountTypeText = String.format("Account Type: %s", dataGetAccountType);
                // read String.format("Color: %08X", data.getCalendarColor())
                java.lang.String colorText = String.format("Color: %08X", dataGetCalendarColor);
                // read String.format("Display Name: %s", data.getDisplayName())
                java.lang.String displayNameText = String.format("Display Name: %s", dataGetDisplayName);
                // read String.format("Owner Account: %s", data.getOwnerAccount())
                java.lang.String ownerAccountText = String.format("Owner Account: %s", dataGetOwnerAccount);
                // read String.format("Timezone: %s", data.getCalendarTimeZone())
                java.lang.String timezoneText = String.format("Timezone: %s", dataGetCalendarTimeZone);
                // read String.format("Visible: %d", data.getVisible())
                java.lang.String visibleText = String.format("Visible: %d", dataGetVisible);
        // The color label uses %08X, so an Integer of 0x336699 shows as "Color: 00336699". A
        // negative value such as -1 prints in its unsigned 32-bit form, "Color: FFFFFFFF".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountIdTextView, idText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, accountNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTypeTextView, accountTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorTextView, colorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayName, displayNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerTextView, ownerAccountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timezoneTextView, timezoneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visisbleTextView, visibleText);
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
