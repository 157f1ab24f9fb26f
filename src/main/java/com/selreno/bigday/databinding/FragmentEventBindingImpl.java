/*
 * Connects the event editing views to an EventViewModel in both directions. Each of nine LiveData
 * properties owns one bit of mDirtyFlags, while 0x200 marks a new model and 0x400 a full refresh.
 * LiveData callbacks and setViewModel set bits and request a rebind. executeBindings later takes
 * and clears the bits, re-reads and re-registers only the affected properties, and writes them
 * into the views. The reverse path runs through the inverse listeners, which copy edited text and
 * the switch state back into the model's MutableLiveData; those listeners are attached on a full
 * refresh, which the constructor triggers through invalidateAll.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;
import com.selreno.bigday.data.DateConverter;
import com.selreno.bigday.data.TimeConverter;

/**
 * Resolves the views from the inflated tree, keeps the dirty bits under this object's lock and
 * pushes model values into the views.
 */
public class FragmentEventBindingImpl extends FragmentEventBinding {

    /**
     * There are no included layouts here, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without binding expressions to slots 12 to 20 of the bindings
        // array. Slots 0 to 11 are the views with expressions, found through their layout tags,
        // and slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 12);
        sViewsWithIds.put(R.id.providerSpinner, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.descriptionText, 15);
        sViewsWithIds.put(R.id.guideline8, 16);
        sViewsWithIds.put(R.id.startLabel, 17);
        sViewsWithIds.put(R.id.endLabel, 18);
        sViewsWithIds.put(R.id.locationText, 19);
        sViewsWithIds.put(R.id.organizerText, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener allDaySwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs on each change of the switch's checked state. It reads mViewModel at that moment,
        // so a model swapped in later receives the writes without re-attaching the listener.
        @Override
        public void onChange() {
            // write the switch state back to viewModel.allDay
            boolean checked = allDaySwitch.isChecked();
            // Copied to a local so the null check and the use see the same model.
            com.selreno.bigday.ui.event.EventViewModel viewModel = mViewModel;
            // A null model or null LiveData drops the change without error, and the switch keeps
            // its new state.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllDay = viewModel.getAllDay();
                if (viewModelAllDay != null) {
                    viewModelAllDay.setValue(checked);
                }
            }
        }
    };
    /**
     * Same pattern for the description field: the text is read through getTextString on every text
     * change, so each keystroke sets the LiveData once.
     */
    private InverseBindingListener descriptionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.description
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            com.selreno.bigday.ui.event.EventViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    viewModelDescription.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the location field into eventLocation; with no model or no LiveData the edit stays
     * only in the view.
     */
    private InverseBindingListener locationEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.eventLocation
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(locationEditText);
            com.selreno.bigday.ui.event.EventViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEventLocation = viewModel.getEventLocation();
                if (viewModelEventLocation != null) {
                    viewModelEventLocation.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the organizer field into organizer on each text change, with the same null handling.
     */
    private InverseBindingListener organizerEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.organizer
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(organizerEditText);
            com.selreno.bigday.ui.event.EventViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrganizer = viewModel.getOrganizer();
                if (viewModelOrganizer != null) {
                    viewModelOrganizer.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the title field into title on each text change, with the same null handling.
     */
    private InverseBindingListener titleEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.title
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEditText);
            com.selreno.bigday.ui.event.EventViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(text);
                }
            }
        }
    };

    /**
     * Entry point used when binding a view tree: mapBindings walks root and fills a 21-slot array,
     * one slot for each index from 0 to 20 used below.
     */
    public FragmentEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots that updateLiveDataRegistration uses, ids 0 to 8 as in
        // onFieldChange. The array indices must match the tag and id indices: titleEditText is
        // slot 1 and its layout titleText is slot 14. A mismatch either throws ClassCastException
        // or silently binds the wrong view.
        super(bindingComponent, root, 9
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.Spinner) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tags that mapBindings matched on the twelve views in slots 0 to 11, now that
        // the views are resolved.
        this.allDaySwitch.setTag(null);
        this.descriptionEditText.setTag(null);
        this.endDateButton.setTag(null);
        this.endTimeButton.setTag(null);
        this.endTimeZoneButton.setTag(null);
        this.locationEditText.setTag(null);
        // FragmentEventBinding declares no field for the root ScrollView, so it is kept here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.organizerEditText.setTag(null);
        this.startDateButton.setTag(null);
        this.startTimeButton.setTag(null);
        this.timeZoneButton.setTag(null);
        this.titleEditText.setTag(null);
        // Records this binding on root so later lookups on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass. It replaces the all-ones starting value of mDirtyFlags
        // with 0x400, so the first executeBindings attaches the listeners and fills every view,
        // with null values while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x400 is part of every mask that
                // executeBindings tests, so this one bit refreshes everything.
                mDirtyFlags = 0x400L;
        }
        // The views are not touched on this call; executeBindings runs when the base class handles
        // the request.
        requestRebind();
    }

    /**
     * True while any bit is set: from a change notification or setViewModel until the next
     * executeBindings, which clears all bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter for code that knows only variable ids. Any id other than BR.viewModel leaves state
     * untouched and returns false. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selreno.bigday.ui.event.EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model first, then sets 0x200. Because 0x200 is part of every per-property
     * mask, the next pass re-reads all nine LiveData from the new model and moves the observers
     * off the old one. The inverse listeners are not re-attached, since they read mViewModel each
     * time they fire.
     */
    @Override
    public void setViewModel(@Nullable com.selreno.bigday.ui.event.EventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding's viewModel property about the swap before the views
        // refresh.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when a LiveData registered with id localFieldId emits. The id is
     * the first argument passed to updateLiveDataRegistration in executeBindings, so the two
     * tables must agree. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDtStart((androidx.lifecycle.MutableLiveData<com.selreno.bigday.data.Date>) object, fieldId);
            case 3 :
                return onChangeViewModelDtEnd((androidx.lifecycle.MutableLiveData<com.selreno.bigday.data.Date>) object, fieldId);
            case 4 :
                return onChangeViewModelEventEndTimeZone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOrganizer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEventLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEventTimeZone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAllDay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 8 is not tracked here and requests no rebind.
        return false;
    }
    /**
     * LiveData changes arrive as BR._all and set only bit 0x1, so the next pass refreshes just the
     * title. Any other field id returns false, and no rebind is requested.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * One bit, 0x4, covers both the start date and start time buttons, because both read the same
     * dtStart Date.
     */
    private boolean onChangeViewModelDtStart(androidx.lifecycle.MutableLiveData<com.selreno.bigday.data.Date> ViewModelDtStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDtEnd(androidx.lifecycle.MutableLiveData<com.selreno.bigday.data.Date> ViewModelDtEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Read-only LiveData. No inverse listener writes the end time zone back, so only the model
     * changes it.
     */
    private boolean onChangeViewModelEventEndTimeZone(androidx.lifecycle.LiveData<java.lang.String> ViewModelEventEndTimeZone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrganizer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrganizer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEventLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventTimeZone(androidx.lifecycle.LiveData<java.lang.String> ViewModelEventTimeZone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the all-day switch; the rest matches onChangeViewModelTitle.
     */
    private boolean onChangeViewModelAllDay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: the user picks a new start, so dtStart emits and bit 0x4 is set, giving
     * dirtyFlags 0x4. Only the blocks masked 0x604 run: they re-read dtStart and set the start
     * date and time buttons, and every other view is left as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives during this pass sets a fresh
        // bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value defaults to null, or to false for allDay, so a skipped read or a missing
        // model leaves the default. The matching view write is skipped by the same mask.
        java.lang.String viewModelTitleValue = null;
        java.lang.String viewModelDescriptionValue = null;
        java.lang.String viewModelEventEndTimeZoneValue = null;
        java.lang.String viewModelOrganizerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllDay = null;
        java.lang.String viewModelEventLocationValue = null;
        com.selreno.bigday.data.Date viewModelDtStartValue = null;
        java.lang.String dateToStringViewModelDtEndValue = null;
        java.lang.String viewModelEventTimeZoneValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEventTimeZone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        // Snapshot of the model. A setViewModel call during this pass does not change what this
        // pass reads, but it sets 0x200 for the next one.
        com.selreno.bigday.ui.event.EventViewModel viewModel = mViewModel;
        com.selreno.bigday.data.Date viewModelDtEndValue = null;
        androidx.lifecycle.MutableLiveData<com.selreno.bigday.data.Date> viewModelDtEnd = null;
        java.lang.String timeToStringViewModelDtStartValue = null;
        java.lang.String dateToStringViewModelDtStartValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEventLocation = null;
        androidx.lifecycle.MutableLiveData<com.selreno.bigday.data.Date> viewModelDtStart = null;
        boolean viewModelAllDayValue = false;
        java.lang.String timeToStringViewModelDtEndValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEventEndTimeZone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrganizer = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        // 0x7ff covers all eleven bits, so no read happens when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is 0x400 (full refresh) plus 0x200 (new model) plus 0x1 (title). Each block
            // below follows the same scheme with its own bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Called even with null so that, after the model is cleared or replaced, the
                    // observer on the earlier title LiveData is removed.
                    updateLiveDataRegistration(0, viewModelTitle);


                    // With no model or no LiveData, the value stays null and the title field is
                    // set to show no text.
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionValue = viewModelDescription.getValue();
                    }
            }
            // 0x604 adds the dtStart bit 0x4 to the model and full-refresh bits.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dtStart
                        viewModelDtStart = viewModel.getDtStart();
                    }
                    // One Date feeds two converters, one for the date button and one for the time
                    // button. The converters receive null when there is no model or no value.
                    updateLiveDataRegistration(2, viewModelDtStart);


                    if (viewModelDtStart != null) {
                        // read viewModel.dtStart.getValue()
                        viewModelDtStartValue = viewModelDtStart.getValue();
                    }


                    // read TimeConverter.timeToString(viewModel.dtStart.getValue())
                    timeToStringViewModelDtStartValue = TimeConverter.timeToString(viewModelDtStartValue);
                    // read DateConverter.dateToString(viewModel.dtStart.getValue())
                    dateToStringViewModelDtStartValue = DateConverter.dateToString(viewModelDtStartValue);
            }
            // End date and time mirror the start block, using bit 0x8 and dtEnd.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dtEnd
                        viewModelDtEnd = viewModel.getDtEnd();
                    }
                    updateLiveDataRegistration(3, viewModelDtEnd);


                    if (viewModelDtEnd != null) {
                        // read viewModel.dtEnd.getValue()
                        viewModelDtEndValue = viewModelDtEnd.getValue();
                    }


                    // read TimeConverter.timeToString(viewModel.dtEnd.getValue())
                    timeToStringViewModelDtEndValue = TimeConverter.timeToString(viewModelDtEndValue);
                    // read DateConverter.dateToString(viewModel.dtEnd.getValue())
                    dateToStringViewModelDtEndValue = DateConverter.dateToString(viewModelDtEndValue);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventEndTimeZone
                        viewModelEventEndTimeZone = viewModel.getEventEndTimeZone();
                    }
                    updateLiveDataRegistration(4, viewModelEventEndTimeZone);


                    if (viewModelEventEndTimeZone != null) {
                        // read viewModel.eventEndTimeZone.getValue()
                        viewModelEventEndTimeZoneValue = viewModelEventEndTimeZone.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.organizer
                        viewModelOrganizer = viewModel.getOrganizer();
                    }
                    updateLiveDataRegistration(5, viewModelOrganizer);


                    if (viewModelOrganizer != null) {
                        // read viewModel.organizer.getValue()
                        viewModelOrganizerValue = viewModelOrganizer.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventLocation
                        viewModelEventLocation = viewModel.getEventLocation();
                    }
                    updateLiveDataRegistration(6, viewModelEventLocation);


                    if (viewModelEventLocation != null) {
                        // read viewModel.eventLocation.getValue()
                        viewModelEventLocationValue = viewModelEventLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventTimeZone
                        viewModelEventTimeZone = viewModel.getEventTimeZone();
                    }
                    updateLiveDataRegistration(7, viewModelEventTimeZone);


                    if (viewModelEventTimeZone != null) {
                        // read viewModel.eventTimeZone.getValue()
                        viewModelEventTimeZoneValue = viewModelEventTimeZone.getValue();
                    }
            }
            // allDay uses bit 0x100. Its value stays false when the model or the LiveData is null,
            // which leaves the switch unchecked.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allDay
                        viewModelAllDay = viewModel.getAllDay();
                    }
                    updateLiveDataRegistration(8, viewModelAllDay);


                    if (viewModelAllDay != null) {
                        // read viewModel.allDay.getValue(), a null value counts as false
                        viewModelAllDayValue = ViewDataBinding.safeUnbox(viewModelAllDay.getValue());
                    }
            }
        }
        // Views are written only after all reads, each guarded by the same mask as its read block,
        // so a view changes only when its source was re-read.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allDaySwitch, viewModelAllDayValue);
        }
        // Runs only on a full refresh, normally the first pass after construction. The switch gets
        // its value above before its listener is attached. The text fields get their text below
        // after their watchers, so a field's first fill can be echoed back into the model with the
        // same value.
        if ((dirtyFlags & 0x400L) != 0) {

            // The OnCheckedChangeListener argument is null, so only the inverse listener reacts to
            // switch changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.allDaySwitch, (com.google.android.material.switchmaterial.SwitchMaterial.OnCheckedChangeListener)null, allDaySwitchandroidCheckedAttrChanged);
            // Each watcher only forwards to its matching inverse listener; the three null
            // callbacks mean no other code hears of edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.organizerEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, organizerEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEditTextandroidTextAttrChanged);
        }
        // The adapter skips setText when the text already matches. That ends the echo of a user's
        // own edit coming back through LiveData and keeps the cursor where it is.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, viewModelDescriptionValue);
        }
        // The end date and end time buttons share bit 0x8 because they read the one dtEnd Date.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateButton, dateToStringViewModelDtEndValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeButton, timeToStringViewModelDtEndValue);
        }
        // The time zone buttons only show the value; no inverse listener writes them back.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeZoneButton, viewModelEventEndTimeZoneValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationEditText, viewModelEventLocationValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organizerEditText, viewModelOrganizerValue);
        }
        // Start date and time are written together under the shared dtStart mask 0x604.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateButton, dateToStringViewModelDtStartValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeButton, timeToStringViewModelDtStartValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeZoneButton, viewModelEventTimeZoneValue);
        }
        // Title is refreshed under 0x601, by the same equality check that protects the other text
        // fields.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, viewModelTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
