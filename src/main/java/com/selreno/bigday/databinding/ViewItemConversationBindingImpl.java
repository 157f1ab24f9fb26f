/*
 * Concrete binding for a conversation row. setMessage stores the message and sets bit 0x1, and
 * invalidateAll resets the mask to 0x2. When either bit is set, executeBindings reads five Message
 * accessors and passes the results to text setters. It also calls three adapters in
 * BindingAdaptersKt, which handle the appointment label, that label's visibility and the root's
 * layout direction. Changes inside a Message are not observed; only a new setMessage or
 * invalidateAll refreshes the row.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

public class ViewItemConversationBindingImpl extends ViewItemConversationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only cardView is found by id, and it goes in slot 5 of the 6-slot bindings array.
    sViewsWithIds.put(R.id.cardView, 5);
  }

  public ViewItemConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewItemConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.apttypeTextview.setTag(null);
    this.layout1.setTag(null);
    this.messageTextview.setTag(null);
    this.nameTextview.setTag(null);
    this.timeTextview.setTag(null);
    setRootTag(root);
    // Queues the first pass so the row is bound even before any message is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 0x2, which still passes the 0x3 test in executeBindings.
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
    // Accepts only the message variable. Other ids return false, and an object that is not a
    // Message fails the cast.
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
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that message changed before the deferred rebind runs.
    notifyPropertyChanged(BR.message);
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
      // Taking and clearing the mask in one locked step keeps a setMessage made during the pass
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageSecondParty = null;
    int messageGetStatus = 0;
    java.lang.String messageMessageText = null;
    java.lang.String messageFormatedTimestamp = null;
    com.selreno.bigday.db.Message message = mMessage;
    com.selreno.bigday.AppointmentType messageAppointmentType = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // For a null message, the strings and the appointment type stay null and the
                // status stays 0, so setLayoutDirection receives 0.
                if (message != null) {
                    // read message.appointmentType()
                    messageAppointmentType = message.appointmentType();
                    // read message.secondParty()
                    messageSecondParty = message.secondParty();
                    // read message.getStatus()
                    messageGetStatus = message.getStatus();
                    // read message.messageText()
                    messageMessageText = message.messageText();
                    // read message.formatedTimestamp()
                    messageFormatedTimestamp = message.formatedTimestamp();
                }
        if ((dirtyFlags & 0x3L) != 0) {

            // setAppointmentText receives the whole message, which may be null, rather than one of
            // its fields.
            com.selreno.bigday.ui.BindingAdaptersKt.setAppointmentText(this.apttypeTextview, message);
            com.selreno.bigday.ui.BindingAdaptersKt.setVisibility(this.apttypeTextview, messageAppointmentType);
            com.selreno.bigday.ui.BindingAdaptersKt.setLayoutDirection(this.layout1, messageGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextview, messageMessageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextview, messageSecondParty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextview, messageFormatedTimestamp);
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
