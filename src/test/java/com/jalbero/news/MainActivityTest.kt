/*
 * Drives MainActivity under Robolectric against the HTTP stub that Stub starts. Each test writes
 * or deletes files in the stub's data folder to decide what the API answers, then checks and
 * clicks through the empty compose rule, which finds the compositions of activities Robolectric
 * starts. Loads happen over real sockets, so the tests poll with waitFor, waitForText and
 * waitForRetry rather than asserting at once. Started activities are read from
 * shadowOf(activity).nextStartedActivity and, where needed, built from that intent.
 */
package com.jalbero.news

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.jalbero.news.ui.info.NewsDetailActivity
import com.jalbero.news.viewmodel.NewsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Touching Stub runs its init once per test JVM, so news.server is set before the activity
     * builds Retrofit.
     */
    private val stub = Stub

    /**
     * setup moves the activity through create, start and resume and makes it visible.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Test
    fun newsListsTheRowsOfAPageAndARowOpensItsPage() {
        // Named after the date endpoint, which backs the first page; each row has four
        // tab-separated fields, the third left empty.
        stub.write("date.tsv", "标题一\t描述一\t\thttps://news.example/1\n标题二\t描述二\t\thttps://news.example/2\n")
        val main = launch()
        listOf("新闻", "视频", "我的").forEach { compose.onNodeWithText(it).assertExists() }
        // A fresh NewsViewModel gives the same titles the tabs show, so this check follows any
        // change to the list.
        NewsViewModel().titleItems.forEach { compose.onNodeWithText(it).assertExists() }
        // The first page loads without a tap, but over HTTP, so the test polls until a row's title
        // appears.
        compose.waitForText("标题一")
        compose.onNodeWithText("描述一").assertExists()
        // Clicking a row opens its detail page with that row's title and URL, both checked below.
        compose.onNodeWithText("描述二").performClick()

        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        // MainActivity is destroyed first so its nodes cannot also match the detail page's
        // finders, which would break the single-node lookups.
        main.pause().stop().destroy()
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        compose.onNodeWithText("标题二").assertExists()
        val web = detail.window.decorView.find<WebView>()!!
        assertEquals("https://news.example/2", shadowOf(web).lastLoadedUrl)
        // The title bar's back arrow is the only node with a click action on the detail page.
        compose.onNode(hasClickAction()).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aPageWithoutDataShowsTheRetryThatLoadsItOnceItExists() {
        // With no file for this endpoint the stub fails the request, so that page shows the retry
        // image.
        File(stub.data, "baidu.tsv").delete()
        launch()
        compose.onNodeWithText("百度").performClick()
        compose.waitForRetry()
        stub.write("baidu.tsv", "百度热搜\t描述\t\thttps://news.example/b\n")
        // The tap runs the load again, and now that the file exists the list appears.
        compose.onNodeWithContentDescription("点击重试").performClick()
        compose.waitForText("百度热搜")
    }

    @Test
    fun videoPlaysTheNextUrlOnATapAndLeavingTheTabReleasesIt() {
        // The assertions below expect the first fetch to play the first line of this file and the
        // next fetch the second.
        File(stub.data, "videos.txt").delete()
        val main = launch()
        compose.onNodeWithText("视频").performClick()
        compose.onNodeWithText("推荐视频").assertExists()
        compose.waitForRetry()
        stub.write("videos.txt", "https://video.example/a.mp4\nhttps://video.example/b.mp4\n")
        compose.onNodeWithContentDescription("点击重试").performClick()
        val root = main.get().window.decorView
        // The JzvdStd view is in the tree only after a fetch has succeeded, so the test polls the
        // View tree for it.
        compose.waitFor { root.find<JzvdStd>() != null }
        assertEquals("https://video.example/a.mp4", root.find<JzvdStd>()!!.jzDataSource.currentUrl)

        // A touch goes to the player's own controls; the page's tap reaches it as a click action.
        compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
            .performSemanticsAction(SemanticsActions.OnClick)
        // The click asks for a new URL, so the player in the tree then carries the second line.
        compose.waitFor { root.find<JzvdStd>()?.jzDataSource?.currentUrl == "https://video.example/b.mp4" }
        // Jzvd.CURRENT_JZVD is the library's global current player, and the player on screen must
        // be that one.
        assertEquals(root.find<JzvdStd>(), Jzvd.CURRENT_JZVD)

        // Switching tabs sets VideoPage's isShow to false, after which no player is current.
        compose.onNodeWithText("新闻").performClick()
        compose.waitForIdle()
        assertNull(Jzvd.CURRENT_JZVD)
    }

    @Test
    fun mineRowsOpenThePoliciesAndShowTheVersionAndBackFinishes() {
        val main = launch()
        compose.onNodeWithText("我的").performClick()
        // Two nodes match: the tab label and the mine page's title bar.
        compose.onAllNodesWithText("我的").assertCountEquals(2)
        // The version text is built from BuildConfig.VERSION_NAME.
        compose.onNodeWithText("当前版本 1.0").assertExists()
        compose.onNodeWithText("隐私政策").performClick()
        assertEquals(BuildConfig.privacyUrl, shadowOf(main.get()).nextStartedActivity.getStringExtra("url"))
        compose.onNodeWithText("用户协议").performClick()
        assertEquals(BuildConfig.agreementUrl, shadowOf(main.get()).nextStartedActivity.getStringExtra("url"))

        // A back press with nothing on the back stack finishes the activity.
        main.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(main.get().isFinishing)
    }
}
