/*
 * Maps a State to one of three views. The caller owns the state, and showLoadingRetry is expected
 * to start the load and later move the state to Success or Failure, as the view models do by
 * posting to their LiveData.
 */
package com.jalbero.news.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.jalbero.news.R
import com.jalbero.news.ext.State

/**
 * Loading shows progress and calls showLoadingRetry to load; Failure shows the no-network image,
 * a tap on it calls showLoadingRetry again; Success shows content.
 */
@Composable
fun LoadingPage(state: State, showLoadingRetry: () -> Unit, content: @Composable () -> Unit) {
    when (state) {
        State.Loading -> {
            // Keyed on Unit, the effect runs once each time the Loading branch enters the
            // composition: a state that leaves Loading and comes back triggers a fresh call, while
            // recomposing within Loading does not.
            LaunchedEffect(Unit) { showLoadingRetry() }
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        // A tap here calls showLoadingRetry directly and does not pass through Loading, so this
        // image stays up until the caller posts a new state.
        State.Failure -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = R.mipmap.ic_no_network),
                contentDescription = "点击重试",
                modifier = Modifier.clickable(onClick = showLoadingRetry)
            )
        }
        // content is composed only in Success, so it can read data that the caller posted before
        // the state changed.
        State.Success -> content()
    }
}
