/*
 * Holds the main screen's state as LiveData: the default network's status, the signed-in Firebase
 * user, and that user's calendar map and profile photo. Setting authUser drives the rest, because
 * both switchMap blocks run again on each change and reload the calendars and download the photo.
 * Sign-in and sign-out go through FirebaseUI, and both outcomes read authUser again from
 * DataRepository. MainActivity.instance must exist when this ViewModel is built, or no network
 * callback is registered.
 */
package com.selreno.bigday

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseUser
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.service.BDCalendar

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "MainViewModel"

class MainViewModel : ViewModel() {
    companion object {
        /**
         * Codes written to netStatus, one for each connectivity callback below: 0 for available, 1
         * for lost, 2 for unavailable.
         */
        const val NET_STATUS_AVAILABLE = 0
        const val NET_STATUS_LOST = 1
        const val NET_STATUS_UNAVAILABLE = 2
    }

    val netStatus: MutableLiveData<Int> = MutableLiveData()
    val authUser: MutableLiveData<FirebaseUser?> = MutableLiveData()
    val calendarMap: LiveData<Map<Long, BDCalendar>>
    val photo: LiveData<Bitmap?>
    val hasCalendarPermission: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Publishes connectivity changes of the default network on the main thread
        val networkCallback: NetworkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Network callbacks do not arrive on the main thread, so the value is set through
                // the Main dispatcher, as LiveData.setValue requires.
                viewModelScope.launch(Dispatchers.Main) {
                    netStatus.value = NET_STATUS_AVAILABLE
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                viewModelScope.launch(Dispatchers.Main) {
                    netStatus.value = NET_STATUS_LOST
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                viewModelScope.launch(Dispatchers.Main) {
                    netStatus.value = NET_STATUS_UNAVAILABLE
                }
            }
        }

        val connectivityManager = MainActivity.instance
            ?.applicationContext?.getSystemService(ConnectivityManager::class.java)
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        // Runs when the ViewModel is cleared, so the callback does not outlive it; if no manager
        // was found, nothing is unregistered.
        addCloseable { connectivityManager?.unregisterNetworkCallback(networkCallback) }

        viewModelScope.launch {
            // The lookup runs on Default, and the assignment happens back on the main thread of
            // viewModelScope.
            authUser.value = withContext(Dispatchers.Default) {
                DataRepository.instance.getAuthUser()
            }
        }

        // Each new authUser value builds a fresh LiveData and drops the previous one; a null user
        // gives a null map without loading anything.
        calendarMap = authUser.switchMap { user ->
            val result = MutableLiveData<Map<Long, BDCalendar>>()

            viewModelScope.launch {
                result.value = if (user == null) null else {
                    withContext(Dispatchers.Default) {
                        DataRepository.instance.getCalendarMap(MainActivity.instance!!.applicationContext)
                    }
                }
            }

            return@switchMap result
        }

        photo = authUser.switchMap { user ->
            val result = MutableLiveData<Bitmap?>()

            // Without a photo URL the null is set at once, so observers clear the old photo right
            // away.
            val photoUrl = user?.photoUrl
            if (photoUrl != null) {
                val url = URL(photoUrl.toString())
                viewModelScope.launch {
                    result.value = withContext(Dispatchers.Default) {
                        // Any failure while connecting or decoding gives a null bitmap instead of
                        // an exception; decodeStream also returns null for data that is not an
                        // image.
                        try {
                            url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                        } catch (ex: Exception) {
                            Log.d(TAG, "error: ${ex.stackTrace}")
                            null
                        }
                    }
                }
            }
            else {
                result.value = null
            }

            return@switchMap result
        }

        // Starts as false, and nothing in this class sets it to true.
        hasCalendarPermission.value = false
    }

    fun authenticate(signInLauncher: ActivityResultLauncher<Intent>, context: Context) {
        Log.d(TAG, "authenticate")

        // Works as a toggle: with no user it signs in, but only when an active network exists, and
        // otherwise does nothing; with a user it signs out.
        if (authUser.value == null) {
            val activeNetwork = MainActivity.instance
                ?.getSystemService(ConnectivityManager::class.java)
                ?.activeNetwork
            if (activeNetwork != null) {
                signIn(signInLauncher)
            }
        }
        else {
            signOut(context)
        }
    }

    private fun signIn(signInLauncher: ActivityResultLauncher<Intent>) {
        // Google is the only sign-in provider offered, and the launcher's callback receives the
        // result.
        val providers = arrayListOf(AuthUI.IdpConfig.GoogleBuilder().build())
        val signInIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .build()
        signInLauncher.launch(signInIntent)
    }

    private fun signOut(context: Context) {
        AuthUI.getInstance()
            .signOut(context)
            .addOnCompleteListener {
                // The listener runs on success or failure, so authUser always ends up as the
                // repository reports it.
                viewModelScope.launch {
                    authUser.value = DataRepository.instance.getAuthUser()
                }
            }
    }

    fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModelScope.launch {
                Log.d(TAG, "onSignInResult: RESULT_OK")
                authUser.value = DataRepository.instance.getAuthUser()
                Log.d(TAG, "current AuthUser: ${authUser.value}")
                // The current user is only logged here and not stored.
                DataRepository.instance.getCurrentUser { user ->
                    Log.d(TAG, "current BDUser: ${user?.id}")
                }
            }
        }
        else {
            Log.d(TAG, "onSignInResult: error: $result")
            // A cancel or error clears authUser, and through switchMap that also clears
            // calendarMap and photo.
            authUser.value = null
        }
    }

    fun sendMessage() {
        // The send runs on Default, and its result is only logged.
        viewModelScope.launch(Dispatchers.Default) {
            Log.d(TAG, "message sent: " + DataRepository.instance.sendMessage("Hello"))
        }
    }
}
