/*
 * Registers the app's system account and turns on automatic sync for its content provider
 * authority. initAccount takes its context from the MainActivity instance, so it can only run once
 * that instance exists. It asks DataRepository to add the account, logs every system account, then
 * enables automatic sync.
 */
package com.selreno.bigday.service

import android.accounts.Account
import android.content.ContentResolver
import android.util.Log
import com.selreno.bigday.MainActivity
import com.selreno.bigday.data.DataRepository

private const val TAG = "BDSyncManager"

class BDSyncManager {
    companion object {
        private const val AUTHORITY = "com.selreno.bigday.provider"
        private const val ACCOUNT_TYPE = "com.selreno.bigday"
        private const val ACCOUNT = "com.selreno.bigday.account"

        /**
         * Null until initAccount runs; afterwards it holds the account that sync was enabled for.
         */
        private var account: Account? = null

        fun initAccount() {
            Log.d(TAG, "initAccount start")
            val context = MainActivity.getInstance()!!.applicationContext
            val account = Account(ACCOUNT, ACCOUNT_TYPE)
            val dataRepository = DataRepository.getInstance()
            // A false result is only logged; the method continues and enables sync on the account
            // regardless.
            if (dataRepository.addSystemAccount(context, account)) {
                Log.i(TAG, "account added")
            } else {
                Log.i(TAG, "account not added")
            }
            val accounts = dataRepository.getSystemAccounts(context)
            for (acs in accounts) {
                Log.i(toString(), "account: $acs")
            }
            this.account = account
            ContentResolver.setSyncAutomatically(this.account, AUTHORITY, true)
        }
    }
}
