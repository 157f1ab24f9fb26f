/*
 * Bound service that builds one BDAuthenticator when it is created and hands that authenticator's
 * binder to the system.
 */
package com.selreno.bigday.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

private const val TAG = "BDAuthorizationService"

class BDAuthorizationService: Service() {
    private lateinit var authenticator: BDAuthenticator

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "create")
        authenticator = BDAuthenticator(this)
    }

    override fun onBind(intent: Intent?): IBinder {
        Log.d(TAG, "bind")
        // The lateinit field is ready here because onCreate runs before any bind.
        return authenticator.iBinder
    }
}
