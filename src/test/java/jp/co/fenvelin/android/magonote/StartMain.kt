package jp.co.fenvelin.android.magonote

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: Robolectric is the Android host here. Starts the stub server, then the app the way Android does
 * (MagoNoteApplication, then the manifest's launcher activity from a launcher intent), follows the activity it starts
 * and prints which activity and fragment show and their texts; the screen goes to target/start-screen.png.
 */
object StartMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // Reading the url starts the server and sets magonote.server before the app and its
        // repositories are created.
        println("stub server: ${StubServer.url}")
        // Runs the test in process so RobolectricTestRunner sets up the Android environment.
        val result = JUnitCore.runClasses(LaunchedApp::class.java)
        result.failures.forEach { println(it.trace) }
        // Exit code 0 only if the test passed. The shutdown hook then stops the stub server.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * The qualifiers give a 720 × 1280 px screen: 360 × 640 dp at xhdpi's factor of 2.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchedApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcherType = Class.forName(launcher.component!!.className) as Class<Activity>
        // Built directly, so the splash is not tracked for destroyBuiltActivities.
        val splash = Robolectric.buildActivity(launcherType, launcher).setup().get()
        println("launched: ${app.javaClass.simpleName}, ${splash.javaClass.simpleName}")
        val activity = followStartedActivity(splash).get() as FragmentActivity
        // Always waits the full 2 s so the shown screen can finish its asynchronous loading; the
        // result is ignored.
        idleUntil(2_000) { false }
        // If there is no NavHostFragment, the fragment is printed as null.
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
        val fragment = navHost?.childFragmentManager?.primaryNavigationFragment
        println("showing: ${activity.javaClass.simpleName} / ${fragment?.javaClass?.simpleName}")
        val root = activity.window.decorView
        shownTexts(root).forEach { println("  text: $it") }
        // createBitmap throws if the decor view has not been laid out to a nonzero size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so target must already exist.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/start-screen.png")
    }
}
