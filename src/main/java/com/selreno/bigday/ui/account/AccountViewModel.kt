package com.selreno.bigday.ui.account

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseUser

private const val TAG = "AccountViewModel"

private const val KEY_HEADER = "header"
private const val KEY_DESCRIPTION = "desc"
class AccountViewModel(application: Application) : AndroidViewModel(application),
    DuplicateObserver {

    val authUser = MutableLiveData<FirebaseUser?>()
    var photo = MutableLiveData<Bitmap>()

    val itemDataList = MutableLiveData<List<Map<String, Any>>>()
    val accountAdapter: AccountAdapter = AccountAdapter(this)

    /**
     * The list is emptied first, so a signed-out user sees no entries and sign-in always rebuilds
     * it from scratch.
     */
    override fun onChanged(authUser: FirebaseUser?) {
        itemDataList.value = listOf<Map<String, Any>>()
        if (authUser == null) {
            this.authUser.value = null
            return
        }

        this.authUser.value = authUser
        setAdapterMap()
    }

    private fun setAdapterMap() {
        val adapterList: MutableList<Map<String, Any>> = mutableListOf()
        Log.d(TAG, "Setting adapter map.")
        authUser.value ?: return
        // One entry per Distance in declaration order, e.g. D500 gives header "500m" and
        // description "Broadcast hint for 500m".
        adapterList.addAll(
            Distance.values().map { it.meters }.map { meters ->
                mapOf<String, Any>(
                    KEY_HEADER to "${meters}m",
                    KEY_DESCRIPTION to "Broadcast hint for ${meters}m"
                )
            }
        )

        itemDataList.value = adapterList
        accountAdapter.notifyDataSetChanged()
    }

    override fun duplicatedSetting(distance: Int) {
        // The application context is used because the view model holds no Activity.
        Toast.makeText(
            getApplication<Application>().applicationContext,
            "You are already setting $distance",
            Toast.LENGTH_SHORT
        ).show()
    }
}

private enum class Distance(val meters: Int) {
    D100(100),
    D500(500),
    D1000(1000),
}
