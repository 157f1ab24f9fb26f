/*
 * Holds a group's editable fields as LiveData for two-way binding, fills them from a stored group
 * document, and writes them back. save adds a new group when id is null and updates it otherwise.
 * After an add, it stores the generated id and records the current user as the group's owner, so
 * later saves update the same group. deleteGroup hands the current id to DataRepository.
 */
package com.selreno.bigday.ui.group

import android.content.Context
import android.location.Location
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.firebase.BDGroup
import com.selreno.bigday.firebase.BDUser
import com.selreno.bigday.firebase.BDUserGroup
import com.selreno.bigday.firebase.userGroupDocumentReference
import org.json.JSONObject

private const val TAG = "GroupViewModel"

class GroupViewModel : ViewModel() {

    val id = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val location = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val uri = MutableLiveData<String>()
    val mobile = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    /**
     * Device coordinates set by the fragment. They are read only when save runs.
     */
    var geoLocation: Location? = null

    suspend fun save(context: Context) {

        // This local value shadows the text location property and holds the coordinates as JSON
        // with "lat" and "lng" keys, or null when no position is known.
        val location =
            if (geoLocation == null) null
            else {
                val jsonObject = JSONObject()
                jsonObject.put("lat", geoLocation!!.latitude)
                jsonObject.put("lng", geoLocation!!.longitude)
                jsonObject.toString()
            }

        // The owner uid is null when there is no signed-in user.
        val bdGroup = BDGroup(
            DataRepository.instance.getAuthUser()?.uid,
            name.value,
            description.value,
            this.location.value,
            location,
            email.value,
            uri.value,
            mobile.value,
            phone.value
        )
        bdGroup.id = id.value

        if (id.value == null) {
            bdGroup.add().addOnSuccessListener { ref ->

                Log.d(TAG, "new group added")
                // Storing the generated id sends any later save to the update branch and lets
                // deleteGroup work on a new group.
                id.value = ref.id

                // The link to the user is written only after the add succeeds, because it needs
                // the generated group id.
                val bdUserGroup = BDUserGroup(ref.id, BDUserGroup.Companion.Role.OWNER)

                val userRef = BDUser.documentReference()
                val userGroupRef = userRef.userGroupDocumentReference(ref.id)

                // If no user-group reference can be made, no link is written and no confirmation
                // toast appears.
                userGroupRef?.set(bdUserGroup.map())
                    ?.addOnSuccessListener {
                        Log.d(TAG, "new BDUser group added")
                        Toast.makeText(context, "New group saved!", Toast.LENGTH_LONG).show()
                    }
                    ?.addOnFailureListener {
                        Log.d(TAG, "failed to add new BDUser group: $it")
                    }

            }.addOnFailureListener {
                Log.d(TAG, "exception: ${it.message}")
                Toast.makeText(context, "Failed to add new group.", Toast.LENGTH_LONG).show()

            }
        } else {
            bdGroup.update().addOnSuccessListener {
                Toast.makeText(context, "Saved!", Toast.LENGTH_LONG).show()

            }.addOnFailureListener {
                Log.d(TAG, "exception: ${it.message}")
                Toast.makeText(context, "Failed to save!", Toast.LENGTH_LONG).show()

            }
        }

    }

    fun load(id: String) {
        val docRef = BDGroup.document(id)

        // Fields are filled only on success. A key missing from the document yields null for that
        // field.
        docRef.get().addOnSuccessListener {

            // Setting the id makes a later save update this document instead of adding a new one.
            this.id.value = it.id
            name.value = it.getString("name")
            description.value = it.getString("desc")
            email.value = it.getString("email")
            location.value = it.getString("location")
            mobile.value = it.getString("mobile")
            phone.value = it.getString("phone")
            uri.value = it.getString("uri")

        }
    }

    fun deleteGroup(onDelete: (String?) -> Unit) {
        // With no id yet, the method returns without calling onDelete, so the caller gets no
        // result.
        val groupId = id.value ?: return
        DataRepository.instance.deleteGroup(groupId, onDelete)
    }
}
