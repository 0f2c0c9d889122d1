/*
 * Stores one boolean flag in the app's private preferences file, exposed as a read/write property.
 */
package com.jalbero.news.utils

import android.content.Context.MODE_PRIVATE
import com.jalbero.news.mApp

object PreferencesHelper {

    private val prefs = mApp.getSharedPreferences("MyPrefs", MODE_PRIVATE)

    var showPop: Boolean
        get() {
            // Reads as true until something stores false.
            return prefs.getBoolean("show_pop", true)
        }
        set(value) {
            prefs.edit().putBoolean("show_pop", value).apply()
        }
}
