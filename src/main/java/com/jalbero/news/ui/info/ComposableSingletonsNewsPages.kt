/*
 * Supplies shared composable lambdas: a resource-titled bar, an empty slot filler and a pager page
 * renderer.
 */
package com.jalbero.news.ui.info

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import com.jalbero.news.R
import com.jalbero.news.view.TitleBar

object ComposableSingletonsNewsPages {
    @Stable
    internal val titleBar: @Composable () -> Unit =
        @Composable { TitleBar(title = stringResource(id = R.string.information_title)) }

    /**
     * Draws nothing; it fills a required slot without output.
     */
    @Stable
    internal val empty: @Composable () -> Unit = @Composable { }

    /**
     * The pager passes the page index, which goes straight through, so index 2 renders
     * NewsPage(page = 2).
     */
    @Stable
    internal val pageContent: @Composable PagerScope.(Int) -> Unit =
        @Composable { page ->
            NewsPage(page = page)
        }
}
