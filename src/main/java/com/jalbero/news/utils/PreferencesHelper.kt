package com.jalbero.news.utils

import android.content.Context.MODE_PRIVATE
import com.jalbero.news.mApp

object PreferencesHelper {

    private val prefs = mApp.getSharedPreferences("MyPrefs", MODE_PRIVATE)

    fun getShowPop(): Boolean {
        // Defaults to true, so the popup shows until false is stored.
        return prefs.getBoolean("show_pop", true)
    }

    fun setShowPop(value: Boolean) {
        prefs.edit().putBoolean("show_pop", value).apply()
    }
}
