/*
 * Keeps the running Application in the top-level mApp once the process starts.
 */
package com.jalbero.news

import android.app.Application
import android.content.Context

/**
 * @package：com.jalbero.news
 */
class App:Application() {

    override fun onCreate() {
        super.onCreate()
        mApp = this
    }
}

lateinit var mApp:Context
