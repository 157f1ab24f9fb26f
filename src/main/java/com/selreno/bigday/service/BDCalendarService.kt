/*
 * Bound service that builds one BDCalendarSyncAdapter on the application context, with
 * auto-initialize on and parallel syncs off, and returns the adapter's sync binder to the system
 * on bind.
 */
package com.selreno.bigday.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

private const val TAG = "BDCalendarService"

class BDCalendarService: Service() {
    private lateinit var syncAdapter: BDCalendarSyncAdapter

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "create")
        syncAdapter = BDCalendarSyncAdapter(this.applicationContext, true)
    }

    override fun onBind(intent: Intent?): IBinder {
        Log.d(TAG, "bind")
        return syncAdapter.syncAdapterBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d(TAG, "unbind")
        return super.onUnbind(intent)
    }
}
