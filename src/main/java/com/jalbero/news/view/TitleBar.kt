/*
 * Draws a blue, center-aligned top app bar with a one-line bold white title. A back arrow appears
 * on the left only when showBack is true, and tapping it calls backClick if one was given.
 */
package com.jalbero.news.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 *  顶部标题显示
 */
@Composable
fun TitleBar(title: String, showBack: Boolean = false, backClick: (() -> Unit)? = null) {
    // The background is a fixed blue, and every content slot is set to white so the arrow matches
    // the title.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = Color(0xFF149EE7),
        navigationIconContentColor = Color.White,
        titleContentColor = Color.White,
        actionIconContentColor = Color.White,
    )
    CenterAlignedTopAppBar(
        title = {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // softWrap false with maxLines 1 keeps a long title on a single row ending in an
                // ellipsis, so the bar does not grow.
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        },
        navigationIcon = {
            if (showBack) {
                // This full-height box, 50 dp wide, makes the tap area larger than the icon
                // itself.
                Box(
                    modifier = Modifier
                        .width(50.dp)
                        .fillMaxHeight()
                        .clickable {
                            // When showBack is true but backClick is null, the arrow still shows
                            // and takes taps, but nothing happens.
                            if (null != backClick) {
                                backClick()
                            }
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The 15 dp horizontal padding moves the arrow in from the left edge of the
                    // tap box.
                    Icon(
                        Icons.Default.ArrowBack,
                        null,
                        modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp),
                        tint = Color.White
                    )
                }
            }
        },
        colors = colors
    )
}
