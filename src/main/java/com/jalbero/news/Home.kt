/*
 * Builds the main screen as a Scaffold whose NavigationBar writes the tapped position into
 * selectedIndex, and the body picks what to draw from that index. The news and mine pages are
 * composed only while their tab is selected, so they leave the composition on every switch. The
 * video page follows a different rule: videoShown latches on the first tap of its tab, and from
 * then on the page stays composed on every tab and learns through isShow whether it is visible.
 */
package com.jalbero.news

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalbero.news.ui.info.MinePage
import com.jalbero.news.ui.info.NewsPages
import com.jalbero.news.ui.info.VideoPage

/**
 * The main screen: news, video and mine pages under a bottom navigation bar.
 */
@Composable
fun Home() {
    // Order matters: a tab's position here is the index that selectedIndex, the when below and the
    // video checks compare against, so index 1 must stay the video tab.
    val items = listOf(
        NavigationItem(stringResource(R.string.news_tab_title), Icons.Default.Home),
        NavigationItem(stringResource(R.string.video_tab_title), Icons.Default.PlayArrow),
        NavigationItem(stringResource(R.string.mine_tab_title), Icons.Default.Person),
    )
    // Plain remember, not rememberSaveable, so the selection lasts only as long as this
    // composition does.
    var selectedIndex by remember { mutableStateOf(0) }
    // Never goes back to false: onClick ORs in index == 1, so once the video tab has been tapped
    // this stays true whichever tab follows.
    var videoShown by remember { mutableStateOf(false) }
    Scaffold(bottomBar = {
        NavigationBar {
            items.forEachIndexed { index, item ->
                NavigationBarItem(
                    selected = selectedIndex == index,
                    onClick = {
                        selectedIndex = index
                        videoShown = videoShown || index == 1
                    },
                    icon = { Icon(item.icon, contentDescription = null) },
                    label = { Text(item.title) }
                )
            }
        }
    }) { paddingValues ->
        Box(Modifier.padding(bottom = paddingValues.calculateBottomPadding())) {
            // Index 1 has no branch here because the video page is drawn by the block below, so a
            // selected index 1 leaves this when empty.
            when (selectedIndex) {
                0 -> NewsPages()
                2 -> MinePage()
            }
            // Once shown, the video page stays composed, hidden, on the other tabs, so that
            // leaving it releases its player.
            if (videoShown) {
                // Size zero on other tabs keeps VideoPage and its remembered state in the tree
                // instead of removing it.
                Box(if (selectedIndex == 1) Modifier.fillMaxSize() else Modifier.size(0.dp)) {
                    VideoPage(isShow = selectedIndex == 1)
                }
            }
        }
    }
}
