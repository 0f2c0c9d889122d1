package com.jalbero.news

import android.app.Application

/**
 * @package：com.jalbero.news
 */
class App:Application() {

    override fun onCreate() {
        super.onCreate()
        // Until this runs, reading mApp throws UninitializedPropertyAccessException.
        mApp = this
    }
}
