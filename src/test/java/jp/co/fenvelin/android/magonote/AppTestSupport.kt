package jp.co.fenvelin.android.magonote

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import javax.inject.Provider
import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The stub server (stubs/server) in a child process, started once per JVM on first use; magonote.server points the app at it. */
object StubServer {
    /**
     * lazy makes the first access start the server. Every later test in the same JVM reuses it.
     */
    val url: String by lazy {
        // the tests' magonote.server (app/pom.xml), else a free port
        val port = System.getProperty("magonote.server")?.let { URI(it).port } ?: ServerSocket(0).use { it.localPort }
        // Works whether tests run from the module or its parent. Throws NoSuchElementException if
        // neither holds the stub source.
        val root = listOf(File("."), File("..")).first { File(it, "stubs/server/StubServer.java").exists() }
        // Runs the single source file with this JVM's own java launcher, passing the port as its
        // only argument.
        val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/StubServer.java", "$port")
            .directory(root).redirectErrorStream(true).start()
        // Ends the child process when the test JVM exits, so no server is left running.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        // Blocks until the server prints its first line, so the port is listening before the url
        // is handed out.
        process.inputStream.bufferedReader().readLine() // "StubServer listening on ..."
        "http://127.0.0.1:$port/".also { System.setProperty("magonote.server", it) }
    }
}

/**
 * Shared by all tests in this JVM; destroyBuiltActivities empties it.
 */
private val builtActivities = mutableListOf<ActivityController<*>>()

/** Robolectric.buildActivity, kept so that [destroyBuiltActivities] ends it: activities subscribe to the process-wide Bus until destroyed. */
fun <T : Activity> buildActivity(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).also { builtActivities.add(it) }

fun destroyBuiltActivities() {
    // Skips activities already destroyed. runCatching keeps one failing teardown from stopping the
    // rest.
    builtActivities.filterNot { it.get().isDestroyed }.forEach { runCatching { it.pause().stop().destroy() } }
    builtActivities.clear()
}

/** Runs the main looper (and so the app's coroutines and posted work) until [done] or the time is up. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    // Wall-clock limit. The looper's clock does not move here, so delayed posts do not run.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // The sleep below lets IO threads finish work that then posts back to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    // A timeout returns false instead of throwing; callers decide whether that fails.
    return false
}

/** Runs the main looper with the clock moving (frames, delayed posts) until [done] or 10 s. */
fun settle(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        // Moves the looper clock 16 ms, about one 60 fps frame, per round so delayed work and
        // animations run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return true
        Thread.sleep(10)
    }
    return false
}

/** Follows the activity that [from] starts, as Android would, and sets it up. */
fun followStartedActivity(from: Activity): ActivityController<Activity> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // Reading nextStartedActivity consumes it, so the first intent found is kept and not read
    // again.
    var next = app.nextStartedActivity
    idleUntil { next = next ?: app.nextStartedActivity; next != null }
    // Fails with the starting activity's name if nothing was started within the idle time.
    val intent = checkNotNull(next) { "${from.javaClass.simpleName} started no activity" }
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return buildActivity(type, intent).setup()
}

/** The texts of the shown TextViews under [view], in layout order. */
fun shownTexts(view: View): List<String> = when {
    // isShown is false when any ancestor is hidden, so the whole subtree is skipped.
    !view.isShown -> emptyList()
    // Blank texts are left out.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The app's own DbUseCase: the Dagger component exposes only inject(), so it is taken from the component's provider. */
fun dbUseCase(): DbUseCase {
    val component = (RuntimeEnvironment.getApplication() as MagoNoteApplication).appComponent
    // Depends on the component's private field name. Changing that binding's name breaks this
    // lookup.
    val provider = component.javaClass.getDeclaredField("dbUseCaseImplProvider").apply { isAccessible = true }
    return (provider.get(component) as Provider<*>).get() as DbUseCase
}

/** Runs [block] on the app's DbUseCase off the main thread, as Room requires. */
fun <T> db(block: DbUseCase.() -> T): T = runBlocking(Dispatchers.IO) { dbUseCase().block() }

/** A square PNG file of [size] pixels, as a picked photo's url. */
fun photo(name: String, size: Int): String {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
    // PNG is lossless, so the quality of 100 has no effect.
    file.outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file).toString()
}
