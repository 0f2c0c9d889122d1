/*
 * Shows a black full-screen page that plays the movie URL from VideoViewModel in a JzvdStd player
 * embedded through AndroidView. Visibility drives the flow: when the page is shown, the state is
 * set to Loading, and when it is hidden, every Jzvd player is released. The column records its
 * measured size, which becomes the player's layout size. LoadingPage chooses what to show from the
 * state, and its retry action calls getMovieLists.
 */
package com.jalbero.news.ui.info

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.jalbero.news.ext.State
import com.jalbero.news.view.LoadingPage
import com.jalbero.news.viewmodel.VideoViewModel

@Composable
fun VideoPage(model: VideoViewModel = viewModel(), isShow: Boolean) {
    val context = LocalContext.current
    // The state is passed to LoadingPage with !!, so stateLiveData must already hold a value on
    // the first composition.
    val state by model.stateLiveData.observeAsState()
    val videoStr by model.moviesLiveData.observeAsState()
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    // 监听组件的显示和隐藏
    LaunchedEffect(isShow) {
        if (isShow) {
            println("组件已显示")
            model.stateLiveData.value = State.Loading
        } else {
            println("组件已隐藏")
            // This releases all Jzvd players, not only this one, so playback stops whenever the
            // page is hidden.
            Jzvd.releaseAllVideos()
        }
    }
    Scaffold(topBar = ComposableSingletonsVideoPage.titleBar) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .background(Color.Black)
                .onGloballyPositioned {
                    // This starts as IntSize.Zero and is updated after each layout pass.
                    containerSize = it.size
                },
        ) {
            LoadingPage(state = state!!, showLoadingRetry = { model.getMovieLists() }) {
                // The player fills the measured container
                val width = containerSize.width
                val height = containerSize.height
                // The update block reruns on recomposition, for example when videoStr changes.
                // Each run sets up the URL with an empty title and starts playback.
                AndroidView(
                    factory = {
                        JzvdStd(context).apply {
                            // The factory runs only once, so the layout params keep whatever size
                            // was known at that moment.
                            layoutParams = ViewGroup.LayoutParams(width, height)
                        }
                    },
                    modifier = Modifier.clickable {
                        // Tapping the player resets the state to Loading.
                        model.stateLiveData.value = State.Loading
                    },
                    update = {
                        it.setUp(videoStr, "")
                        it.startVideoAfterPreloading()
                    },
                )
            }
        }
    }
}
