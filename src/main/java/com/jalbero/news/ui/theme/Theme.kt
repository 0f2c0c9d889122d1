/*
 * Wraps content in a Material 3 theme whose colors come from one of two fixed schemes, chosen by a
 * dark flag that defaults to the system setting.
 */
package com.jalbero.news.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val DarkColorScheme: ColorScheme = darkColorScheme(
    primary = Purple200,
    secondary = Teal200,
    outlineVariant = Purple700
)

/**
 * Differs from the dark scheme only in primary; secondary and outlineVariant are the same.
 */
private val LightColorScheme: ColorScheme = lightColorScheme(
    primary = Purple500,
    secondary = Teal200,
    outlineVariant = Purple700
)

@Composable
fun NewsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        typography = Typography,
        content = content
    )
}
