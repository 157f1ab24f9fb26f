/*
 * Exercises the app's contact with platform services: connectivity callbacks, location and
 * calendar permissions, the sync account, the sync adapter service, the night-mode preference, the
 * device-calendar list in settings, and app links. Each test installs the providers before
 * launching, so MainActivity finds its content providers at start. The tests then drive shadows or
 * call lifecycle and permission methods directly instead of using input events. addCalendar writes
 * rows straight into the installed calendar provider, and startedSignIn drains the activity's
 * queue of started-for-result intents.
 */
package com.selreno.bigday

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.ISyncAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.CalendarContract.Calendars
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.firebase.ui.auth.SignInStandInActivity
import com.google.firebase.auth.FirebaseAuth
import com.selreno.bigday.service.BDCalendarService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SystemTest {
    /**
     * Read when the instance is built; JUnit builds a new instance for each test method.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Inserts a visible calendar row owned by accountName. settingsListTheUsersDeviceCalendars
     * adds one row matching the signed-in email and one that does not, to check the filtering.
     */
    private fun addCalendar(accountName: String, displayName: String) {
        app.contentResolver.insert(Calendars.CONTENT_URI, ContentValues().apply {
            put(Calendars.ACCOUNT_NAME, accountName)
            put(Calendars.ACCOUNT_TYPE, "com.google")
            put(Calendars.CALENDAR_DISPLAY_NAME, displayName)
            put(Calendars.OWNER_ACCOUNT, accountName)
            put(Calendars.VISIBLE, 1)
            put(Calendars.CALENDAR_COLOR, 0xFF336699.toInt())
            put(Calendars.CALENDAR_TIME_ZONE, "UTC")
        })
    }

    @Test
    fun networkStatusPromptsSignInOnlyWhenSignedOut() {
        AppHost.installProviders()
        val controller = AppHost.launch()
        val activity = controller.get()
        // These are the callbacks the shadow holds as registered. They are invoked by hand below
        // to simulate losing and regaining the active network.
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        AppHost.signIn(activity, "Bob", "bob@example.com")
        AppHost.await { activity.viewModel.authUser.value != null }

        // Losing and regaining the network while signed in must keep the user and start no sign-in
        // screen.
        callbacks.forEach { it.onLost(network) }
        callbacks.forEach { it.onAvailable(network) }
        AppHost.idle()
        assertEquals("bob@example.com", FirebaseAuth.getInstance().currentUser?.email)
        assertFalse(startedSignIn(activity))

        activity.viewModel.authUser.value = null
        callbacks.forEach { it.onAvailable(network) }
        AppHost.await { activity.viewModel.netStatus.value == MainViewModel.NET_STATUS_AVAILABLE }
        assertTrue(startedSignIn(activity))

        // Destroying the activity must unregister every callback it registered, leaving the
        // shadow's list empty.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.isEmpty())
    }

    @Test
    fun locationIsAnsweredOnceWhenBothPermissionsAreGranted() {
        AppHost.installProviders()
        val activity = AppHost.launch().get()
        // Both location permissions are granted. The extra idle after the first answer gives a
        // possible second answer time to arrive, so the count proves exactly one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var answers = 0
        activity.getLocation { answers++ }
        AppHost.await { answers > 0 }
        AppHost.idle()
        assertEquals(1, answers)
    }

    /**
     * Pulls started intents until the queue returns null. any() stops at the first match, so
     * intents after it stay queued.
     */
    private fun startedSignIn(activity: MainActivity) = generateSequence { shadowOf(activity).nextStartedActivityForResult }
        .any { it.intent.component?.className == SignInStandInActivity::class.java.name }

    @Test
    fun calendarPermissionAddsTheSyncAccount() {
        AppHost.installProviders()
        val activity = AppHost.launch().get()
        // The account the app is expected to add. The list comparison below also requires it to be
        // the only account of that type.
        val account = Account("com.selreno.bigday.account", "com.selreno.bigday")
        // The launch itself must have asked for READ_CALENDAR, and no account of that type exists
        // yet.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_CALENDAR))
        assertTrue(AccountManager.get(app).getAccountsByType(account.type).isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Answers the activity's last request code directly with two grants (0 is
        // PERMISSION_GRANTED), as the system would once the user accepts.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), intArrayOf(0, 0))
        AppHost.idle()
        assertEquals(listOf(account), AccountManager.get(app).getAccountsByType(account.type).toList())
        assertTrue(ContentResolver.getSyncAutomatically(account, "com.selreno.bigday.provider"))
    }

    @Test
    fun syncAdapterServiceLogsTheAccountCalendars() {
        AppHost.installProviders()
        addCalendar("sync@example.com", "Sync calendar")
        // Creates and binds the sync adapter service with the sync-adapter action. It then calls
        // the service through the ISyncAdapter AIDL proxy.
        val binder = Robolectric.buildService(BDCalendarService::class.java).create().get()
            .onBind(Intent("android.content.SyncAdapter"))
        // The log is cleared after the service's creation, so only lines from the sync run are
        // checked.
        ShadowLog.clear()
        // The binder call below then reports the system uid as its caller.
        ShadowBinder.setCallingUid(android.os.Process.SYSTEM_UID) // the sync manager's call
        ISyncAdapter.Stub.asInterface(binder).startSync(null, "com.selreno.bigday.provider",
            Account("com.selreno.bigday.account", "com.selreno.bigday"), Bundle())
        // The sync runs off the main thread. The wait ends on the adapter's end line, by which
        // point the calendar line must already be logged.
        AppHost.await { ShadowLog.getLogsForTag("BDCalendarSyncAdapter").any { it.msg == "onPerformSync: end" } }
        assertTrue(ShadowLog.getLogsForTag("BDCalendarSyncAdapter").any { it.msg.contains("Sync calendar : sync@example.com") })
    }

    @Test
    fun nightModeIsStoredAndAppliedAtTheNextStart() {
        AppHost.installProviders()
        val activity = AppHost.launch().get()
        activity.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.nav_settings)
        AppHost.idle()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        val night = settings.findPreference<ListPreference>(activity.getString(R.string.pref_key_night))!!
        assertEquals("off", night.summary)
        // callChangeListener runs the preference's change listener, as picking a value in the list
        // would. The value is stored only if the listener accepts it, and night mode must switch
        // to yes at once.
        if (night.callChangeListener("on")) night.value = "on"
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("on", night.summary)

        // The mode is reset before the relaunch, so the final check proves the stored preference
        // is applied at start, not a leftover in-memory mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppHost.launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun settingsListTheUsersDeviceCalendars() {
        AppHost.installProviders()
        // Permissions are granted before the launch, and of the two calendars added, only one is
        // owned by the account signed in below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        addCalendar("cal@example.com", "Cal's calendar")
        addCalendar("other@example.com", "Someone else's")
        val activity = AppHost.launch().get()
        AppHost.signIn(activity, "Cal", "cal@example.com")
        val navController = activity.findNavController(R.id.nav_host_fragment_content_main)
        navController.navigate(R.id.nav_settings)
        AppHost.idle()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        // Clicking the provider preference must navigate to the calendar-provider destination.
        settings.findPreference<androidx.preference.Preference>(activity.getString(R.string.pref_key_provider))!!.performClick()
        AppHost.idle()
        assertEquals(R.id.nav_calendarprovider, navController.currentDestination?.id)
        val grid = activity.findViewById<RecyclerView>(R.id.grid)
        // Exactly one card is expected because the other account's calendar is left out. The wait
        // also needs the first holder bound before its text is read.
        AppHost.await { grid.adapter?.itemCount == 1 && grid.findViewHolderForAdapterPosition(0) != null }
        val card = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Display Name: Cal's calendar", card.findViewById<TextView>(R.id.displayName).text.toString())
    }

    @Test
    fun appLinksNavigateWhenTheGraphKnowsThem() {
        AppHost.installProviders()
        // A VIEW link to the app's host opens the messages destination.
        val controller = AppHost.launch("https://app.example")
        val nav = controller.get().findNavController(R.id.nav_host_fragment_content_main)
        assertEquals(R.id.nav_messages, nav.currentDestination?.id)
        nav.navigate(R.id.nav_bookmarks)
        // A full stop and start must keep the destination the user moved to, not reapply the
        // launch link.
        controller.pause().stop().start().resume()
        AppHost.idle()
        assertEquals(R.id.nav_bookmarks, nav.currentDestination?.id)
        ShadowLog.clear()
        // A path the navigation graph does not know falls back to the calendar destination and
        // logs a line starting with deeplink error.
        val other = AppHost.launch("https://app.example/x").get()
        assertEquals(R.id.nav_calendar, other.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id)
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg.startsWith("deeplink error") })
    }
}
