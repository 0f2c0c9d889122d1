/*
 * Test support. Stub runs a stub HTTP server as a separate java process that serves files from a
 * data folder, and it sets news.server to that server. The ComposeTestRule extensions poll the
 * screen for up to ten seconds while letting the main looper run, and find searches a View tree
 * for the first view of a type.
 */
package com.jalbero.news

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import java.io.File
import java.net.ServerSocket

/**
 * Starts stubs/StubServer.java once for the test run, on a free loopback port with a data folder
 * under target/ that the tests fill, and points the app at it through the setting news.server.
 */
object Stub {
    /**
     * Deleted and recreated on the first use of Stub, so each run starts with no data files.
     */
    val data = File("target/stub-data").apply { deleteRecursively(); mkdirs() }

    init {
        // Port 0 asks the system for a free port, and the socket is closed at once so the server
        // can bind that port.
        val port = ServerSocket(0).use { it.localPort }
        val java = System.getProperty("java.home") + "/bin/java"
        // The java launcher runs the single source file without a separate compile step and passes
        // the port and the data folder as arguments.
        val server = ProcessBuilder(java, "stubs/StubServer.java", "$port", data.path).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        // Blocks until the server prints its first line, taken as the sign that it is ready,
        // before any test sends a request.
        server.inputStream.bufferedReader().readLine()
        // Set after the server is ready; getRetrofit reads it each time it builds a client.
        System.setProperty("news.server", "http://127.0.0.1:$port")
    }

    /**
     * Overwrites the file; the retry tests rely on the server reading the file on each request.
     */
    fun write(name: String, text: String) = File(data, name).writeText(text)
}

// Idles the main looper between looks, so that answers from the stub server reach the screen.
fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(10_000) { waitForIdle(); condition() }

/**
 * Matches whole texts in the merged semantics tree and waits until at least one node has the given
 * text.
 */
fun ComposeTestRule.waitForText(text: String) = waitFor { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitForRetry() =
    waitFor { onAllNodesWithContentDescription("点击重试").fetchSemanticsNodes().isNotEmpty() }

inline fun <reified T : View> View.find(): T? = find(T::class.java)

/**
 * Tests the view itself before its children, then searches depth first in child order and returns
 * the first match, or null.
 */
fun <T : View> View.find(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
    else -> null
}
