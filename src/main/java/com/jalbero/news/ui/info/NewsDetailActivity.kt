/*
 * Shows a URL in a WebView inside Compose. go puts the title and URL into the intent as extras,
 * and onCreate reads them back before setContent. TitleBar's back action finishes the activity.
 * AndroidView creates the WebView once, and the remembered loading flag keeps a progress bar over
 * the page until the WebViewClient reports a finished load.
 */
package com.jalbero.news.ui.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.jalbero.news.ui.theme.NewsTheme
import com.jalbero.news.view.TitleBar

/**
 * Shows a web page under a title bar whose back arrow closes it.
 */
class NewsDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // A missing extra becomes an empty string, so a bare intent still starts the activity,
        // with an empty title.
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url") ?: ""
        setContent {
            NewsTheme {
                // Written from the WebViewClient callback; because this is snapshot state, the
                // write recomposes and removes the bar.
                var loading by remember { mutableStateOf(true) }
                Scaffold(topBar = { TitleBar(title = title, showBack = true) { finish() } }) { paddingValues ->
                    Box(Modifier.fillMaxSize().padding(paddingValues)) {
                        // factory runs once per AndroidView, so loadUrl is called once and the
                        // recomposition caused by loading never reloads the page.
                        AndroidView(
                            factory = {
                                WebView(it).apply {
                                    settings.javaScriptEnabled = true
                                    webViewClient = object : WebViewClient() {
                                        // Later loads inside the WebView also land here, but
                                        // nothing sets loading back to true, so the bar shows only
                                        // until the first page finishes.
                                        override fun onPageFinished(view: WebView, url: String) {
                                            loading = false
                                        }
                                    }
                                    loadUrl(url)
                                }
                            },
                            modifier = Modifier.fillMaxSize()
                        )
                        // Drawn after the AndroidView in the Box, so the bar lies over the top
                        // edge of the web page.
                        if (loading) {
                            LinearProgressIndicator(Modifier.fillMaxWidth())
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The extra keys must match the ones onCreate reads; the tests also read the url extra
         * straight from the started intent.
         */
        fun go(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, NewsDetailActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("url", url)
            )
        }
    }
}
