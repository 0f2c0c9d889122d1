/*
 * Shows the splash page and, when the stored flag asks for it, an agreement dialog on top of it,
 * both driven by two LiveData values in SplashViewModel. Declining hides the dialog and closes the
 * activity. Accepting hides the dialog, lets the splash page go on and saves the choice.
 */
package com.jalbero.news.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalbero.news.ui.info.AgreementDialog
import com.jalbero.news.ui.info.SplashPage
import com.jalbero.news.ui.theme.NewsTheme
import com.jalbero.news.utils.PreferencesHelper
import com.jalbero.news.viewmodel.SplashViewModel

class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val viewModel = viewModel<SplashViewModel>()
            // Until the LiveData emits, the stored preference is used, so the first frame already
            // knows whether the dialog is due.
            val showPop: Boolean by viewModel.showPop.observeAsState(PreferencesHelper.showPop)
            // Starts as the opposite of showPop, so SplashPage gets true at once when no dialog is
            // due.
            val next: Boolean by viewModel.next.observeAsState(!showPop)
            NewsTheme {
                SplashPage(next)
                AgreementDialog(showPop, {
                    viewModel.showPop.value = false
                    finish()
                }) {
                    viewModel.showPop.value = false
                    // This must be set here, because next started as false when the dialog was
                    // due.
                    viewModel.next.value = true
                    // Saving false means later launches skip the dialog and start with next
                    // already true.
                    PreferencesHelper.showPop = false
                }
            }
        }
    }
}
