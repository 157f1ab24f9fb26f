/*
 * Keeps the account screen's views in step with an AccountViewModel: the user's email and display
 * name go to two text views, and a photo Bitmap goes to the image view. A bit mask, mDirtyFlags,
 * records what changed. setViewModel, invalidateAll and the two LiveData callbacks routed through
 * onFieldChange each set a bit and lead to a rebind request. executeBindings later reads and
 * clears the mask and refreshes only the views whose inputs changed. The LiveData objects are
 * re-registered in observer slots 0 and 1 whenever they are re-read, so callbacks follow whichever
 * view model is current.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with plain ids get fixed slots 4 to 6 in the bindings array. Slots 0 to 3 hold the
        // root, image, name and email views, which are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.grid_groups, 5);
        sViewsWithIds.put(R.id.new_group_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array: one slot per referenced view, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, which onFieldChange maps to authUser (0) and photo
        // (1).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that the layout used to locate these views, now that mapping is
        // done.
        this.authEmailTextView.setTag(null);
        this.authNameTextView.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind. This replaces the all-ones start value of mDirtyFlags with
        // just the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x8 bit alone lies inside both masks in
                // executeBindings, so every bound view is refreshed anyway.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.selreno.bigday.ui.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both the 0xd and 0xe masks, so the next pass re-reads authUser and photo from
     * the new model and moves the observer registrations to them. A null model unregisters both
     * and passes null to all three views.
     */
    public void setViewModel(@Nullable com.selreno.bigday.ui.account.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAuthUser((androidx.lifecycle.MutableLiveData<com.google.firebase.auth.FirebaseUser>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoto((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAuthUser(androidx.lifecycle.MutableLiveData<com.google.firebase.auth.FirebaseUser> ViewModelAuthUser, int fieldId) {
        switch (fieldId) {
            // Only BR._all, which LiveData changes report, marks the field dirty. Any other field
            // id returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelPhoto, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.firebase.auth.FirebaseUser viewModelAuthUserGetValue = null;
        androidx.lifecycle.MutableLiveData<com.google.firebase.auth.FirebaseUser> viewModelAuthUser = null;
        java.lang.String viewModelAuthUserGetEmail = null;
        java.lang.String viewModelAuthUserGetDisplayName = null;
        com.selreno.bigday.ui.account.AccountViewModel viewModel = mViewModel;
        android.graphics.Bitmap viewModelPhotoGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelPhoto = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is authUser (0x1), viewModel (0x4) or invalidate (0x8). For example, a photo
            // change leaves only 0x2 set; 0x2 & 0xd is 0, so the text views are not rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.authUser
                    viewModelAuthUser = viewModel.getAuthUser();
                }
                // Runs even with null. It unregisters slot 0 from any earlier LiveData, so a
                // replaced view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelAuthUser);


                if (viewModelAuthUser != null) {
                    // read viewModel.authUser.getValue()
                    viewModelAuthUserGetValue = viewModelAuthUser.getValue();
                }


                // A null user leaves both strings null, and the two text views are then given
                // null.
                if (viewModelAuthUserGetValue != null) {
                    // read viewModel.authUser.getValue().getEmail()
                    viewModelAuthUserGetEmail = viewModelAuthUserGetValue.getEmail();
                    // read viewModel.authUser.getValue().getDisplayName()
                    viewModelAuthUserGetDisplayName = viewModelAuthUserGetValue.getDisplayName();
                }
            }
            // 0xe is photo, viewModel or invalidate. With only 0x2 set, 0x2 & 0xe is 2, so just
            // the image is refreshed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.photo
                        viewModelPhoto = viewModel.getPhoto();
                    }
                updateLiveDataRegistration(1, viewModelPhoto);


                if (viewModelPhoto != null) {
                    // read viewModel.photo.getValue()
                    viewModelPhotoGetValue = viewModelPhoto.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authEmailTextView, viewModelAuthUserGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authNameTextView, viewModelAuthUserGetDisplayName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the view model, its photo LiveData or the photo value is missing.
            com.selreno.bigday.ui.BindingAdaptersKt.setRemoteImageSrc(this.image, viewModelPhotoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.authUser
        flag 1 (0x2L): viewModel.photo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
