package com.selreno.bigday

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.widget.EditText
import com.android.providers.calendar.CalendarProvider
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.SignInStandInActivity
import com.google.android.material.navigation.NavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream

/** The host's part of a start, as a device does it: providers installed, MainActivity launched. */
object AppHost {
    /** Installs the content providers the manifest declares (highest initOrder first) and the device's calendar provider. */
    fun installProviders() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A device names the process after the package (WorkManager runs work only there); Robolectric leaves it null.
        app.applicationInfo.processName = app.packageName
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
        // The sign-in stand-in keeps its user per process: each start begins signed out, as a new device does.
        AuthUI.getInstance().signOut(app)
        // A new process has no snackbar queued; the material library's queue outlives a test, and a snackbar queued
        // behind one of an earlier test is held only weakly, so a collection can drop it before it shows.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .also { it.isAccessible = true }.set(null, null)
        idle()
    }

    /** Launches MainActivity as the launcher does, or with a VIEW intent for [link], and idles the main looper. */
    fun launch(link: String? = null): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = if (link.isNullOrEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        }.setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return controller
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds (work finishing on background threads), at most about 10 s. */
    fun await(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not reached")
    }

    /** Taps the drawer header's image and signs in through the sign-in stand-in's screen (OK, or back when [cancel]). */
    fun signIn(activity: MainActivity, name: String, email: String, cancel: Boolean = false) {
        activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<View>(R.id.imageButton).performClick()
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == SignInStandInActivity::class.java.name }
        val screen = Robolectric.buildActivity(SignInStandInActivity::class.java, started.intent).setup().get()
        if (cancel) {
            screen.onBackPressed()
        } else {
            screen.window.decorView.findViewWithTag<EditText>("name").setText(name)
            screen.window.decorView.findViewWithTag<EditText>("email").setText(email)
            screen.window.decorView.findViewWithTag<View>("ok").performClick()
        }
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /** Draws the activity's decor view into a bitmap (needs @GraphicsMode(NATIVE)) and writes a PNG. */
    fun capture(activity: Activity, file: File) {
        idle()
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) {
            val dm = activity.resources.displayMetrics
            root.measure(
                View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY),
            )
            root.layout(0, 0, dm.widthPixels, dm.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
