/*
 * Concrete binding for the search layout, whose only bound behaviour is the SearchView's query
 * listener pair. The public constructor maps the tree into four slots. The private constructor
 * unpacks them, builds the two callback objects with this binding as their listener and ids 1 and
 * 2, then requests a full refresh. On a full refresh, executeBindings installs the pair. The two
 * internal callback methods forward each event to whatever view model is set at that moment.
 * mDirtyFlags is read and written only while synchronized on the instance.
 */
package com.selreno.bigday.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selreno.bigday.BR;
import com.selreno.bigday.R;

/**
 * The search view's two lambdas become mCallback1 (submit) and mCallback2 (change). Both read
 * mViewModel when the event fires, so setting the view model needs no rebind of the listener.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding implements com.selreno.bigday.generated.callback.OnQueryTextSubmit.Listener, com.selreno.bigday.generated.callback.OnQueryTextChange.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the bound search view; these id-only views take 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.searchWebView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final androidx.databinding.adapters.SearchViewBindingAdapter.OnQueryTextSubmit mCallback1;
    @Nullable
    private final androidx.databinding.adapters.SearchViewBindingAdapter.OnQueryTextChange mCallback2;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, searchView 1, backButton 2, searchWebView 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.SearchView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cleared after mapping, like the root; the id-only views at slots 2 and 3 keep their
        // tags.
        this.searchView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.selreno.bigday.generated.callback.OnQueryTextSubmit(this, 1);
        // Both callbacks are built before invalidateAll, so the first pass has non-null listeners
        // to install.
        mCallback2 = new com.selreno.bigday.generated.callback.OnQueryTextChange(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-refresh bit that executeBindings checks.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.selreno.bigday.ui.search.SearchViewModel) variable);
        }
        else {
            // Any other id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selreno.bigday.ui.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0, which executeBindings never tests, so the rebind that follows installs
            // nothing: 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's viewModel property hear of the change.
        notifyPropertyChanged(BR.viewModel);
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
            // The flags are taken and reset under the lock, so a change made during the pass
            // schedules a pass of its own.
            mDirtyFlags = 0;
        }
        // Only a full refresh (flag 1) installs the listener pair, once.
        if ((dirtyFlags & 0x2L) != 0) {

            // Hands the submit and change callbacks to the SearchView together in one adapter
            // call.
            androidx.databinding.adapters.SearchViewBindingAdapter.setOnQueryTextListener(this.searchView, mCallback1, mCallback2);
        }
    }
    // Lambda Callbacks
    public final boolean _internalCallbackOnQueryTextSubmit(int sourceId , java.lang.String callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.setQuery(query)
        boolean viewModelSetQueryQuery = false;
        // viewModel
        com.selreno.bigday.ui.search.SearchViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelSetQueryQuery = viewModel.setQuery(callbackArg_0);
            // The view model's result goes back to the SearchView as whether it handled the
            // submit.
            return viewModelSetQueryQuery;
        }
        // With no view model, the submit is reported as not handled, which leaves the SearchView's
        // own handling in place.
        return false;
    }
    /**
     * Handles each text change the same way as a submit; sourceId is not consulted, since each
     * method serves a single callback.
     */
    public final boolean _internalCallbackOnQueryTextChange(int sourceId , java.lang.String callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onQueryChanged(query)
        boolean viewModelOnQueryChangedQuery = false;
        // viewModel
        com.selreno.bigday.ui.search.SearchViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Returns the view model's answer, for example true if it handled the new text.
            viewModelOnQueryChangedQuery = viewModel.onQueryChanged(callbackArg_0);
            return viewModelOnQueryChangedQuery;
        }
        // Without a view model, the change is reported as not handled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
