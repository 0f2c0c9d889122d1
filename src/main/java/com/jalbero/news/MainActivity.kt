/*
 * Hosts the Compose screen: it enables edge-to-edge drawing, renders Home inside NewsTheme, and
 * replaces the default back action so Jzvd.releaseAllVideos runs before the activity finishes.
 */
package com.jalbero.news

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import cn.jzvd.Jzvd

import com.jalbero.news.ui.theme.NewsTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            NewsTheme {
                Home()
            }
        }
        // Tied to this activity's lifecycle, so the callback is active only while the activity is
        // started and is dropped when it is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Created with enabled=true, so every back press lands here and skips any
                    // default navigation.
                    Jzvd.releaseAllVideos()
                    finish()
                }

            }
        )
    }
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,MainActivity::class.java))
        }
    }
}
