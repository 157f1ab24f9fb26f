/*
 * Concrete binding for the publish layout, with no variables and no expressions. The public
 * constructor maps the view tree into eight slots. The private constructor passes slots 1 to 7 to
 * the superclass in its parameter order and keeps slot 0 as the root LinearLayout. It then records
 * itself on the root and requests a full refresh. mDirtyFlags is accessed only while synchronized
 * on the instance: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears
 * it, which is all that method does.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.R;

/**
 * Binds no expressions: slot 0 is the root, 1 to 7 are the views with ids.
 */
public class FragmentPublishBindingImpl extends FragmentPublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.notpublishRadioButton, 2);
        sViewsWithIds.put(R.id.membersRadioButton, 3);
        sViewsWithIds.put(R.id.publicRadioButton, 4);
        sViewsWithIds.put(R.id.organizerGrid, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
        // Each number is the array slot for that view and must match the matching cast in the
        // private constructor.
        sViewsWithIds.put(R.id.publishButton, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slots are taken out of sequence.
        // For example, cancelButton is the first parameter and comes from slot 6, because
        // R.id.cancelButton was mapped to 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 means a full refresh.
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
            // No variables exist, so nothing is stored, and true is returned for any id.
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
            dirtyFlags = mDirtyFlags;
            // The flags are reset under the lock, and clearing them is all this pass does.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
