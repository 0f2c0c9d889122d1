/*
 * Holds the splash screen's two flags in a ViewModel, so they outlast a configuration change while
 * the splash runs.
 */
package com.jalbero.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * showPop: whether the agreement dialog shows; next: whether the splash goes on to the main page.
 * Both start empty: SplashActivity seeds them through observeAsState.
 */
class SplashViewModel : ViewModel() {
    val showPop = MutableLiveData<Boolean>()
    val next = MutableLiveData<Boolean>()
}
