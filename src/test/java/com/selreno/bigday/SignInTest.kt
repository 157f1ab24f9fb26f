/*
 * Drives sign-in and sign-out through the drawer header's image button on a freshly started app.
 * It checks the header labels, the toasts, the auth user and the stored user document. AppHost
 * supplies the start (providers first, then the launch) and the round trip through the sign-in
 * screen. Auth and Firestore results arrive off the main thread, so each check after a sign-in or
 * sign-out waits with AppHost.await.
 */
package com.selreno.bigday

import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signInAndOutFromTheHeader() {
        AppHost.installProviders()
        val activity = AppHost.launch().get()
        val header = activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        val name = header.findViewById<TextView>(R.id.auth_user_textview)
        val email = header.findViewById<TextView>(R.id.provider_textview)

        AppHost.signIn(activity, "Ann", "ann@example.com", cancel = true)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(activity.getString(R.string.nav_header_title), name.text.toString())

        AppHost.signIn(activity, "Ann", "ann@example.com")
        // The header updates asynchronously, so the test polls until the name label matches before
        // it reads the email label.
        AppHost.await { name.text.toString() == "Ann" }
        assertEquals("ann@example.com", email.text.toString())
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        var stored: Map<String, Any?>? = null
        val userDocument = FirebaseFirestore.getInstance().collection("users").document(uid)
        // A new get() is issued on each poll, and its listener stores the data once a read
        // succeeds. The loop ends when stored is non-null, so a user document written late is
        // still seen.
        AppHost.await { userDocument.get().addOnSuccessListener { stored = it.data }; stored != null }
        assertEquals("Ann", stored!!["name"])

        // Tapping the same image button while signed in signs out. The wait needs both the auth
        // user gone and the title reset, because these two change separately.
        header.findViewById<android.view.View>(R.id.imageButton).performClick()
        AppHost.await { FirebaseAuth.getInstance().currentUser == null && name.text.toString() == activity.getString(R.string.nav_header_title) }
        assertEquals("Signed out", ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.nav_header_subtitle), email.text.toString())
    }
}
