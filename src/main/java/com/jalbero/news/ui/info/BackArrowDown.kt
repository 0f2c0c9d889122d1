/*
 * Draws a small gray circle with a down arrow near the top-left corner and runs the given callback
 * when the arrow is tapped.
 */
package com.jalbero.news.ui.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BackArrowDown(click: () -> Unit) {
    Surface(
        modifier = Modifier
            .padding(start = 15.dp, top = 35.dp, end = 0.dp, bottom = 0.dp)
            .size(24.dp),
        shape = CircleShape,
        color = Color.Gray
    ) {
        // Only the icon has the click handler, so the tap target is the 24 dp icon itself. The
        // null content description means screen readers give it no label.
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            tint = Color.Black,
            contentDescription = null,
            modifier = Modifier.clickable(onClick = { click() })
        )
    }
}
