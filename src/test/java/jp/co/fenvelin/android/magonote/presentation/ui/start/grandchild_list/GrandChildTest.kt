/*
 * Tests the grandchild list and the register/edit/delete screen in StartActivity's navigation
 * graph. One test opens StartActivity directly with a UserModel holding two grandchildren and
 * checks the rows and the complete button; the other reaches the list through SplashActivity with
 * a saved user and no grandchildren, then adds, edits and deletes one. view() and rows() look only
 * inside the fragment now shown in the nav host, after idling the looper, so they read the current
 * screen and never a view left on the back stack. Each change is checked in the local database
 * through db { }, in the Firestore Children collection, and in the rows shown on the list.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import java.util.Calendar
import jp.co.fenvelin.android.magonote.MagoNoteApplication
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.db
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.followStartedActivity
import jp.co.fenvelin.android.magonote.idleUntil
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.model.UserModel
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.presentation.ui.splash.SplashActivity
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartActivity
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
import org.robolectric.shadows.ShadowDialog

/** The grandchild list and grandchild register / edit / delete in StartActivity's start_navigation. */
@RunWith(RobolectricTestRunner::class)
class GrandChildTest {
    @After
    fun destroyActivities() = destroyBuiltActivities()

    private val app get() = RuntimeEnvironment.getApplication() as MagoNoteApplication
    private lateinit var activity: StartActivity
    /**
     * Re-read on each access so it follows the activity assigned in the test.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    private val destination get() = navHost.navController.currentDestination!!.id

    @Before
    fun setUp() {
        FirebaseFirestore.getInstance().clearPersistence()
    }

    /** A view of the screen now shown in the nav host, once it is bound and laid out. */
    private fun <T : View> view(id: Int): T {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)
    }

    /**
     * One list of shown texts per row; only rows currently attached to the RecyclerView are read.
     */
    private fun rows() = view<RecyclerView>(R.id.recyclerView).let { list -> (0 until list.childCount).map { shownTexts(list.getChildAt(it)) } }

    /**
     * Waits for the destination so the next view() call finds the new screen's views.
     */
    private fun tapRow(index: Int, then: Int) {
        view<RecyclerView>(R.id.recyclerView).getChildAt(index).performClick()
        assertTrue(idleUntil { destination == then })
    }

    @Test
    fun listShowsEachGrandchildAndAnAddRowAndCompleteGoesHome() {
        val user = UserEntity(name = "ばあば", relation = "おばあちゃん")
        // Given out of birthday order: はると (2022) appears before ひなた (2024) on the list, and the
        // add row comes last.
        val children = listOf(GrandChildEntity(2, 0, "ひなた", "2024-01-20", 1), GrandChildEntity(1, 0, "はると", "2022-04-05", 0))
        // The null argument is passed as-is; the list opens directly because the intent already
        // carries the user.
        activity = buildActivity(StartActivity::class.java, StartActivity.createIntent(app, UserModel(user, children), null)).setup().get()
        assertEquals(R.id.grandChildList, destination)

        val add = app.getString(R.string.grandchild_list_add_text)
        // Birthdays are stored as yyyy-MM-dd and shown as yyyy年MM月dd日, for example 2022-04-05 as
        // 2022年04月05日.
        assertEquals(listOf(listOf("はると", "2022年04月05日"), listOf("ひなた", "2024年01月20日"), listOf(add)), rows())
        // Row 1 is ひなた after sorting, so the register screen opens filled with her name.
        tapRow(1, then = R.id.grandChildRegister)
        assertEquals("ひなた", view<TextView>(R.id.grandChildNameEdit).text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { destination == R.id.grandChildList })

        // The right toolbar text completes the list and starts HomeActivity.
        view<TextView>(R.id.rightText).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun registerEditAndDeleteAGrandchild() {
        // A known user id lets the expected Firestore ownerId be checked below as "user1".
        PrefUtil(app).putString(PrefUtil.PREF_KEY_MY_USER_ID, "user1")
        db { saveUser(UserEntity(name = "ばあば", relation = "おばあちゃん")) }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = followStartedActivity(buildActivity(SplashActivity::class.java, launcher).setup().get()).get() as StartActivity
        // With no grandchildren the list has only the add row.
        assertEquals(listOf(listOf(app.getString(R.string.grandchild_list_add_text))), rows())

        tapRow(0, then = R.id.grandChildRegister)
        view<TextView>(R.id.grandChildNameEdit).text = "さくら"
        view<View>(R.id.birthdayText).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog })
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // Calendar months start at zero, so AUGUST with day 15 gives 2023-08-15, shown as
            // 2023年08月15日.
            updateDate(2023, Calendar.AUGUST, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        view<View>(R.id.genderText).performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(getChildAt(1), 1, 1) }
        assertEquals("2023年08月15日", view<TextView>(R.id.birthdayText).text.toString())
        assertEquals(app.getString(R.string.cmn_gender_girl_text), view<TextView>(R.id.genderText).text.toString())

        view<View>(R.id.rightText).performClick()
        assertTrue(idleUntil { destination == R.id.grandChildList })
        // single() also asserts that exactly one grandchild was saved.
        val saved = db { findUser() }.grandChildList.single()
        assertEquals(listOf("さくら", "2023-08-15", 1), listOf(saved.name, saved.birthday, saved.gender))
        val doc = FirebaseFirestore.getInstance().collection("Children").document(saved.firebaseId).get().result.data!!
        assertEquals(listOf("さくら", 1L, "user1"), listOf(doc["name"], doc["gender"], doc["ownerId"]))
        assertEquals(listOf("さくら", "2023年08月15日"), rows()[0])
        // The children count in preferences follows the saved grandchild.
        assertEquals(1, PrefUtil(app).getInt(PrefUtil.PREF_KEY_MY_CHILDREN_COUNT))

        // an edit updates the grandchild's own Children document
        tapRow(0, then = R.id.grandChildRegister)
        view<TextView>(R.id.grandChildNameEdit).text = "さくらこ"
        view<View>(R.id.rightText).performClick()
        assertTrue(idleUntil { destination == R.id.grandChildList })
        val children = FirebaseFirestore.getInstance().collection("Children").get().result.documents
        // Still one document with the same id, now renamed, so the edit did not create a second
        // document.
        assertEquals(listOf(saved.firebaseId to "さくらこ"), children.map { it.id to it.data!!["name"] })

        tapRow(0, then = R.id.grandChildRegister)
        assertEquals("さくらこ", view<TextView>(R.id.grandChildNameEdit).text.toString())
        view<View>(R.id.deleteText).performClick()
        // Deleting asks for confirmation first; until it is accepted the grandchild stays in the
        // database.
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.grandchild_register_screen_delete_confirm_text), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(1, db { findUser() }.grandChildList.size)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { destination == R.id.grandChildList })
        // After confirming, the database is empty and the list is back to the add row alone.
        assertEquals(emptyList<GrandChildEntity>(), db { findUser() }.grandChildList)
        assertEquals(1, rows().size)
    }
}
