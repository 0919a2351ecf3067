/*
 * Drives HomeActivity's did-it tab and its detail screen under Robolectric against the stub
 * server. Each test seeds Room and Firestore through registerUser, and through invite for invited
 * users, then opens the home screen. It then polls with settle until the expected views show,
 * because the records load asynchronously. setUp pins the default time zone to Tokyo; tearDown
 * destroys every built activity and restores the zone, so date texts and Bus subscriptions do not
 * leak from one test to the next.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import jp.co.fenvelin.android.magonote.MagoNoteApplication
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.StubServer
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.db
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.adapters.DekitayoMonthFragmentAdapter
import jp.co.fenvelin.android.magonote.entities.Dekitayo
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.service.firebase.Firestore
import jp.co.fenvelin.android.magonote.settle
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The did-it list and the did-it detail; the month grouping and the age text they rest on. */
@RunWith(RobolectricTestRunner::class)
class DidItTest {
    /**
     * The application is read through a getter each time, so it is always the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MagoNoteApplication
    /**
     * This holds the latest controller, so a test can destroy one HomeActivity before opening
     * another for the same user.
     */
    private var home: ActivityController<HomeActivity>? = null
    /**
     * The zone is captured when JUnit creates the instance for each test, which is before setUp
     * changes the default, so tearDown can put it back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Reading the url starts the stub server once per JVM and sets magonote.server. This has
        // to happen before any DekitayoRepository is built, because the repository reads that
        // property when it is constructed.
        StubServer.url
        // Clears Firestore's local cache so that documents written by earlier tests do not show up
        // in this one.
        FirebaseFirestore.getInstance().clearPersistence()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo")) // the stub's records are Japan times
    }

    @After
    fun tearDown() {
        destroyBuiltActivities()
        TimeZone.setDefault(zone)
    }

    @Test
    fun invitedUserSeesRecordsGroupedByMonth() {
        registerUser(invitedFor = arrayListOf("jnChild001", "jnChild002"))
        val activity = openDidIt()
        // Waits for at least one tab, since the tabs only appear once the records arrive from the
        // stub.
        assertTrue(settle { (activity.findViewById<TabLayout>(R.id.tab_layout)?.tabCount ?: 0) > 0 })
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tabs show only the month, so 5月 appears twice: once for 2023 and once for 2024. The
        // groups are keyed by year and month.
        assertEquals(listOf("4月", "5月", "6月", "5月", "7月"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // one group per month, oldest first; newest record first within a month; a missing note is ""
        val groups = (activity.findViewById<ViewPager2>(R.id.pager).adapter as DekitayoMonthFragmentAdapter).getData()
        assertEquals(listOf("2023/04", "2023/05", "2023/06", "2024/05", "2024/07"), groups.map { it.first })
        assertEquals(listOf("夜泣きがおさまったよ" to "パートナーにだけ共有", "ママって言えたよ" to ""),
            groups[1].second.dekitayo.map { it.title to it.note })
        assertTrue(settle { shownText(activity.window.decorView, "はじめて歩いたよ") != null })
        // The toolbar shows the year of the selected tab. Tab 0 is 2023/04, giving 2023年; after
        // selecting tab 3, which is 2024/05, it reads 2024年.
        assertEquals("2023年", activity.findViewById<TextView>(R.id.toolbar).text.toString())
        tabs.getTabAt(3)!!.select()
        assertTrue(settle { shownText(activity.window.decorView, "寝返りできたよ") != null })
        assertEquals("2024年", activity.findViewById<TextView>(R.id.toolbar).text.toString())
    }

    @Test
    fun notInvitedGetsExplanationAndNothingSharedYetGetsEmptyText() {
        registerUser(invitedFor = null)
        val notInvited = openDidIt()
        // A user without an invitation gets the explanation layout while the record layout stays
        // hidden.
        assertTrue(settle { notInvited.findViewById<View>(R.id.not_invited_layout)?.isShown == true })
        assertFalse(notInvited.findViewById<View>(R.id.invited_layout).isShown)
        // The first activity is destroyed so it stops listening on the Bus before a second
        // HomeActivity opens for the same user.
        home!!.pause().stop().destroy()

        // Adds an invitation for a child id the stub has no records for. The user rows from
        // registerUser stay as they are.
        invite(arrayListOf("jnChildWithoutRecords"))
        val invited = openDidIt()
        // Invited but with nothing shared yet, the screen shows the empty layout instead of the
        // record layout.
        assertTrue(settle { invited.findViewById<View>(R.id.no_item_layout)?.isShown == true })
        assertFalse(invited.findViewById<View>(R.id.invited_layout).isShown)
    }

    @Test
    fun detailShowsRecordAndSavesPhotoBehindPermission() {
        registerUser(invitedFor = arrayListOf("jnChild001", "jnChild002"))
        val activity = openDidIt()
        assertTrue(settle { shownText(activity.window.decorView, "はじめて歩いたよ") != null })
        (shownText(activity.window.decorView, "はじめて歩いたよ")!!.parent as View).findViewById<View>(R.id.dekitayo_image).performClick()
        assertTrue(settle { activity.findViewById<TextView>(R.id.toolbar_date) != null })
        assertEquals("はじめて歩いたよ", activity.findViewById<TextView>(R.id.dekitayo_title).text.toString())
        assertEquals("リビングで3歩!", activity.findViewById<TextView>(R.id.dekitayo_comment).text.toString())
        // In the Tokyo zone this record falls on 2023-04-02, which is a Sunday.
        assertEquals("2023/04/02(日)", activity.findViewById<TextView>(R.id.toolbar_date).text.toString())
        // はると was born 2022-04-05. One year would be 2023-04-05, which is 3 days later than the
        // record, so 365 minus 3 gives 362 days. The last whole month is at 2023-03-05, giving 11
        // months.
        assertEquals("0歳11ヶ月 / 生後362日", activity.findViewById<TextView>(R.id.toolbar_seigo).text.toString())

        saveImage(activity)
        // Saving first asks for WRITE_EXTERNAL_STORAGE, and the gallery stays empty until the
        // permission is granted.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions.single())
        assertEquals(emptyList<String>(), galleryFiles())
        // allowed in the system dialog: the save goes on
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "保存しました！" })
        val saved = galleryFiles().single()
        // The failure message is the saved path. The file must sit under the app's Pictures folder
        // and must not be empty.
        assertTrue(saved, saved.contains("/Pictures/まごノート/") && File(saved).length() > 0)
    }

    @Test
    fun ageTextIsTheGrandchildsAgeAtTheRecordDate() {
        registerUser(invitedFor = arrayListOf("jnChild001"))
        home = buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup()
        val activity = home!!.get()
        // Waits until both grandchildren are loaded into the view model, since the age text is
        // looked up among them.
        assertTrue(settle { activity.binding.viewModel?.grandChildMutableList?.value?.size == 2 })
        // Builds a record for firebaseId at recordDate and navigates straight to the detail with
        // it. It returns the age text, or null when the age view is hidden.
        fun ageShownFor(firebaseId: String, recordDate: String): String? {
            val record = Dekitayo(firebaseId, "title", StubServer.url + "photos/x.png", "", Date(), dateTime(recordDate))
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            val shown = navHost.childFragmentManager.primaryNavigationFragment
            navHost.navController.navigate(R.id.didItDetail, DidItDetailFragmentArgs(record).toBundle())
            // Comparing with the fragment shown before the navigation keeps the old screen's view
            // from being taken for the detail.
            val detail = { navHost.childFragmentManager.primaryNavigationFragment.takeIf { it != shown }?.view }
            assertTrue(settle { detail() != null })
            val age = detail()!!.findViewById<TextView>(R.id.toolbar_seigo)
            return age.text.toString().takeIf { age.isShown }
        }
        // はると was born 2022-04-05
        assertEquals("1歳10ヶ月 / 生後676日", ageShownFor("jnChild001", "2024-02-10 12:00")) // month of year before the birth month
        // From 2022-04-05 to 2023-04-05 there is no leap day, so this is 365 days, and exactly 12
        // months reads as 1歳0ヶ月.
        assertEquals("1歳0ヶ月 / 生後365日", ageShownFor("jnChild001", "2023-04-05 09:00")) // first birthday
        // jnChild003 matches none of the registered grandchildren, so the age view is hidden and
        // the helper returns null.
        assertNull(ageShownFor("jnChild003", "2024-03-12 10:00")) // not one of the user's grandchildren
    }

    /**
     * Parses in the default zone, which setUp has set to Tokyo, so the dates line up with the
     * stub's Japan times.
     */
    private fun dateTime(text: String) = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text)!!

    /**
     * Opens the detail's menu and clicks its first row, which is what starts the save in
     * detailShowsRecordAndSavesPhotoBehindPermission. performItemClick needs a row view, so the
     * adapter builds row 0.
     */
    private fun saveImage(activity: HomeActivity) {
        activity.findViewById<View>(R.id.menu_btn).performClick()
        val menu = activity.findViewById<ListView>(R.id.menu_list)
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
    }

    /** The files of the images in the gallery (MediaStore), as a gallery app would list them. */
    private fun galleryFiles(): List<String> =
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /**
     * Depth-first search that returns the first shown TextView whose text matches exactly; hidden
     * views never match.
     */
    private fun shownText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }

    /** The user and grandchildren as registration leaves them; [invitedFor]: the Junyu Note children shared by the invitation. */
    private fun registerUser(invitedFor: ArrayList<String>?) = db {
        // The Firestore user document id, kept apart from the Room user id that saveUser assigns.
        val userId = Firestore.createUserDocumentId()
        val user = saveUser(UserEntity(name = "はなこ", relation = "パートナー", pushToken = "token")).user!!
        listOf(Triple("はると", "2022-04-05", "jnChild001"), Triple("ひなた", "2024-01-20", "jnChild002")).forEach { (name, birthday, jnId) ->
            val junyuNoteId = jnId.takeIf { invitedFor != null }
            val birth = SimpleDateFormat("yyyy-MM-dd").parse(birthday)!!
            val firebaseId = Firestore.setChildren(userId, name, birth, 2, false, junyuNoteId)
            // A null id lets Room assign one. The birthday is kept as its yyyy-MM-dd text.
            updateGrandChild(false, GrandChildEntity(null, user.userId, name, birthday, 2, firebaseId, junyuNoteId))
        }
        // invite reads this id back, so it must be stored before the call on the next line.
        PrefUtil(app).putString(PrefUtil.PREF_KEY_MY_USER_ID, userId)
        invitedFor?.let { invite(it) }
    }

    /** What the invited registration adds: the Dekitayo/<user>/GuestCodes request and the invited pref. */
    private fun invite(junyuNoteChildren: ArrayList<String>) {
        // Writes the share request under the user id that registerUser stored, for the given Junyu
        // Note children, with share scope 0.
        Firestore.setDekitayo(PrefUtil(app).getString(PrefUtil.PREF_KEY_MY_USER_ID), "junyuUser001", "A1B2C3", "パートナー", 0, junyuNoteChildren, false)
        // This is the invited flag that registration sets.
        PrefUtil(app).putBoolean(PrefUtil.PREF_KEY_INVITED_FROM_JUNYU_NOTE, true)
    }

    private fun openDidIt(): HomeActivity {
        // setup runs the activity through create, start and resume before the tab is switched.
        home = buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup()
        // Selecting the did_it item in the bottom navigation switches the home screen to the
        // did-it tab.
        return home!!.get().also { it.binding.bottomNavMenu.selectedItemId = R.id.did_it }
    }
}
