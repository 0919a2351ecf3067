/*
 * Drives StartActivity's navigation from its start destination: the invite explanation, the system
 * and toolbar back paths, user registration and its validation. Each test first runs launch(),
 * which clears Firestore persistence, sends the launcher intent through SplashActivity with no
 * stored user, and asserts that the start destination is showing. click() taps a view, waits for
 * the nav controller to reach the expected destination, then advances the main looper 100 ms so
 * the new fragment's views exist before they are looked up. A successful registration is checked
 * in Firestore, where a non-invited user gets share scope 1, and in the local database through
 * StartViewModel's dbUseCase.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.followStartedActivity
import jp.co.fenvelin.android.magonote.idleUntil
import jp.co.fenvelin.android.magonote.presentation.ui.splash.SplashActivity
import jp.co.fenvelin.android.magonote.shownTexts
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import jp.co.fenvelin.android.magonote.views.ExposedDropDown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The start screen, the invite explanation and user registration, reached from the launcher with no user. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @After
    fun destroyActivities() = destroyBuiltActivities()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept as a controller, not just the activity, so a test can drive lifecycle steps such as
     * pause and resume.
     */
    private lateinit var start: ActivityController<*>
    private lateinit var activity: FragmentActivity
    /**
     * Looked up on each access, so it always reflects the NavHostFragment now attached, even after
     * a lifecycle change.
     */
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    @Before
    fun launch() {
        FirebaseFirestore.getInstance().clearPersistence()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start = followStartedActivity(buildActivity(SplashActivity::class.java, launcher).setup().get())
        activity = start.get() as FragmentActivity
        assertEquals(R.id.start, nav.currentDestination!!.id)
    }

    /**
     * Asserts that the tap reached [then]; a wrong destination fails here rather than at a later
     * view lookup.
     */
    private fun click(id: Int, then: Int) {
        activity.findViewById<View>(id).performClick()
        assertTrue(idleUntil { nav.currentDestination!!.id == then })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // lets the new screen bind (frame callbacks)
    }

    /**
     * The tap is sent to leftImage's parent view, not to the image itself.
     */
    private fun toolbarBack() = (activity.findViewById<View>(R.id.leftImage).parent as View).performClick()

    /**
     * Opens the dropdown, highlights [position] and completes with it, as a user's tap on the list
     * would; position 1 puts "おばあちゃん" into the field.
     */
    private fun chooseRelationship(position: Int) = activity.findViewById<ExposedDropDown>(R.id.outlinedExposedDropdown).run {
        showDropDown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        listSelection = position
        performCompletion()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error

    @Test
    fun startButtonsOpenInviteAndRegistration() {
        click(R.id.inviteBtn, then = R.id.invite)
        // System back from the invite screen must pop back to start.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { nav.currentDestination!!.id == R.id.start })

        click(R.id.startBtn, then = R.id.userRegister)
        assertTrue(activity.findViewById<View>(R.id.relationshipSelectLayout).isShown)
        // Pausing and resuming must not reset the nav graph back to start.
        start.pause().resume() // covered for a while and back: the screen stays
        assertEquals(R.id.userRegister, nav.currentDestination!!.id)
    }

    @Test
    fun inviteScreenHasTheToolbarTitleAndGoesBack() {
        click(R.id.inviteBtn, then = R.id.invite)

        assertEquals(app.getString(R.string.invite_screen_header_title_text), activity.findViewById<TextView>(R.id.toolbar).text.toString())
        assertTrue(activity.findViewById<View>(R.id.leftImage).isShown)
        toolbarBack()
        assertTrue(idleUntil { nav.currentDestination!!.id == R.id.start })
    }

    @Test
    fun registeringAUserSavesItAndShowsTheGrandchildList() {
        click(R.id.startBtn, then = R.id.userRegister)
        activity.findViewById<TextView>(R.id.nameEdit).text = "ばあば"
        chooseRelationship(1)
        assertEquals("おばあちゃん", activity.findViewById<TextView>(R.id.outlinedExposedDropdown).text.toString())

        // Agreeing with a valid name and relation moves on to the grandchild list.
        click(R.id.agreeBtn, then = R.id.grandChildList)
        val userId = PrefUtil(app).getString(PrefUtil.PREF_KEY_MY_USER_ID)
        val doc = FirebaseFirestore.getInstance().collection("Users").document(userId).get().result.data!!
        // Non-invited registration stores share scope 1 (Long from Firestore), unlike the 0 that
        // invited users get.
        assertEquals(listOf("ばあば", "おばあちゃん", 1L), listOf(doc["name"], doc["familyRelation"], doc["shareScope"]))
        val viewModel = ViewModelProvider(activity, (activity as StartActivity).viewModelFactory)[StartViewModel::class.java]
        val user = runBlocking(Dispatchers.IO) { viewModel.dbUseCase.findUser() }.user!!
        assertEquals("ばあば" to "おばあちゃん", user.name to user.relation)
        // The add-row text appearing confirms the grandchild list screen has actually been drawn,
        // not just navigated to.
        assertTrue(idleUntil { app.getString(R.string.grandchild_list_add_text) in shownTexts(activity.window.decorView) })
    }

    /** StartViewModel.showErrorIfNeed: name and relationship are both required when not invited. */
    @Test
    fun registrationNeedsANameAndARelationship() {
        click(R.id.startBtn, then = R.id.userRegister)

        // Both fields empty: both layouts must show an error.
        activity.findViewById<View>(R.id.agreeBtn).performClick()
        assertTrue(idleUntil { error(R.id.nameEditLayout) != null && error(R.id.relationshipSelectLayout) != null })

        // A name alone clears the name error, and the relationship error stays.
        activity.findViewById<TextView>(R.id.nameEdit).text = "ばあば"
        activity.findViewById<View>(R.id.agreeBtn).performClick()
        assertTrue(idleUntil { error(R.id.nameEditLayout) == null })
        assertNotNull(error(R.id.relationshipSelectLayout))

        // A relationship with an empty name gives the reverse: the relationship error clears and
        // the name error returns.
        activity.findViewById<TextView>(R.id.nameEdit).text = ""
        chooseRelationship(0)
        activity.findViewById<View>(R.id.agreeBtn).performClick()
        assertTrue(idleUntil { error(R.id.relationshipSelectLayout) == null })
        assertNotNull(error(R.id.nameEditLayout))
        assertEquals(R.id.userRegister, nav.currentDestination!!.id)
        // ifEmpty turns an empty stored id into null, so the assert passes whether the key is
        // missing or blank.
        assertNull(PrefUtil(app).getString(PrefUtil.PREF_KEY_MY_USER_ID).ifEmpty { null })
    }
}
