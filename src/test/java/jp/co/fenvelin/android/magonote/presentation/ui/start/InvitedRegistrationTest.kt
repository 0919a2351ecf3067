/*
 * Runs registration from an invite link end to end and checks what it writes. agreeFromLink opens
 * the link through SplashActivity, follows it to StartActivity, lets the screen bind, types the
 * name and taps agree. setUp reads StubServer.url and clears Firestore persistence before each
 * test, so no documents from earlier tests are counted. The success test checks the outcome in
 * three places: shared preferences through PrefUtil; the Firestore Users, Children and
 * Dekitayo/<userId>/GuestCodes collections; and the local database through the view model's
 * dbUseCase. The failure test checks the name validation, the error toast for an unknown code, and
 * that nothing is written and no activity is started.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import java.time.Duration
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.StubServer
import jp.co.fenvelin.android.magonote.followStartedActivity
import jp.co.fenvelin.android.magonote.idleUntil
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.presentation.ui.splash.SplashActivity
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast

/** Registration opened from a Junyu Note invite link, checked against the stub server's guest codes. */
@RunWith(RobolectricTestRunner::class)
class InvitedRegistrationTest {
    @After
    fun destroyActivities() = destroyBuiltActivities()

    private val app get() = RuntimeEnvironment.getApplication()
    private val firestore get() = FirebaseFirestore.getInstance()
    private lateinit var activity: StartActivity

    @Before
    fun setUp() {
        // The value is read and thrown away, so whatever its getter sets up is in place before any
        // activity starts.
        StubServer.url
        firestore.clearPersistence()
    }

    /** Opens the invite link as Android would (Splash first), types [name] and agrees. */
    private fun agreeFromLink(user: String, code: String, name: String) {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://magonote.page.link/?u=$user&g=$code")).setPackage(app.packageName)
        // The cast fails the test if the link does not lead to StartActivity.
        activity = followStartedActivity(buildActivity(SplashActivity::class.java, link).setup().get()).get() as StartActivity
        // Advances the main looper by 100 ms of virtual time, enough for the fragment's views to
        // exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // lets the screen bind
        activity.findViewById<TextView>(R.id.nameEdit).text = name
        activity.findViewById<View>(R.id.agreeBtn).performClick()
    }

    /**
     * Returns null if the wait ends without a started activity, which lets callers assert either
     * outcome.
     */
    private fun startedIntent(): Intent? {
        var intent: Intent? = null
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent
    }

    @Test
    fun knownCodeSavesTheUserAndChildrenAndGoesHome() {
        // A1B2C3 is a guest code the stub server knows for junyuUser001; the stub returns two
        // children for it.
        agreeFromLink("junyuUser001", "A1B2C3", "ばあば")

        assertEquals(HomeActivity::class.java.name, startedIntent()!!.component!!.className)
        val prefs = PrefUtil(app)
        val userId = prefs.getString(PrefUtil.PREF_KEY_MY_USER_ID)
        assertTrue(prefs.getBoolean(PrefUtil.PREF_KEY_INVITED_FROM_JUNYU_NOTE))
        // The two children of this code give a count of 2; status 1 marks a user who registered by
        // invitation.
        assertEquals(2, prefs.getInt(PrefUtil.PREF_KEY_MY_CHILDREN_COUNT))
        assertEquals(1, prefs.getInt(PrefUtil.PREF_KEY_MY_INVITED_STATUS))

        val token = FirebaseMessaging.getInstance().token.result
        val user = firestore.collection("Users").document(userId).get().result.data!!
        // Numbers come back from Firestore as Long, hence 0L; an invited user gets relation
        // "パートナー" and share scope 0, and the push token equals the FCM token.
        assertEquals(listOf("ばあば", "パートナー", 0L, token), listOf(user["name"], user["familyRelation"], user["shareScope"], user["pushToken"]))
        // Keyed by document id so the ids can be matched against the firebaseId of the locally
        // saved grandchildren below.
        val children = firestore.collection("Children").get().result.documents.associate { it.id to it.data!! }
        assertEquals(setOf("jnChild001", "jnChild002"), children.values.map { it["junyuNoteChildrenId"] }.toSet())
        assertTrue(children.values.all { it["ownerId"] == userId })
        // single() also asserts that exactly one guest-code request was written under this user.
        val request = firestore.collection("Dekitayo").document(userId).collection("GuestCodes").get().result.documents.single().data!!
        assertEquals(listOf("junyuUser001", "A1B2C3", 0L, listOf("jnChild001", "jnChild002")),
            listOf(request["mamaUserId"], request["guestCode"], request["shareScope"], request["junyuNoteChildrenIdArray"]))

        val dbUseCase = ViewModelProvider(activity, activity.viewModelFactory)[StartViewModel::class.java].dbUseCase
        // The query runs on the IO dispatcher, off the main thread, and runBlocking waits for its
        // result.
        val saved = runBlocking(Dispatchers.IO) { dbUseCase.findUser() }
        assertEquals(listOf("ばあば", "パートナー", token), saved.user!!.run { listOf(name, relation, pushToken) })
        // Each local grandchild must match a Firestore child by name, by document id stored as
        // firebaseId, and by junyuNoteChildrenId; sets are compared, so order does not matter.
        assertEquals(
            children.map { (id, c) -> listOf(c["name"], id, c["junyuNoteChildrenId"]) }.toSet(),
            saved.grandChildList.map { listOf(it.name, it.firebaseId, it.junyuNoteChildrenId) }.toSet(),
        )
        // With true the birthdays come out oldest first, so 2022-04-05 comes before 2024-01-20.
        assertEquals(listOf("2022-04-05", "2024-01-20"), saved.getSortGrandChildListByBirthday(true).map { it.birthday })
    }

    /** Invited mode needs only a name (showErrorIfNeed); an unknown guest code ends in the error toast. */
    @Test
    fun invitedModeNeedsOnlyANameAndABadCodeShowsTheError() {
        // WRONG1 is not a known code, but an empty name stops the flow before any lookup, showing
        // only the name error.
        agreeFromLink("junyuUser001", "WRONG1", "")
        val nameLayout = activity.findViewById<TextInputLayout>(R.id.nameEditLayout)
        assertTrue(idleUntil { nameLayout.error != null })
        // In invited mode the relationship field is hidden, since the relation is fixed.
        assertFalse(activity.findViewById<View>(R.id.relationshipSelectLayout).isShown)

        // With a name given, validation passes and the lookup of the unknown code fails.
        activity.findViewById<TextView>(R.id.nameEdit).text = "ばあば"
        activity.findViewById<View>(R.id.agreeBtn).performClick()
        val message = app.getString(R.string.user_register_error_message)
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == message })
        // Waits until loading ends, so the checks below see the state after the failure has been
        // handled.
        assertTrue(idleUntil { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }) // no longer loading
        assertNull(nameLayout.error)
        assertNull(activity.findViewById<TextInputLayout>(R.id.relationshipSelectLayout).error)
        // A failed code starts no activity and writes no Users document.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(firestore.collection("Users").get().result.isEmpty)
    }
}
