// Stand-in for the FirebaseUI Auth sign-in screens (not served here): a name field, an e-mail field
// and an OK button, built in code. OK signs that user in to the FirebaseAuth stand-in (the uid is
// derived from the e-mail, so the same e-mail is always the same user) and finishes with
// RESULT_OK; back finishes with RESULT_CANCELED.
package com.firebase.ui.auth

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.security.MessageDigest
import java.util.Locale

class SignInStandInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = EditText(this).apply {
            hint = "Name"
            tag = "name"
        }
        val email = EditText(this).apply {
            hint = "E-mail"
            tag = "email"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val ok = Button(this).apply {
            text = "OK"
            tag = "ok"
        }
        ok.setOnClickListener {
            val address = email.text.toString().trim()
            if (address.isEmpty()) {
                email.error = "Enter your e-mail"
                return@setOnClickListener
            }
            val digest = MessageDigest.getInstance("SHA-256").digest(address.lowercase(Locale.ROOT).toByteArray())
            val uid = digest.joinToString("") { "%02x".format(it) }.take(28)
            FirebaseAuth.getInstance().currentUser = FirebaseUser(uid, name.text.toString().trim().ifEmpty { null }, address)
            setResult(RESULT_OK)
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(email)
            addView(ok)
        })
    }
}
