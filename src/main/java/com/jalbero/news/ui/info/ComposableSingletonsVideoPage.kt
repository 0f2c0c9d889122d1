/*
 * Stores one lambda that draws the title bar, with its title from a string resource, reused across
 * recompositions.
 */
package com.jalbero.news.ui.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import com.jalbero.news.R
import com.jalbero.news.view.TitleBar

object ComposableSingletonsVideoPage {
    @Stable
    internal val titleBar: @Composable () -> Unit =
        @Composable {
            TitleBar(title = stringResource(id = R.string.recommend_movie_title))
        }
}
