/*
 * Forwards each query submit from a SearchView binding adapter to a shared Listener. It tags the
 * call with the fixed sourceId so one listener can tell which bound view fired, and returns the
 * listener's boolean.
 */
package com.selreno.bigday.generated.callback;

import androidx.databinding.adapters.SearchViewBindingAdapter;

public final class OnQueryTextSubmit implements SearchViewBindingAdapter.OnQueryTextSubmit {
    final Listener mListener;
    /**
     * Set once by the creator and passed unchanged on every call.
     */
    final int mSourceId;
    public interface Listener {
        boolean _internalCallbackOnQueryTextSubmit(int sourceId, String query);
    }

    public OnQueryTextSubmit(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public boolean onQueryTextSubmit( String query) {
        return this.mListener._internalCallbackOnQueryTextSubmit(
            this.mSourceId , query);
    }
}
