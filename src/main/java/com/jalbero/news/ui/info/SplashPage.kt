/*
 * Stacks the splash banner over CycleProgress in a white, full-screen column. weight(1f) gives the
 * banner all the height the padded bar leaves, and ContentScale.Crop fills that area by cropping
 * instead of letterboxing. isVisible goes to CycleProgress as its state, and CycleProgress's
 * completion callback hands control to MainActivity.
 */
package com.jalbero.news.ui.info

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalbero.news.MainActivity
import com.jalbero.news.R
import com.jalbero.news.view.CycleProgress

/**
 * The banner over the progress bar; the bar runs to its end once isVisible is true, then the main
 * page starts and the splash activity finishes.
 */
@Composable
fun SplashPage(isVisible: Boolean) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Image(
            painter = painterResource(id = R.mipmap.ic_splash_banner),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentScale = ContentScale.Crop
        )
        // The 30 dp padding insets the bar from both side edges, from the banner above and from
        // the screen bottom.
        CycleProgress(Modifier.fillMaxWidth().padding(30.dp), state = isVisible) {
            // The context is cast to Activity, so this page must be composed inside an activity's
            // setContent.
            MainActivity.start(context)
            (context as Activity).finish()
        }
    }
}
