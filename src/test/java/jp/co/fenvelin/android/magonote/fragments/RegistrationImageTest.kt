/*
 * Covers photo registration for a seeded user and grandchild. The home activity's card opens the
 * six-slot photo screen, a tap on slot 2 launches a GET_CONTENT image picker, and the picker's
 * result is delivered back through the activity. One test checks the saved database row and the
 * card's bitmap, and one recreates the activity while the picker is open. One drives HomeViewModel
 * directly to check the slot layout, an update to a stored slot, and a save that fails. Database
 * access goes through db, and idleUntil waits for asynchronous work.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import jp.co.fenvelin.android.magonote.MagoNoteApplication
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.db
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.adapters.ImageListAdapter
import jp.co.fenvelin.android.magonote.dbUseCase
import jp.co.fenvelin.android.magonote.idleUntil
import jp.co.fenvelin.android.magonote.photo
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Photo registration: six slots, a picked photo saved to the database and shown on the card. */
@RunWith(RobolectricTestRunner::class)
class RegistrationImageTest {
    /**
     * Runs after each test so activities built here are destroyed before the next test.
     */
    @After
    fun destroyActivities() = destroyBuiltActivities()

    /**
     * A getter, so each read returns the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MagoNoteApplication

    /** A registered user with one grandchild, as registration leaves the database; returns the grandchild's id. */
    private fun seed() = db {
        // User id 1 is fixed so the grandchild below can name it as its parentId.
        saveUser(UserEntity(1, "たろう", "おじいちゃん"))
        // The first argument is false here; the same call with true is used later in this file to
        // delete the grandchild.
        updateGrandChild(false, GrandChildEntity(parentId = 1, name = "はると", birthday = "2022-04-05"))
        // single() fails the seed unless exactly one grandchild was stored, and the id is assigned
        // on storing, hence the !!.
        findUser().grandChildList.single().grandchildId!!
    }

    /**
     * Reduces stored image rows to (child id, slot index, url) so assertions compare only those
     * columns.
     */
    private fun storedImages() = db { findGrandChildImages().map { Triple(it.childId, it.imageIndex, it.url) } }

    /** The photo screen's six slots, once shown. */
    private fun slots(home: Activity): RecyclerView {
        var slots: RecyclerView? = null
        // The RecyclerView is looked up again on each poll because the screen may not exist yet; a
        // view holder at position 2 means slot 2 can be tapped.
        assertTrue(idleUntil { slots = home.findViewById(R.id.recyclerView); slots?.findViewHolderForAdapterPosition(2) != null })
        return slots!!
    }

