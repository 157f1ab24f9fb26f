/*
 * Hosts a WebView that shows the site's search pages and lets page JavaScript call native actions.
 * The view model's searchUrl decides which page loads, both when it changes and on every resume.
 * WebAppInterface is registered as the JavaScript object "Android" and turns page calls into
 * navigation, bookmark saves through the view model, and map and mail intents. The WebView client
 * keeps only https links under the site's /m path inside the view, and it replaces a failed
 * main-frame load with a bundled error page.
 */
package com.selreno.bigday.ui.search

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDeepLinkBuilder
import com.google.android.material.snackbar.Snackbar
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.databinding.FragmentSearchBinding
import com.selreno.bigday.db.Bookmark
import org.json.JSONObject

private const val TAG = "SearchFragment"

class SearchFragment : Fragment() {

    /**
     * Created in onCreateView before the JavaScript interface is registered, and the bookmark
     * methods rely on it being set.
     */
    private lateinit var viewModel: SearchViewModel
    /**
     * Assigned in onCreateView; WebAppInterface and load() both use it, so neither may run before
     * the view exists.
     */
    lateinit var binding: FragmentSearchBinding

    // Exposed to the page's JavaScript as the "Android" object
    inner class WebAppInterface {

        @JavascriptInterface
        fun message(id: String) {
            Log.d(TAG, "message: $id")

            // Navigation happens only after the repository callback reports a signed-in user; with
            // no user, a sign-in prompt is shown and nothing opens.
            DataRepository.instance.getCurrentUser { user ->
                if (user == null) {
                    Snackbar.make(binding.root, "Please sign in.", Snackbar.LENGTH_LONG).show()
                    return@getCurrentUser
                }

                val bundle = Bundle().apply {
                    putString("group_id", id)
                }

                // Builds a pending intent to the nav_conservation destination of main_navigation,
                // passing the page's id as "group_id", and sends it at once.
                NavDeepLinkBuilder(requireContext())
                    .setGraph(R.navigation.main_navigation)
                    .setDestination(R.id.nav_conservation)
                    .setArguments(bundle)
                    .createPendingIntent()
                    .send()
            }
        }

        /**
         * This four-argument overload packs the title and description into JSON, e.g. title "Tea"
         * and description "At 3" are stored as {"title":"Tea","desc":"At 3"}.
         */
        @JavascriptInterface
        fun bookmark(
            refId: String,
            type: String,
            title: String,
            description: String
        ) {
            val timestamp = System.currentTimeMillis()
            val desc = JSONObject().apply {
                put("title", title)
                put("desc", description)
            }

            val bookmark = Bookmark(
                id = 0, refId = refId,
                type = type,
                createdDate = timestamp, expiryDate = null,
                data = desc.toString()
            )
            // The save runs in the view model's coroutine scope, so the Snackbar below appears
            // without waiting for the write or checking its result.
            viewModel.save(bookmark)

            Snackbar.make(binding.root, "Bookmarked", Snackbar.LENGTH_LONG).show()
        }

        /**
         * In this two-argument overload the page supplies the stored data string unchanged, and
         * the type is fixed to "PEVENT".
         */
        @JavascriptInterface
        fun bookmark(
            refId: String,
            data: String
        ) {
            val timestamp = System.currentTimeMillis()

            Log.d(TAG, "bookmark: $refId")
            val bookmark = Bookmark(
                id = 0, refId = refId,
                type = "PEVENT",
                createdDate = timestamp, expiryDate = null,
                data = data
            )

            viewModel.save(bookmark)
            Snackbar.make(binding.root, "Bookmarked", Snackbar.LENGTH_LONG).show()
        }


        @JavascriptInterface
        fun location(location: String) {
            val mapIntent = Intent(Intent.ACTION_VIEW).apply {
                action = Intent.ACTION_VIEW
                // The location text is encoded into a geo query, e.g. "Main St" becomes
                // geo:0,0?q=Main%20St.
                data = Uri.Builder()
                    .scheme("geo")
                    .encodedOpaquePart("0,0?q=" + Uri.encode(location))
                    .build()
            }
            startActivity(mapIntent)
        }

        @JavascriptInterface
        fun email(address: String) {
            // Opens a compose screen addressed through a mailto: URI built from the given address.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)))
        }

    }

    private val webViewClient = object : WebViewClient() {

        // Returning false lets the WebView load the URL itself, and returning true consumes it
        // here; a request without a URL gets the default handling.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
            // pages under the site's /m path are loaded in this WebView
            if (uri.scheme == "https" && uri.host == "bigday.example" && uri.pathSegments.firstOrNull() == "m") {
                return false
            }
            // any other link is handed to an outside app
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Log.d(TAG, "no app to open: $uri")
            }
            // Returns true even when no app can open the link, so the WebView never navigates to
            // it.
            return true
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

            // Without an error object there is nothing to report, and a failed image or script
            // leaves the loaded page as it is; only a failed page is replaced.
            if (error == null || request?.isForMainFrame == false) {
                return
            }

            Log.d(TAG, "onReceivedError: ${error.errorCode} ${error.description}")

            // The lines of the bundled error page are joined with no separator between them.
            val err = StringBuilder()
            resources.openRawResource(R.raw.page_err_connect).bufferedReader().forEachLine {
                err.append(it)
            }
            // The error HTML replaces the failed page in the same WebView.
            view?.loadData(err.toString(), "text/html", null)
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Log.d(TAG, "console message: ${consoleMessage?.message()}")
            // Returning true marks the console message as handled by this client.
            return true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        binding = FragmentSearchBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.searchWebView.settings.javaScriptEnabled = true
        // Added before the first load() because the object only appears in pages loaded after it
        // is registered.
        binding.searchWebView.addJavascriptInterface(WebAppInterface(), "Android")
        binding.searchWebView.webChromeClient = webChromeClient
        binding.searchWebView.webViewClient = webViewClient

        binding.backButton.setOnClickListener {
            binding.searchWebView.goBack()
        }

        // Any new searchUrl value reloads the page, including the first value the mediator
        // produces once it is observed.
        viewModel.searchUrl.observe(viewLifecycleOwner, { _ ->
            load()
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the search URL on every resume, so coming back to the fragment returns to the
        // search page and drops any in-page navigation.
        load()
    }

    private fun load() {
        // Nothing loads until the mediator has produced a URL.
        val searchUrl = viewModel.searchUrl.value ?: return
        binding.searchWebView.loadUrl(searchUrl)
    }
}
