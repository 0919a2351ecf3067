/*
 * Tests the settings tab and the in-app web screen of the home activity. setUp stores a user with
 * two grandchildren, saves a user id in preferences, opens the settings tab and waits for its
 * three rows, so each test starts on that screen. The tests follow a grandchild row to
 * registration, open the terms, privacy and contact pages in the web screen, and step through the
 * web screen's back and forward buttons. One test calls the WebView client directly for HTTP auth,
 * app links and mail links.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.home.setting

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import jp.co.fenvelin.android.magonote.MagoNoteApplication
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.StubServer
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.db
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.settle
import jp.co.fenvelin.android.magonote.shownTexts
import jp.co.fenvelin.android.magonote.utils.PrefUtil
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

/** Settings (grandchildren, support links through the Bus to BaseActivity) and the web screen. */
@RunWith(RobolectricTestRunner::class)
class SettingWebTest {
    /**
     * A getter, so it always returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MagoNoteApplication
    /**
     * The controller built in setUp; destroyBuiltActivities in tearDown disposes of it.
     */
    private var home: ActivityController<HomeActivity>? = null
    /**
     * lateinit because setUp assigns it after building the activity; reading it earlier throws.
     */
    private lateinit var activity: HomeActivity
    /**
     * A getter, so each read finds the controller of the nav host currently in the activity.
     */
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    @Before
    fun setUp() {
        // The value is discarded; only the side effect of reading it before the activity loads
        // matters.
        StubServer.url
        db {
            // The returned user's id becomes each grandchild's parent, so both grandchildren
            // belong to this user.
            val user = saveUser(UserEntity(name = "はなこ", relation = "おばあちゃん")).user!!
            // The younger grandchild is stored first, but the list below shows the older one
            // first, so rows are not in insertion order.
            updateGrandChild(false, GrandChildEntity(null, user.userId, "ひなた", "2024-01-20", 1, "fsHinata"))
            updateGrandChild(false, GrandChildEntity(null, user.userId, "はると", "2022-04-05", 0, "fsHaruto"))
        }
        // This id reappears as userId in the contact page's deviceInfo.
        PrefUtil(app).putString(PrefUtil.PREF_KEY_MY_USER_ID, "userDoc1")
        home = buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup()
        activity = home!!.get()
        // Three rows means both grandchildren plus the add row are bound.
        activity.binding.bottomNavMenu.selectedItemId = R.id.setting
        assertTrue(settle { rows().size == 3 })
    }

    @After
    fun tearDown() {
        destroyBuiltActivities()
    }

