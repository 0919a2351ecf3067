/*
 * Tests Analytics: each event goes both to FirebaseAnalytics, read back through loggedEvents and
 * userProperties, and as a GA-style collect post to the stub server, read back by collector().
 * setUp resets the Analytics singleton by reflection, creates it again, then clears the Firebase
 * data and the collector; with this order nothing from an earlier test is counted. Posts are sent
 * on their own thread, so they are checked by polling collector("GET") inside idleUntil. The last
 * test points magonote.server at its own HttpServer and swaps the default uncaught-exception
 * handler, restoring both in finally.
 */
package jp.co.fenvelin.android.magonote.service.firebase

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import jp.co.fenvelin.android.magonote.MagoNoteApplication
import jp.co.fenvelin.android.magonote.StubServer
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.db
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.followStartedActivity
import jp.co.fenvelin.android.magonote.idleUntil
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Analytics: Firebase Analytics events and user properties, and the GA collect posts (sent on their own thread). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val app get() = RuntimeEnvironment.getApplication() as MagoNoteApplication
    private val fa get() = FirebaseAnalytics.getInstance(app)

    @Before
    fun setUp() {
        StubServer.url
        // Analytics is a process singleton that outlives each test's Application here; make it as a fresh process's
        // MagoNoteApplication.onCreate does, now that magonote.server points at the stub.
        Analytics::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Analytics.createInstance(app)
        // Cleared after createInstance, so anything that creation logs is not counted as part of
        // the test.
        fa.resetAnalyticsData()
        // Empties the collector so GET later returns only this test's posts.
        collector("DELETE")
    }

    @After
    fun destroyActivities() = destroyBuiltActivities()

    @Test
    fun launchAndScreenEventsReachFirebaseAndTheCollector() {
        db {
            val user = saveUser(UserEntity(name = "はなこ", relation = "おばあちゃん")).user!!
            // With a saved user and one grandchild, the launcher path ends on HomeActivity.
            updateGrandChild(false, GrandChildEntity(null, user.userId, "はると", "2022-04-05", 0, "fsHaruto"))
        }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher activity class is taken from the resolved intent, so the test follows
        // whatever the manifest declares.
        val splash = buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup()
        assertTrue(followStartedActivity(splash.get()).get() is HomeActivity)

        val cid = PrefUtil(app).getString(PrefUtil.PREF_KEY_ANALYTICS_ID)
        // A launch pageview and a screen event are expected; the cid is the analytics id the
        // splash stored, and category and action are URL-encoded.
        val launch = "v=1&t=pageview&tid=UA-XXXXXXXX-X&dp=launch&cid=$cid"
        val event = "v=1&t=event&tid=UA-XXXXXXXX-X&cid=$cid&ec=${encode("03.イベント")}&ea=${encode("イベント画面表示")}"
        assertTrue(idleUntil { collector("GET").containsAll(listOf(launch, event)) })
        // The Firebase event name comes from the category "03.イベント" as "e_03イベント", and the action
        // goes in the "action" parameter.
        val logged = fa.loggedEvents.single { it.first == "e_03イベント" }
        assertEquals("イベント画面表示", logged.second.getString("action"))
    }

    @Test
    fun userPropertiesGoToFirebaseAndRideOnLaterPostsWhenSet() {
        val analytics = Analytics.getInstance()!!
        analytics.setAnalyticsId("cid1")
        PrefUtil(app).putString(PrefUtil.PREF_KEY_MY_FAMILY_RELATION, "おばあちゃん")
        PrefUtil(app).putInt(PrefUtil.PREF_KEY_MY_CHILDREN_COUNT, 2)
        // Sets every user property; my_invited_status is never stored, so invited_status comes out
        // as "-1".
        AnalyticsConst.UserProperty.values().forEach { analytics.setUserProperty(app, it) } // my_invited_status never set
        assertEquals(mapOf("invited_status" to "-1", "family_relation" to "おばあちゃん", "children_count" to "2"), fa.userProperties)

        analytics.logEvent("06.設定", "設定画面表示", "label")
        // The post carries the family relation as cd2 and the children count as cd3, both taken
        // from the properties set above.
        val post = "v=1&t=event&tid=UA-XXXXXXXX-X&cid=cid1&ec=${encode("06.設定")}&ea=${encode("設定画面表示")}&el=label&cd2=おばあちゃん&cd3=2"
        assertTrue(idleUntil { collector("GET") == listOf(post) })
        assertEquals("label", fa.loggedEvents.single().second.getString("label"))
    }

    /** A collector that answers with no body (204, so no error stream either): the post's thread ends quietly. */
    @Test
    fun aPostAnsweredWithoutABodyEndsQuietly() {
        // Released when the one request has been answered.
        val answered = CountDownLatch(1)
        // Port 0 lets the system choose a free port, read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Length -1 sends the 204 with no body.
            createContext("/") { it.sendResponseHeaders(204, -1); it.close(); answered.countDown() }
            start()
        }
        // Collects exceptions that reach the default handler, including any thrown on the post's
        // thread.
        val errors = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors.add(e) }
        val savedServer = System.getProperty("magonote.server")
        try {
            System.setProperty("magonote.server", "http://127.0.0.1:${server.address.port}/")
            // Built only after the property points at the local server.
            val analytics = Analytics(app).apply { setAnalyticsId("cid1") }
            analytics.logEvent("06.設定", "設定画面表示")
            assertTrue(answered.await(5, TimeUnit.SECONDS))
            // Gives the post thread time to finish after the response, so a late exception would
            // still be recorded.
            Thread.sleep(500)
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            System.setProperty("magonote.server", savedServer)
            Thread.setDefaultUncaughtExceptionHandler(handler)
            server.stop(0)
        }
    }

    /**
     * Form encoding, the same escaping the expected posts use for the Japanese category and
     * action.
     */
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")

    /** The stub server's collector: GET lists the posts, one a line; DELETE forgets them. */
    private fun collector(method: String): List<String> {
        // Each line of the response is one post; the connection is closed once the body has been
        // read.
        val connection = URL(StubServer.url + "collect").openConnection() as HttpURLConnection
        connection.requestMethod = method
        return connection.inputStream.bufferedReader().use { it.readLines() }.also { connection.disconnect() }
    }

}
