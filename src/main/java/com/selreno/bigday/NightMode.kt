/*
 * Maps night mode on and off to AppCompatDelegate's night-mode constants.
 */
package com.selreno.bigday

import androidx.appcompat.app.AppCompatDelegate

enum class NightMode(val value: Int) {
    ON(AppCompatDelegate.MODE_NIGHT_YES),
    OFF(AppCompatDelegate.MODE_NIGHT_NO);
}
