/*
 * Runs the app end to end under Robolectric with native graphics. launch follows the chain of
 * started activities: it builds each one from the intent the last one started and lets the main
 * looper run between steps. screen then gathers the texts through the two collect overloads and
 * renders every attached window into one bitmap. The collect overloads walk the View tree and,
 * inside each Compose host, the unmerged semantics tree, adding Text values depth first.
 */
package com.jalbero.news

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Starts the app as its host would (README: mvn -B test -Dtest=Launcher): the launcher intent of
 * the manifest, the main looper run for a few seconds of app time, each activity that the current
 * one starts started in turn; then prints the texts on screen and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Starts from the manifest's launcher activity; the loop below runs until an activity
        // starts nothing further.
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var controller: ActivityController<Activity>? = null
        while (intent != null) {
            // Only a finishing activity is torn down, so one that stays open, along with its
            // window, remains under the next.
            if (controller?.get()?.isFinishing == true) controller.pause().stop().destroy()
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            controller = Robolectric.buildActivity(type, intent).setup()
            // idleFor advances the paused main looper by three seconds and runs the messages due
            // in that span, such as animation frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // nextStartedActivity consumes the recorded intent, so each start is followed once,
            // and null ends the loop.
            intent = shadowOf(controller.get()).nextStartedActivity
        }
        screen("screenshot")
    }
}

/** Prints the texts on screen and saves the windows, drawn one over another, as target/NAME.png. */
private fun screen(name: String) {
    // Keeps only root views still attached, so windows that have been removed are neither read nor
    // drawn.
    val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow }
    val texts = mutableListOf<String>()
    windows.forEach { collect(it, texts) }
    println("On screen: " + texts.joinToString(" | "))
    // The first attached window sets the bitmap's size, and each window is centred on it below.
    val bitmap = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    for (window in windows) {
        // A dialog's window stands in the middle of the screen.
        canvas.save()
        // Offsets by half the size difference: a 1080x1920 bitmap and a 900x600 dialog window give
        // a shift of (90, 660).
        canvas.translate((bitmap.width - window.width) / 2f, (bitmap.height - window.height) / 2f)
        window.draw(canvas)
        canvas.restore()
    }
    // Written relative to the working directory; the quality argument has no effect on PNG, which
    // is lossless.
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

private fun collect(view: View, texts: MutableList<String>) {
    // A Compose host both exposes semantics and is a ViewGroup, so both checks can apply to the
    // same view.
    if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
    if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), texts) }
}

private fun collect(node: SemanticsNode, texts: MutableList<String>) {
    // Text holds a list of AnnotatedString, since a node can carry several texts;
    // getOrElseNullable gives null when the node has no Text.
    node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { texts += it.text }
    // Children are visited after the node itself, depth first, so texts come out in tree order.
    node.children.forEach { collect(it, texts) }
}
