/*
 * Holds the load state that the view models post and LoadingPage reads, plus a dp-to-px helper
 * scaled by mApp's density.
 */
package com.jalbero.news.ext

import com.jalbero.news.mApp

/**
 * What a page that loads from the network shows; LoadingPage tells them apart.
 */
enum class State {
    Loading, Success, Failure
}

/**
 * dp to px with the display density of the app.
 */
fun Int.toPx(): Float = this * mApp.resources.displayMetrics.density
