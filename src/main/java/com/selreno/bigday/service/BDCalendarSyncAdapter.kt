/*
 * Sync adapter that, on each sync, lists the given account's calendars through the calendar
 * provider and logs one line per calendar; it writes nothing back. Cancellation reaches the loop
 * through the thread's interrupt flag.
 */
package com.selreno.bigday.service

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.util.Log

private const val TAG = "BDCalendarSyncAdapter"

class BDCalendarSyncAdapter(context: Context, autoInitialize: Boolean, allowParallelSyncs: Boolean): AbstractThreadedSyncAdapter(context, autoInitialize, allowParallelSyncs) {

    constructor(context: Context, autoInitialize: Boolean): this(context, autoInitialize, false) {
        Log.d(TAG, "construct")
    }

    override fun onPerformSync(account: Account?, extras: Bundle?, authority: String?, provider: ContentProviderClient?, syncResult: SyncResult?) {
        Log.d(TAG, "onPerformSync: start")

        val uri = createUri(Calendars.CONTENT_URI, account?.name, account?.type)
        BDCalendar.query(context, uri)?.let {
            // Thread.interrupted() clears the flag as it reads it, and the loop stops at the first
            // interrupt or when the rows run out.
            while(!Thread.interrupted() && it.moveToNext()) {
                Log.d(TAG, BDCalendar(it).toString())
            }
            it.close()
        }
        Log.d(TAG, "onPerformSync: end")
    }

    override fun onSyncCanceled() {
        // The base class interrupts the running sync thread, which the loop in onPerformSync
        // checks.
        super.onSyncCanceled()
        Log.d(TAG+".onSyncCanceled", "start")
        Thread.currentThread().interrupt()
    }

    /**
     * Marks the query as coming from a sync adapter, and the calendar provider then expects the
     * account name and type as query parameters as well.
     */
    private fun createUri(uri: Uri, account: String?, accountType: String?): Uri =
        uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, account)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, accountType)
            .build()
}
