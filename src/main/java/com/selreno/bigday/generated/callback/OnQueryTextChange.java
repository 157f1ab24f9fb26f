/*
 * Forwards each query-text change from a SearchView binding adapter to a shared Listener. It tags
 * the call with the fixed sourceId so one listener can tell which bound view fired, and returns
 * the listener's boolean.
 */
package com.selreno.bigday.generated.callback;

import androidx.databinding.adapters.SearchViewBindingAdapter;

public final class OnQueryTextChange implements SearchViewBindingAdapter.OnQueryTextChange {
    final Listener mListener;
    /**
     * Set once by the creator and passed unchanged on every call.
     */
    final int mSourceId;
    public interface Listener {
        boolean _internalCallbackOnQueryTextChange(int sourceId, String query);
    }

    public OnQueryTextChange(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public boolean onQueryTextChange( String query) {
        return this.mListener._internalCallbackOnQueryTextChange(
            this.mSourceId , query);
    }
}