    @Test
    fun settingsListGrandchildrenAndLinkTheTerms() {
        // Birthdays are stored as yyyy-MM-dd but shown in a year-month-day form; the last row is
        // the add entry and has no date.
        assertEquals(listOf(listOf("はると", "2022年04月05日"), listOf("ひなた", "2024年01月20日"), listOf("＋ おまごさんを追加")),
            rows().map { shownTexts(it) })
        // Row 1 is the second grandchild in birthday order.
        rows()[1].performClick()
        assertTrue(settle { nav.currentDestination?.id == R.id.grandChildRegister })
        // The clicked grandchild reaches registration as the serializable grandChild argument.
        assertEquals("ひなた", (nav.currentBackStackEntry!!.arguments!!.getSerializable("grandChild") as GrandChildEntity).name)

        activity.onBackPressedDispatcher.onBackPressed() // back on the settings screen, to stay
        assertTrue(settle { rows().size == 3 })
        assertEquals(R.id.setting, nav.currentDestination?.id)
        activity.findViewById<View>(R.id.termsServiceText).performClick()
        assertTrue(settle { activity.findViewById<WebView>(R.id.webView) != null })
        // The terms row loads a fixed page, not a StubServer URL.
        assertEquals("https://corp.sample-maker.example/terms", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun privacyAndContactRowsOpenTheirPages() {
        activity.findViewById<View>(R.id.privacyPolicyText).performClick()
        // openedUrl also checks that the WebView loaded the URL it was given.
        assertEquals("https://corp.sample-maker.example/privacy-policy", openedUrl())
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits for both the destination and the contact row, because the row is clicked right
        // after.
        assertTrue(settle { nav.currentDestination?.id == R.id.setting && activity.findViewById<View>(R.id.questionText) != null })

        activity.findViewById<View>(R.id.questionText).performClick()
        val contact = Uri.parse(openedUrl())
        // Only the part before the query is compared here; the query is checked parameter by
        // parameter below.
        assertEquals("https://media.sample-maker.example/lp/app_qa", contact.toString().substringBefore('?'))
        assertEquals("mago", contact.getQueryParameter("appName"))
        assertEquals("support@sample-maker.example", contact.getQueryParameter("address"))
        val deviceInfo = contact.getQueryParameter("deviceInfo")!!
        // The message argument shows the whole deviceInfo if the check fails.
        assertTrue(deviceInfo, deviceInfo.contains("AppName: 孫ノート") && deviceInfo.contains("userId: userDoc1"))
    }

    @Test
    fun webScreenBackAndForwardButtons() {
        activity.findViewById<View>(R.id.termsServiceText).performClick()
        assertTrue(settle { activity.findViewById<WebView>(R.id.webView) != null })
        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        web.pushEntryToHistory("https://corp.sample-maker.example/terms") // the loaded page, then a link followed in it
        web.pushEntryToHistory("https://corp.sample-maker.example/terms/chapter2")

        // browserBack moves the WebView one entry back in its history, so the first pushed page
        // becomes current.
        activity.findViewById<View>(R.id.browserBack).performClick()
        assertEquals("https://corp.sample-maker.example/terms", activity.findViewById<WebView>(R.id.webView).originalUrl)
        activity.findViewById<View>(R.id.browserGo).performClick()
        assertEquals("https://corp.sample-maker.example/terms/chapter2", activity.findViewById<WebView>(R.id.webView).originalUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)) // the buttons take clicks again after 0.7 s
        activity.findViewById<View>(R.id.browserBack).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // This back step stayed within the history, so the web screen is still the current
        // destination.
        assertEquals(R.id.webView, nav.currentDestination?.id)
        activity.findViewById<View>(R.id.browserBack).performClick() // no page to go back to: leaves the web screen
        assertTrue(settle { nav.currentDestination?.id == R.id.setting })
    }

    /** PRWebView: the built-in credentials go only to the app's site; app links take the longest prefix; no mail app is no crash. */
    @Test
    fun webViewAuthAppLinksAndMailWithoutAMailApp() {
        activity.findViewById<View>(R.id.termsServiceText).performClick()
        assertTrue(settle { activity.findViewById<WebView>(R.id.webView) != null })
        val web = activity.findViewById<WebView>(R.id.webView)
        // The client is called directly, so no real network request or auth prompt happens.
        val client = shadowOf(web).webViewClient
        val answers = mutableListOf<String>()
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }
        client.onReceivedHttpAuthRequest(web, handler, "corp.sample-maker.example", "realm")
        client.onReceivedHttpAuthRequest(web, handler, "pages.example", "realm")
        // The same handler serves both hosts: the app's own site gets proceed and the other host
        // gets cancel.
        assertEquals(listOf("proceed", "cancel"), answers)

        // An app-market link is turned into a market details intent for the matching package.
        client.shouldOverrideUrlLoading(web, "https://media.apps.example/app_market?name=sleep_baby")
        assertEquals("market://details?id=jp.co.fenvelin.android.gussurinbaby", shadowOf(app).nextStartedActivity.dataString)
        // checkActivities(true) makes starting an activity that nothing handles fail, as it would
        // on a device.
        shadowOf(app).checkActivities(true) // nothing here handles mailto:
        // true means the client took the mailto link itself and returned without throwing.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:support@sample-maker.example"))
    }

    /** The web screen opened from a support row: the URL it was given and loaded. */
    private fun openedUrl(): String {
        // Waits for both the destination and its WebView, because the URL is read from both.
        assertTrue(settle { nav.currentDestination?.id == R.id.webView && activity.findViewById<WebView>(R.id.webView) != null })
        // The url argument of the current back stack entry is what navigation passed to the web
        // screen.
        val url = nav.currentBackStackEntry!!.arguments!!.getString("url")!!
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        return url
    }

    private fun rows(): List<View> {
        // Empty until the settings list is in the view tree.
        val list = activity.findViewById<RecyclerView>(R.id.grandChildRecyclerView) ?: return emptyList()
        // Reads attached child views, not adapter items, so only laid-out rows are returned.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

}