    /** Opens the photo screen from the card without photos and taps slot 2: the photo picker (GET_CONTENT for images) opens. */
    private fun pickForSlot2(home: Activity): Intent {
        // The card is bound after the activity starts, so the test waits for it before clicking.
        assertTrue(idleUntil { home.findViewById<View>(R.id.body_layout) != null })
        home.findViewById<View>(R.id.body_layout).performClick()
        val slots = slots(home)
        assertEquals(6, slots.adapter!!.itemCount)
        slots.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.image_view).performClick()
        // nextStartedActivityForResult returns the launched request, and receiveResult later needs
        // this same intent to answer it.
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.intent.action to pick.intent.type)
        return pick.intent
    }

    @Test
    fun pickedPhotoIsSavedAndShownOnTheCard() {
        val childId = seed()
        val home = buildActivity(HomeActivity::class.java).setup().get()
        val pick = pickForSlot2(home)
        // the picker answers with a photo, as Android delivers it to the activity
        val url = photo("picked", 8)
        // receiveResult answers the pick intent with RESULT_OK and the photo URI, so it runs the
        // activity's result handling.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse(url)))
        // Only the adapter's list is checked here, because saving is a separate step.
        assertTrue(idleUntil { (slots(home).adapter as ImageListAdapter).currentList[2].url == url })

        // After the click only the filled slot becomes a row, as the next assertions show.
        home.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(idleUntil { storedImages().isNotEmpty() })
        // imageIndex is stored as a Long, so 2L is needed for the Triple to compare equal.
        assertEquals(listOf(Triple(childId, 2L, url)), storedImages())
        // back on the event screen the card shows the photo
        assertTrue(idleUntil {
            val pager = home.findViewById<ViewPager>(R.id.pager)
            val card = pager?.getChildAt(0)
            // The photo may sit on either the front or the back image, so both are tried; a bitmap
            // width of 8 tells the picked photo apart from other drawables.
            card != null && listOf(R.id.child_image, R.id.child_image_back)
                .any { (card.findViewById<ImageView>(it).drawable as? BitmapDrawable)?.bitmap?.width == 8 }
        })
    }

    @Test
    fun aPhotoPickedWhileTheScreenIsRecreatedGoesToTheTappedSlot() {
        seed()
        val controller = buildActivity(HomeActivity::class.java).setup()
        val pick = pickForSlot2(controller.get())
        // recreate replaces the activity with a new instance, which must still know that slot 2
        // was the tapped slot.
        controller.recreate() // e.g. rotated while the picker is open
        val url = photo("picked", 8)
        // The result answers the pick intent from before the recreation, but it is delivered to
        // the new instance.
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse(url)))
        assertTrue(idleUntil { (slots(controller.get()).adapter as ImageListAdapter).currentList[2].url == url })
    }

    @Test
    fun sixSlotsAroundAStoredPhotoAndSavingTheSameSlotAgainUpdatesItsRow() {
        val childId = seed()
        val first = photo("first", 8)
        // Slot 4 is stored before the model loads, so the model starts from a partly filled set.
        db { updateGrandChildImage(GrandChildImageEntity(childId = childId, imageIndex = 4, url = first)) }
        // The model is built from the application and dbUseCase alone, so the test has to call its
        // load steps itself.
        val model = HomeViewModel(app, dbUseCase())
        // The order is needed: grandchildren load first, then a child is selected, and only then
        // are its images read.
        model.loadGrandChildList()
        assertTrue(idleUntil { model.grandChildMutableList.value != null })
        // Index 0 is the first loaded grandchild, which here is the only one.
        model.setSelectedChild(0)
        model.getImageList()
        assertTrue(idleUntil { model.selectedChildImageList.value != null })
        // All six slots, 0 to 5, come back with the child id; slot 4 holds the stored url and the
        // other slots an empty one.
        assertEquals((0..5).map { Triple(childId, it.toLong(), if (it == 4) first else "") },
            model.selectedChildImageList.value!!.map { Triple(it.childId, it.imageIndex, it.url) })

        val second = photo("second", 16)
        // This changes only the in-memory list until saveImageList runs.
        model.updateImageList(second, 4)
        assertTrue(idleUntil { model.selectedChildImageList.value!![4].url == second })
        model.saveImageList()
        assertTrue(idleUntil { model.saveImageListComplete.value != null })
        // There is still one row, for slot 4, so saving the same slot again replaced its url
        // instead of adding a row.
        assertEquals(listOf(Triple(childId, 4L, second)), storedImages())

        // the grandchild is deleted meanwhile: the next save fails and is not shown as saved
        db { updateGrandChild(true, findUser().grandChildList.single()) }
        // Slot 1 is filled after the deletion so the save has something new to write.
        model.updateImageList(photo("third", 24), 1)
        assertTrue(idleUntil { model.selectedChildImageList.value!![1].url.isNotEmpty() })
        model.saveImageList()
        // With a 1000 ms limit idleUntil returns false when the condition never holds; the
        // grandchild must never show an image at index 1.
        assertFalse(idleUntil(1_000) { model.grandChildMutableList.value!!.single().imageList.any { it.imageIndex == 1L } })
    }
}
