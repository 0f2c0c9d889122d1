/*
 * Holds two fixed white text labels, each built once, so every use passes the same lambda instance
 * across recompositions.
 */
package com.jalbero.news.ui.info

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsAgreementDialog {
    @Stable
    internal val refuseLabel: @Composable RowScope.() -> Unit =
        { Text("不同意", color = Color.White) }

    @Stable
    internal val agreeLabel: @Composable RowScope.() -> Unit =
        { Text("同意", color = Color.White) }
}
