/*
 * Tests the splash flow around PreferencesHelper.showPop. The agreement dialog shows on a first
 * launch. Refusing finishes the splash and keeps the flag. Agreeing clears the flag and lets the
 * progress bar run on to MainActivity. The agreement link opens the detail page. Each step that
 * needs the bar to move calls idle first, and a second launch in the same test checks what the
 * flag does to the next start.
 */
package com.jalbero.news

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalbero.news.ui.SplashActivity
import com.jalbero.news.ui.info.NewsDetailActivity
import com.jalbero.news.utils.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // PreferencesHelper keeps the preferences of the first test's application: start each test
    // as a first launch there.
    @Before
    fun firstLaunch() {
        PreferencesHelper.showPop = true
    }

    /**
     * get returns the resumed activity so the tests can read the intents it starts and whether it
     * is finishing.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    // Compose runs on the test's clock, the progress bar's animator on the looper's.
    private fun idle() {
        compose.waitForIdle()
        // Two seconds of looper time is enough for the bar to reach its end when it is allowed to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun declineFinishesAndTheDialogShowsAgain() {
        val splash = launch()
        idle()
        // The bar waits halfway while the dialog is open.
        assertNull(shadowOf(splash).nextStartedActivity)
        compose.onNodeWithText("不同意").performClick()
        assertTrue(splash.isFinishing)
        // The flag still being true is what makes the next launch, just below, show the dialog
        // again.
        assertTrue(PreferencesHelper.showPop)

        launch()
        compose.onNodeWithText("同意").assertExists()
    }

    @Test
    fun acceptStoresTheFlagAndGoesOnToMainThenLaterLaunchesSkipTheDialog() {
        val splash = launch()
        // Agreeing writes the flag at once, before the bar has finished.
        compose.onNodeWithText("同意").performClick()
        assertFalse(PreferencesHelper.showPop)
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        val again = launch()
        // With showPop false the dialog is not composed at all.
        compose.onNodeWithText("不同意").assertDoesNotExist()
        idle()
        // Without the dialog the bar runs straight through, and the splash starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAgreementLinkOpensTheAgreementPage() {
        val splash = launch()
        compose.onNodeWithText("《用户协议》").performClick()
        // The link starts the detail page from the splash while the dialog is still open.
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(BuildConfig.agreementUrl, intent.getStringExtra("url"))
    }
}
