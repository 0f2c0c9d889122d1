/*
 * Draws the mine tab: a Scaffold with a title bar over a column of MineItem rows. Each row is a
 * clickable icon and label followed by a full-width divider. The two policy rows open
 * NewsDetailActivity with the same titles and BuildConfig URLs that AgreementDialog uses. The
 * version row has an empty click handler, so a tap on it gives feedback but nothing happens.
 */
package com.jalbero.news.ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalbero.news.BuildConfig
import com.jalbero.news.R

@Composable
fun MinePage() {
    val context = LocalContext.current
    // Only the top inset is applied below, because Home's Box already pads the bottom by the
    // height of its navigation bar.
    Scaffold(topBar = ComposableSingletonsMinePage.titleBar) { paddingValues ->
        Column(Modifier.padding(top = paddingValues.calculateTopPadding())) {
            MineItem(R.mipmap.wz_mine_privacy, "隐私政策") {
                NewsDetailActivity.go(context, "隐私政策", BuildConfig.privacyUrl)
            }
            // MainActivityTest clicks these labels and reads the url extra of the started intent,
            // so a label and its URL must stay paired.
            MineItem(R.mipmap.wz_mine_serve, "用户协议") {
                NewsDetailActivity.go(context, "用户协议", BuildConfig.agreementUrl)
            }
            // No update server to ask: the row shows the version.
            MineItem(R.mipmap.wz_mine_update, "当前版本 ${BuildConfig.VERSION_NAME}") {}
        }
    }
}

/**
 * clickable comes before padding in the chain, so the whole row, padding included, is the touch
 * target.
 */
@Composable
fun MineItem(icon: Int, label: String, click: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = click)
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description: the label beside the icon already names the row.
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = label, modifier = Modifier.padding(start = 10.dp), fontSize = 15.sp)
    }
    // Emitted after the Row as a sibling in the caller's Column, so the divider spans the full
    // width under each row.
    Divider(thickness = 0.5.dp)
}
