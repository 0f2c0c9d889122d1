package com.jalbero.news

import android.content.Context

/**
 * Assigned once in App.onCreate and holds the Application for the process lifetime.
 */
lateinit var mApp:Context
