package com.jalbero.news

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * @package：com.jalbero.news
 */
data class NavigationItem(
    val title: String,
    val icon: ImageVector
)
