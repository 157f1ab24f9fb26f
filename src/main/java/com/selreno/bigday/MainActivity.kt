/*
 * Hosts the app's navigation drawer and coordinates sign-in, calendar and location permissions,
 * deep links and theme for the rest of the app. onCreate wires LiveData observers on MainViewModel
 * to the drawer header and to BDSyncManager, then asks for calendar access if it is missing.
 * Permission answers return through onRequestPermissionsResult, which either sets the view model's
 * calendar flag or passes the result to the location callback stored by getLocationPermission.
 * Each onStart routes an ACTION_VIEW link to the navigation graph and then clears it. The
 * companion keeps the latest created activity so other code can call into it.
 */
package com.selreno.bigday

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.location.LocationServices
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.databinding.ActivityMainBinding
import com.selreno.bigday.firebase.BDUser
import com.selreno.bigday.service.BDSyncManager
import java.util.Locale

/**
 * Request codes that onRequestPermissionsResult uses to tell location answers from calendar
 * answers.
 */
private const val PERMISSIONS_REQUEST_LOCATION = 100

private const val PERMISSIONS_REQUEST_CALENDAR = 200

private const val TAG = "MainActivity"

class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * Set on every onCreate, so it holds the most recently created activity; getInstance is
         * exposed to Java as getInstanceOrNull.
         */
        var instance: MainActivity? = null
        @JvmName("getInstanceOrNull") fun getInstance(): MainActivity? = instance
    }

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    val viewModel: MainViewModel by viewModels()
    /**
     * Kept so a permission answer that arrives later in onRequestPermissionsResult can still reach
     * the caller of getLocationPermission.
     */
    private var locationRequestCallback: ((String?)->Unit)? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started; the sign-in result goes straight to the view model.
     */
    private val signInLauncher = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()) {
        viewModel.onSignInResult(it)
    }
    /**
     * Calendar sync needs both entries granted; hasPermission and the calendar branch of
     * onRequestPermissionsResult both check every one.
     */
    private val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // Called before any observer is attached.
        DataRepository.createInstance(applicationContext)

        // A network that becomes available prompts a signed-out user to sign in
        viewModel.netStatus.observe(this) {
            if (it == MainViewModel.NET_STATUS_AVAILABLE && viewModel.authUser.value == null) {
                viewModel.authenticate(signInLauncher ,applicationContext)
            }
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.findViewById<Toolbar>(R.id.toolbar))

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_calendar, R.id.nav_messages, R.id.nav_bookmarks
            ), drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        val headerView = navView.getHeaderView(0)
        // Runs on each auth change, including the first value delivered, so a toast also appears
        // when the activity starts; a null user restores the header's default title and subtitle.
        viewModel.authUser.observe(this) {
            headerView.findViewById<TextView>(R.id.auth_user_textview).text = it?.displayName ?: getString(R.string.nav_header_title)
            headerView.findViewById<TextView>(R.id.provider_textview).text = it?.email ?: getString(R.string.nav_header_subtitle)
            val text = if (it == null) "Signed out" else "Signed in"
            Toast.makeText(
                applicationContext,
                text,
                Toast.LENGTH_SHORT
            ).show()
        }

        viewModel.photo.observe(this) {
            val imageView = (headerView.findViewById<ShapeableImageView>(R.id.imageButton))
            if (it == null) {
                // A null photo clears the header image rather than keeping the last bitmap.
                imageView.setImageIcon(null)
            } else {
                imageView.setImageBitmap(it)
            }
        }
        Log.d(TAG, "onCreate > start")

        // The flag can become true here in onCreate when access already exists, or later from the
        // permission answer; either way sync setup starts from this observer.
        viewModel.hasCalendarPermission.observe(this) {
            if (it) BDSyncManager.initAccount()
        }

        if (!hasPermission()) {
            requestPermissions(permissions, PERMISSIONS_REQUEST_CALENDAR)
        } else {
            viewModel.hasCalendarPermission.value = true
        }

        val pref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val darkMode = pref.getString(getString(R.string.pref_key_night), getString(R.string.pref_night_off))
        // The stored preference is upper-cased with Locale.US and must match a NightMode constant
        // name exactly, because valueOf finds the constant by its name.
        darkMode?.uppercase(Locale.US)?.let { AppCompatDelegate.setDefaultNightMode(NightMode.valueOf(it).value) }

        MobileAds.initialize(this) {}
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start with the intent that launched the activity; its link is then
        // dropped, so a later start does not navigate to it again.
        handleIntent(getIntent())
        intent.data = null
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * Only logs the current user's name on each resume.
     */
    private fun accountInfo() {
        BDUser.getCurrentUser { user ->
            Log.d(TAG, "user: ${user?.name}")
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        accountInfo()
    }

    private fun hasPermission(): Boolean {
        return try {
            // True only when every calendar permission is granted; any exception while checking
            // counts as not granted.
            permissions.all { applicationContext.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back only for logging in onRestoreInstanceState.
        outState.putLong("key1", 123)
        Log.d(TAG, "key1 saved")
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d(TAG, "key1: ${savedInstanceState.get("key1")}")
    }

    /**
     * The View argument is only logged; sign-in goes through the same launcher as the network
     * observer.
     */
    fun authenticate(view: View) {
        Log.d(TAG, "authenticate: $view")
        viewModel.authenticate(signInLauncher, applicationContext)
    }

    private fun  handleIntent(intent: Intent) {
        val appLinkAction = intent.action
        val appLinkData: Uri? = intent.data

        Log.d(TAG, "action: $appLinkAction")
        Log.d(TAG, "authority: ${appLinkData?.authority}")
        Log.d(TAG, "path: ${appLinkData?.path}")
        Log.d(TAG, "query: ${appLinkData?.encodedQuery}")
        // Only ACTION_VIEW intents with data and a path of at most 8 characters are followed:
        // "/msg/12" (7) navigates, while a null path is treated as Int.MAX_VALUE and ignored.
        if (appLinkAction != Intent.ACTION_VIEW ||
            appLinkData == null ||
            (appLinkData.path?.length ?: Int.MAX_VALUE) > 8) return

        try {
            Log.d(TAG, "nav deeplink: $appLinkData")
            // A link the navigation graph cannot resolve throws; it is caught and logged so
            // startup continues.
            findNavController(R.id.nav_host_fragment_content_main).navigate(appLinkData)
        } catch (ex: Exception) {
            Log.d(TAG, "deeplink error: $ex")
        }

    }

    /**
     * Fine location is checked before coarse; if neither is granted the system dialog opens and
     * the stored callback is called later from onRequestPermissionsResult.
     */
    private fun getLocationPermission(activity: MainActivity, callback: ((String?)->Unit)?) {
        Log.d(TAG, "getLocationPermission")
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var granted = false
        activity.locationRequestCallback = callback
        // The callback runs once, with the first permission already granted.
        for (p in permissions) {
            if (activity.applicationContext.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
                granted = true
                callback?.invoke(p)
                break
            }
        }
        // No callback runs here in that case; the answer comes only through the permission result.
        if (!granted) activity.requestPermissions(permissions, PERMISSIONS_REQUEST_LOCATION)
    }

    /**
     * Gives the fused provider's last known location, which can itself be null, and also gives
     * null when the lookup fails.
     */
    fun getLocation(callback: (Location?)->Unit) {
       // A null permission means location was refused; the callback then receives null.
       getLocationPermission(this) {
           if (it != null) {
               val client = LocationServices.getFusedLocationProviderClient(applicationContext)
               client.lastLocation
                   .addOnSuccessListener {
                       callback.invoke(it)
                   }
                   .addOnFailureListener { callback.invoke(null) }

           } else callback.invoke(null)
       }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.d(TAG, "onRequestPermissionResult")

        when (requestCode) {
            PERMISSIONS_REQUEST_LOCATION -> {
                // Results follow the order of the requested array: index 0 is fine location, index
                // 1 is coarse; an empty result is treated as refusal.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        locationRequestCallback?.invoke(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        locationRequestCallback?.invoke(Manifest.permission.ACCESS_COARSE_LOCATION)
                    } else {
                        locationRequestCallback?.invoke(null)
                    }
                } else locationRequestCallback?.invoke(null)
            }
            PERMISSIONS_REQUEST_CALENDAR -> {
                // Both READ_CALENDAR and WRITE_CALENDAR must be granted; a denial leaves the flag
                // unchanged.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    viewModel.hasCalendarPermission.value = true
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
