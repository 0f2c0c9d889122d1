/*
 * Draws a rounded progress bar that fills toward full but holds just past half while the state
 * flag is false. An effect keyed on that flag runs an Android ValueAnimator whose frames write a
 * Compose state value, and the Canvas reads that value while drawing, so every frame repaints the
 * fill. The optional done callback runs when an animation completes.
 */
package com.jalbero.news.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.awaitCancellation

@Composable
fun CycleProgress(
    modifier: Modifier = Modifier,
    state: Boolean,
    done: (() -> Unit)? = null
) {
    val height = 15.dp
    val animatedValue = remember { mutableStateOf(0f) }

    // Runs again whenever state changes, animating from the current value to 1 over 600 ms. The
    // previous run's animator is cancelled then, and when the bar leaves composition.
    LaunchedEffect(state,
        block = {
            val anim = ValueAnimator.ofFloat(animatedValue.value, 1f)
            anim.duration = 600
            anim.addUpdateListener {
                // The Canvas reads this value in its draw lambda, so each write schedules a
                // redraw.
                animatedValue.value = it.animatedValue as Float
                // Halts halfway until the state turns true
                if (animatedValue.value > 0.5f && !state) {
                    anim.pause()
                }
            }
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Fires only when a run reaches its end. A paused or cancelled run never calls
                    // it.
                    done?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            if (state) {
                anim.resume()
            }
            anim.start()
            try {
                // Suspends until the effect is cancelled, keeping the animator alive while the
                // flag stays the same.
                awaitCancellation()
            } finally {
                // Must come before cancel: cancelling a started animator also notifies
                // onAnimationEnd, which would otherwise call done on every flag change or removal.
                anim.removeAllListeners()
                anim.cancel()
            }
        })

    // The grey track spans the full width, and the fill is the width times the animated value,
    // e.g. 300 px at 0.5 gives 150 px. The fill's gradient runs from its top-left to its
    // bottom-right corner, so it stretches as the fill grows. A corner radius of half of 15 dp
    // makes both ends round.
    Canvas(modifier
        .height(height),
        onDraw = {
            val w = this.size.width
            drawRoundRect(
                color = Color(0xFFEFEFEF),
                size = size.copy(height = height.toPx()),
                cornerRadius = CornerRadius(height.toPx() / 2)
            )
            val pw = w * animatedValue.value
            drawRoundRect(
                brush = ShaderBrush(
                    LinearGradient(
                        0f,
                        0f,
                        pw,
                        height.toPx(),
                        Color(0xFF438BFF).toArgb(),
                        Color(0xFFF657E5).toArgb(),
                        Shader.TileMode.CLAMP
                    )
                ),
                size = size.copy(width = pw, height = height.toPx()),
                cornerRadius = CornerRadius(height.toPx() / 2)
            )
        })
}
