/*
 * Shows the app's settings screen from an XML preference resource and wires two of its entries.
 * The night-mode list shows its stored value as its summary, and on a change it maps the chosen
 * value to a NightMode and hands that mode's value to updateTheme. Clicking the provider entry
 * navigates to the calendar provider screen.
 */
package com.selreno.bigday.ui.settings

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.selreno.bigday.NightMode
import com.selreno.bigday.R
import java.util.Locale

private const val TAG = "SettingsFragment"

class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run before the lookups below, since findPreference returns null until this
        // hierarchy is loaded and the ?.apply blocks would then be skipped.
        setPreferencesFromResource(R.xml.preferences, rootKey)

        getString(R.string.pref_key_night).let { key ->
            findPreference<ListPreference>(key)
                ?.apply {
                    // Reads the saved string, falling back to the pref_night_off text when nothing
                    // is stored yet.
                    summaryProvider =  Preference.SummaryProvider<ListPreference> {
                        sharedPreferences?.getString(key, getString(R.string.pref_night_off))
                    }
                    // The new value must equal a NightMode name once uppercased, or valueOf
                    // throws.
                    onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                        updateTheme(NightMode.valueOf(newValue.toString().uppercase(Locale.ROOT)).value)
                    }
                }
        }

        R.string.pref_key_provider.let { key ->
            findPreference<Preference>(getString(key))
                ?.apply {
                    onPreferenceClickListener = Preference.OnPreferenceClickListener {
                        Log.d(TAG, "preference provider clicked")
                        findNavController().navigate(R.id.action_nav_settings_to_nav_calendarprovider)
                        // Returning true marks the click as handled.
                        true
                    }
                }
        }
    }

    /**
     * Returning true lets the list preference save the new value.
     */
    private fun updateTheme(nightMode: Int): Boolean {
        AppCompatDelegate.setDefaultNightMode(nightMode)
        // Recreates the current activity so it is rebuilt under the new mode.
        requireActivity().recreate()
        return true
    }
}
