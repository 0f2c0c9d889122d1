/*
 * Keeps one lambda that shows SplashPage with isVisible fixed to true, reused across
 * recompositions.
 */
package com.jalbero.news.ui.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

object ComposableSingletonsSplashPage {
    @Stable
    internal val visibleSplash: @Composable () -> Unit =
        @Composable { SplashPage(isVisible = true) }
}
