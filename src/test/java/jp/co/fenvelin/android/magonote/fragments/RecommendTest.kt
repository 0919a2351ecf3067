/*
 * Drives the home screen's recommend tab under Robolectric against StubServer, and reads the ad
 * list back from the RecyclerView as title and NEW-badge pairs. The main test selects the tab and
 * waits with settle until four ads are bound. It then clicks the ads one at a time, checks where
 * each click leads, and checks that only the clicked ad loses its badge. A second test checks how
 * OpenExternalBrowser.from maps flag strings, and tearDown destroys the built activities.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.StubServer
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.const_.OpenExternalBrowser
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Recommend: the ad list from the ad host, the NEW badge, and where a click opens the ad. */
@RunWith(RobolectricTestRunner::class)
class RecommendTest {
    /**
     * Holds the controller built in the test; cleanup goes through destroyBuiltActivities, not
     * this field.
     */
    private var home: ActivityController<HomeActivity>? = null

    @Before
    fun setUp() {
        // The value is discarded, so only the side effect of reading StubServer.url before any
        // activity exists matters here.
        StubServer.url
    }

    @After
    fun tearDown() {
        destroyBuiltActivities()
    }

    @Test
    fun adsShowWithNewBadgeUntilClickedAndOpenInAppOrInBrowser() {
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, so its views and nav host
        // exist before the tab is switched.
        home = buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup()
        val activity = home!!.get()
        // Selecting the menu item makes the bottom navigation move the nav host to the recommend
        // tab.
        activity.binding.bottomNavMenu.selectedItemId = R.id.recommend
        // ads only counts rows that have a bound view holder, so four means the stub's whole
        // answer is on screen.
        assertTrue(settle { ads(activity).size == 4 })
        assertEquals(listOf("孫へのおくりもの特集", "はじめての絵本えらび", "写真をフォトブックに", "おでかけ情報"), ads(activity).map { it.first })
        assertEquals(listOf(true, true, true, true), ads(activity).map { it.second })

        // openExternalBrowser "0": the in-app web screen with the ad's URL
        item(activity, 0).findViewById<View>(R.id.recommend_item).performClick()
        // Navigation to the web screen is not immediate, so the test waits for its WebView before
        // reading it.
        assertTrue(settle { activity.findViewById<WebView>(R.id.webView) != null })
        // lastLoadedUrl is the URL the WebView was last asked to load; it must be the stub host
        // followed by the first ad's page.
        assertEquals(StubServer.url + "pages/ad_gift.html", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { ads(activity).size == 4 })
        // Only position 0 has lost its badge, so the clicked state is kept after leaving the tab
        // and returning.
        assertEquals(listOf(false, true, true, true), ads(activity).map { it.second })

        // openExternalBrowser "1": the browser, by an ACTION_VIEW intent
        item(activity, 1).findViewById<View>(R.id.recommend_item).performClick()
        // This click opens no screen in the app, so the test waits on the badge list itself.
        assertTrue(settle { ads(activity).map { it.second } == listOf(false, false, true, true) })
        // nextStartedActivity takes the most recent intent the application started, which must be
        // the view intent for the second ad's page.
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse(StubServer.url + "pages/ad_picture_book.html"), browser.data)
        // Opening in the browser leaves the app's navigation on the recommend tab.
        assertEquals(R.id.recommend, navController(activity).currentDestination!!.id)
    }

    @Test
    fun openExternalBrowserFlag() {
        assertEquals(OpenExternalBrowser.SHOULD_OPEN_IN_APP_WEBVIEW, OpenExternalBrowser.from("0"))
        assertEquals(OpenExternalBrowser.SHOULD_OPEN_EXTERNAL_BROWSER, OpenExternalBrowser.from("1"))
        // An empty flag is treated like "1"; of the three values tested, only "0" keeps the ad in
        // the in-app web screen.
        assertEquals(OpenExternalBrowser.SHOULD_OPEN_EXTERNAL_BROWSER, OpenExternalBrowser.from(""))
    }

    /**
     * The cast fails the test if the navHostFragment container holds any other fragment type.
     */
    private fun navController(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    /**
     * The !! fails the test when the row at that position has no bound view holder.
     */
    private fun item(activity: HomeActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /** The shown ads: title and whether the NEW badge shows. */
    private fun ads(activity: HomeActivity): List<Pair<String, Boolean>> {
        // Returns an empty list until the RecyclerView is in the view tree, so settle conditions
        // stay false until then.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        // mapNotNull drops positions without a bound view holder, so the result can be shorter
        // than itemCount; isShown is true only when the badge and all its ancestors are visible.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { it.findViewById<TextView>(R.id.recommend_title).text.toString() to it.findViewById<View>(R.id.icon_new).isShown }
    }
}
