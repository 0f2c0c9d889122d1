/*
 * Keeps one title bar lambda, built once and reused across recompositions.
 */
package com.jalbero.news.ui.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import com.jalbero.news.R
import com.jalbero.news.view.TitleBar

object ComposableSingletonsMinePage {
    @Stable
    internal val titleBar: @Composable () -> Unit =
        @Composable { TitleBar(title = stringResource(id = R.string.mine_tab_title)) }
}
