/*
 * Checks where SplashActivity sends the user, depending on what the local database holds and on
 * whether it was opened by the launcher intent or by an invite link. Every splash is built through
 * splash(), which first asserts that the package manager resolves the intent to SplashActivity, so
 * a manifest change fails there and not later. The next screen is reached either with
 * followStartedActivity or by reading the started intent with startedIntent(), and destination()
 * reads the nav destination of the StartActivity that results. destroyBuiltActivities runs after
 * each test so that activities built in one test do not carry into the next.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.installations.FirebaseInstallations
import jp.co.fenvelin.android.magonote.MagoNoteApplication
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.db
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.followStartedActivity
import jp.co.fenvelin.android.magonote.idleUntil
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartActivity
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel
import jp.co.fenvelin.android.magonote.presentation.ui.start.invite.InviteData
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SplashActivity (from the launcher or an invite link) routes by the stored user and the link. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    @After
    fun destroyActivities() = destroyBuiltActivities()

    /**
     * The cast fails with ClassCastException if the test application is not a MagoNoteApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MagoNoteApplication

    /**
     * The !! fails the test at once if the manifest declares no launcher activity.
     */
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the activity that Android resolves for [intent] (the manifest's Splash). */
    private fun splash(intent: Intent): Activity {
        // Flags 0 asks for the default resolution, the activity a real launch of this intent would
        // start.
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, name)
        return buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** The intent of the activity that the splash starts. */
    private fun startedIntent(): Intent {
        // nextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // next started activity and never the same one twice; the !! throws if the wait ends with
        // none.
        var intent: Intent? = null
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    /**
     * Only works for activities that host R.id.navHostFragment; any other activity fails one of
     * the casts.
     */
    private fun destination(activity: Activity) =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .navController.currentDestination!!.id

    @Test
    fun noUserOpensTheStartScreenAndKeepsTheAnalyticsId() {
        // With nothing saved, the launcher path ends on StartActivity at its start destination.
        val next = followStartedActivity(splash(launcher)).get()

        assertTrue(next is StartActivity)
        assertEquals(R.id.start, destination(next))
        // The analytics id is polled rather than read once, so the check passes whenever the write
        // lands during the wait.
        val fid = FirebaseInstallations.getInstance().id.result
        assertTrue(idleUntil { PrefUtil(app).getString(PrefUtil.PREF_KEY_ANALYTICS_ID) == fid })
    }

    @Test
    fun userWithoutGrandchildGoesToTheGrandchildListAndWithOneGoesHome() {
        // A user with no grandchild yet is sent to the grandchild list inside StartActivity.
        db { saveUser(UserEntity(name = "ばあば", relation = "おばあちゃん")) }
        assertEquals(R.id.grandChildList, destination(followStartedActivity(splash(launcher)).get()))

        // After one grandchild is added, a fresh splash starts HomeActivity directly and finishes
        // itself, so Back does not return to it.
        db { updateGrandChild(false, GrandChildEntity(parentId = 0, name = "はると", birthday = "2022-04-05")) }
        val splash = splash(launcher)
        assertEquals(HomeActivity::class.java.name, startedIntent().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun inviteLinkKeepsTheGuestCodeAndOpensInvitedRegistration() {
        // setPackage limits resolution to this app, so the link cannot resolve to a browser.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://magonote.page.link/?u=U1&g=G1")).setPackage(app.packageName)
        splash(link)
        val started = startedIntent()
        // The two query values u=U1 and g=G1 are stored joined by a comma, giving "U1,G1".
        assertEquals("U1,G1", PrefUtil(app).getString(PrefUtil.PREF_KEY_GUESTCODE))

        // The intent the splash started is replayed into a new StartActivity, which should open on
        // userRegister with the invite parsed into InviteData.
        val start = buildActivity(StartActivity::class.java, started).setup().get()
        assertEquals(R.id.userRegister, destination(start))
        assertEquals(InviteData("U1", "G1"), ViewModelProvider(start, start.viewModelFactory)[StartViewModel::class.java].inviteInfo)
    }
}
