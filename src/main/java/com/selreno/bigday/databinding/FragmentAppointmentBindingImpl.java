/*
 * Binds an AppointmentViewModel to the appointment screen in both directions. Sender name,
 * recipient name and message flow from LiveData into text views, and text typed into the message
 * field flows back into the message LiveData. One bit per input in mDirtyFlags is set by
 * setViewModel, invalidateAll or the LiveData callbacks routed through onFieldChange, and each is
 * followed by a rebind request. executeBindings then clears the mask, re-reads and re-registers
 * only the LiveData whose masks match the set bits, and updates the matching views. The edit
 * listener is attached to the message field only in a pass that carries the invalidate bit.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

public class FragmentAppointmentBindingImpl extends FragmentAppointmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 13 are views found by id. Slots 0 to 3 hold the root, sender name, recipient
        // name and message views, which are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointmentTimeLayout, 4);
        sViewsWithIds.put(R.id.eventdateImageButton, 5);
        sViewsWithIds.put(R.id.appointmentDateTextView, 6);
        sViewsWithIds.put(R.id.eventtimeImageButton, 7);
        sViewsWithIds.put(R.id.appointmentTimeTextView, 8);
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.requestSpinner, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.reqrepTextView, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageEditTextTextMultiLineandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the message field's text changes, once the text watcher from executeBindings
        // is attached. It copies the text into viewModel.getMessage(). It does nothing when the
        // view model or that LiveData is null, so text typed before a model is set is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.message is viewModel.getMessage().setValue(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditTextTextMultiLine);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selreno.bigday.ui.appointment.AppointmentViewModel viewModel = mViewModel;
            // viewModel.message != null
            boolean viewModelMessageJavaLangObjectNull = false;
            // viewModel.message
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;



            // mViewModel is read at call time, so after setViewModel the next edit goes to the new
            // model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessage = viewModel.getMessage();

                viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
                if (viewModelMessageJavaLangObjectNull) {




                    // setValue notifies the observer on slot 1, which sets bit 0x2 and rebinds.
                    // The same text then comes back through TextViewBindingAdapter.setText, which
                    // leaves the view alone when the content is unchanged, so the round trip stops
                    // there.
                    viewModelMessage.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentAppointmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indices 0 to 13, one per referenced view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 is senderName, 1 is message and 2 is recipientName, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags used during view mapping.
        this.messageEditTextTextMultiLine.setTag(null);
        this.recipientNameTextView.setTag(null);
        this.senderNameTextView.setTag(null);
        setRootTag(root);
        // First full bind. It replaces the all-ones start value of mDirtyFlags with 0x10, which
        // also makes the first pass attach the message text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x10 bit attaches the text watcher in executeBindings. It also lies
                // inside all three value masks, so every bound text is refreshed.
                mDirtyFlags = 0x10L;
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
        // Any other id leaves the binding untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.selreno.bigday.ui.appointment.AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in 0x19, 0x1a and 0x1c, so the next pass re-reads all three LiveData from the
     * new model and moves their observers. It is outside 0x10, so the text watcher is not attached
     * again.
     */
    public void setViewModel(@Nullable com.selreno.bigday.ui.appointment.AppointmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSenderName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRecipientName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSenderName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSenderName, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive as BR._all; any other field id leaves the mask unchanged.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRecipientName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRecipientName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while this pass runs survive for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSenderName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelSenderNameGetValue = null;
        java.lang.String viewModelMessageGetValue = null;
        java.lang.String viewModelRecipientNameGetValue = null;
        com.selreno.bigday.ui.appointment.AppointmentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecipientName = null;

        // 0x1f covers every bit; an empty mask skips all reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is sender (0x1), viewModel (0x8) or invalidate (0x10). For example, after
            // typing only 0x2 is set; 0x2 & 0x19 is 0, so the sender text is left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.senderName
                    viewModelSenderName = viewModel.getSenderName();
                }
                // With null, this drops the observer on slot 0, so an earlier model's LiveData no
                // longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelSenderName);


                if (viewModelSenderName != null) {
                    // read viewModel.senderName.getValue()
                    viewModelSenderNameGetValue = viewModelSenderName.getValue();
                }
            }
            // 0x1a is message (0x2), viewModel or invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                updateLiveDataRegistration(1, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
            }
            // 0x1c is recipient (0x4), viewModel or invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipientName
                        viewModelRecipientName = viewModel.getRecipientName();
                    }
                updateLiveDataRegistration(2, viewModelRecipientName);


                if (viewModelRecipientName != null) {
                    // read viewModel.recipientName.getValue()
                    viewModelRecipientNameGetValue = viewModelRecipientName.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditTextTextMultiLine, viewModelMessageGetValue);
        }
        // Only a pass that invalidateAll started attaches the listener. Value changes and
        // setViewModel never attach it again, which works because the listener reads mViewModel at
        // call time.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditTextTextMultiLine, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEditTextTextMultiLineandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recipientNameTextView, viewModelRecipientNameGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameTextView, viewModelSenderNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.senderName
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): viewModel.recipientName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
