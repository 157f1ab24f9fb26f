/*
 * Combines the site host and the optional query text into a search page URL that the fragment's
 * WebView observes. It also saves bookmarks through the repository in the view model's coroutine
 * scope.
 */
package com.selreno.bigday.ui.search

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.db.Bookmark
import kotlinx.coroutines.launch

private const val HOST_URL = "https://bigday.example/m"
private const val TAG = "SearchViewModel"

class SearchViewModel : ViewModel() {
    var host = MutableLiveData<String>(HOST_URL)
    var queryText = MutableLiveData<String>()
    /**
     * Recomputed through setSearchUrl whenever host or queryText changes while it is observed.
     */
    var searchUrl =
        MediatorLiveData<String>().apply {
            addSource(host) { setSearchUrl() }
            addSource(queryText) { setSearchUrl() }
        }

    fun setQuery(query: String?): Boolean {
        queryText.value = query
        // Always reports the query as handled.
        return true
    }

    fun onQueryChanged(query: String?): Boolean {
        // If the query is null or empty,
        // then reset the query and return true.

        return if (query.isNullOrEmpty()) {
            queryText.value = null
            true
        } else false
    }

    private fun setSearchUrl() {
        var filter = ""

        queryText.value?.let {
            filter = "?q=" + Uri.encode(it)
        }

        val baseUrl = "${host.value}/contacts/search$filter"
        Log.d(TAG, "search url: $baseUrl")
        searchUrl.value = baseUrl
    }

    fun save(bookmark: Bookmark) {
        viewModelScope.launch {
            DataRepository.instance.save(bookmark)
        }
    }
}
