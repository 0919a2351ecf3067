package jp.co.fenvelin.android.magonote.fragments

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import java.time.LocalDate
import java.time.MonthDay
import java.time.temporal.ChronoUnit
import jp.co.fenvelin.android.magonote.MagoNoteApplication
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.db
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.entities.DisplayTriviaDate
import jp.co.fenvelin.android.magonote.entities.GrandChildModel
import jp.co.fenvelin.android.magonote.idleUntil
import jp.co.fenvelin.android.magonote.photo
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.repositories.EventRepository
import jp.co.fenvelin.android.magonote.shownTexts
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The event cards, the event list and EventRepository's next event and trivia rules. EventRepository reads the clock, so birthdays are set from today. */
@RunWith(RobolectricTestRunner::class)
class EventTest {
    @After
    fun destroyActivities() = destroyBuiltActivities()

    private val app get() = RuntimeEnvironment.getApplication() as MagoNoteApplication
    /**
     * Read once per test instance. Every birthday and expected countdown below is measured from
     * this date.
     */
    private val today = LocalDate.now()

    /** A registered user with these grandchildren and their photo urls, as registration and the photo screen leave the database. */
    private fun seed(vararg children: Triple<String, LocalDate, List<String>>) = db {
        // User id 1 is the parentId given to each grandchild.
        saveUser(UserEntity(1, "たろう", "おじいちゃん"))
        children.forEach { (name, birthday, photos) ->
            updateGrandChild(false, GrandChildEntity(parentId = 1, name = name, birthday = birthday.toString()))
            // The last of the user's grandchildren is taken as the one just added.
            val id = findUser().grandChildList.last().grandchildId!!
            // The slot is the photo's 0-based position in the list.
            photos.forEachIndexed { slot, url -> updateGrandChildImage(GrandChildImageEntity(childId = id, imageIndex = slot.toLong(), url = url)) }
        }
    }

    private fun card(home: Activity, name: String): View {
        var card: View? = null
        idleUntil {
            val pager = home.findViewById<ViewPager>(R.id.pager)
            // Only pages the pager has created are searched; idleUntil retries until the named
            // card exists.
            card = (0 until (pager?.childCount ?: 0)).map { pager.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.text_name).text.toString() == name }
            card != null
        }
        return checkNotNull(card) { "no card for $name" }
    }

    /**
     * Either image view may hold the photo. Non-bitmap drawables are skipped, and the bitmap width
     * (8, 16) tells the photos apart.
     */
    private fun photoWidths(card: View) = listOf(R.id.child_image, R.id.child_image_back)
        .mapNotNull { (card.findViewById<ImageView>(it).drawable as? BitmapDrawable)?.bitmap?.width }

    private fun child(birthday: LocalDate) = GrandChildModel(GrandChildEntity(parentId = 1, name = "はると", birthday = birthday.toString()))

    /** The nearest of event.json's fixed-date (type 3) events: days to it and its title. */
    private fun nearestFixedDateEvent() = listOf("01-01" to "お正月", "03-03" to "ひなまつり", "05-05" to "こどもの日",
            "07-07" to "七夕", "10-31" to "ハロウィン", "12-25" to "クリスマス")
        .map { (mmdd, title) ->
            val date = MonthDay.parse("--$mmdd").atYear(today.year).let { if (it < today) it.plusYears(1) else it }
            // A date earlier this year moves to next year; today stays, giving 0 days. Example: on
            // 07-01, 七夕 is 6 days off.
            ChronoUnit.DAYS.between(today, date) to title
        }
        .minBy { it.first }

    /** [event] unless a fixed-date event comes strictly sooner. */
    private fun soonest(event: Pair<Long, String>) = listOf(event, nearestFixedDateEvent()).minBy { it.first }

    /** The two texts a card shows for an event: "今日は" and its title on the day, else "<title>まで" and the countdown. */
    private fun shown(event: Pair<Long, String>) =
        if (event.first == 0L) "今日は" to event.second else "${event.second}まで" to "あと ${event.first} 日"

    @Test
    fun cardPerGrandchildWithNextEventTriviaAndPhotoSlideshow() {
        // はると turns 4 today, so his birthday is today. ひなた, 3 days old, has お七夜 on day 7, 4 days
        // off.
        seed(Triple("はると", today.minusYears(4), listOf(photo("first", 8), photo("second", 16))),
            Triple("ひなた", today.minusDays(3), emptyList()))
        val home = buildActivity(HomeActivity::class.java).setup().get()

        val haruto = card(home, "はると")
        val hinata = card(home, "ひなた")
        // One card per grandchild.
        assertEquals(2, home.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        assertEquals("今日は" to "お誕生日", haruto.findViewById<TextView>(R.id.text_next_event).text.toString() to
            haruto.findViewById<TextView>(R.id.text_event_name).text.toString())
        // soonest keeps お七夜 on a tie, because the event is listed first and minBy returns the
        // first minimum.
        assertEquals(shown(soonest(4L to "お七夜")), hinata.findViewById<TextView>(R.id.text_next_event).text.toString() to
            hinata.findViewById<TextView>(R.id.text_count_down).text.toString())
        // trivia of the day for the first (eldest) grandchild: age 4 has no entry of its own, so age 9999's first
        assertEquals("お孫さんとの会話は、言葉の発達にとってもよい刺激になります。",
            home.findViewById<TextView>(R.id.trivia_body).text.toString())
        // photos: the first one shows, the next after the slideshow interval; no photo shows the "register" placeholder
        assertTrue(idleUntil { photoWidths(haruto) == listOf(8) })
        // The longer bound leaves room for the slideshow interval.
        assertTrue(idleUntil(8_000) { 16 in photoWidths(haruto) })
        // With no photos, body_layout is the placeholder that leads to photo registration.
        assertEquals(View.VISIBLE, hinata.findViewById<View>(R.id.body_layout).visibility)
    }

    @Test
    fun aGrandchildAddedToTheShownCardsGetsItsCard() {
        seed(Triple("はると", today.minusYears(4), emptyList()))
        val home = buildActivity(HomeActivity::class.java).setup().get()
        card(home, "はると")
        // Added only after the first card is shown.
        db { updateGrandChild(false, GrandChildEntity(parentId = 1, name = "ひなた", birthday = today.minusDays(3).toString())) }
        home.binding.viewModel!!.loadGrandChildList() // the list read again while the cards are shown
        card(home, "ひなた")
    }

    @Test
    fun eventListFromTheCard() {
        seed(Triple("はると", today.minusYears(4), emptyList()))
        val home = buildActivity(HomeActivity::class.java).setup().get()
        card(home, "はると").findViewById<View>(R.id.btn_event_list).performClick()

        val navHost = home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertTrue(idleUntil { navHost.childFragmentManager.primaryNavigationFragment is EventListFragment })
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(idleUntil { list.childCount > 0 })
        // 23 entries: the whole list, not just upcoming events.
        assertEquals(23, list.adapter!!.itemCount) // every event in event.json is marked is_show_event_list
        // Ordered by time after birth: day 7 first, then about day 31.
        assertEquals(listOf("お七夜", "生後7日目", "お宮参り", "生後31日目ごろ"), shownTexts(list).take(4))
        val bottomNav = home.findViewById<View>(R.id.bottom_nav_menu)
        assertFalse(bottomNav.isShown) // a sub-screen hides the bottom navigation; back shows it again
        home.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(idleUntil { navHost.childFragmentManager.primaryNavigationFragment is EventFragment })
        assertTrue(bottomNav.isShown)
    }

    @Test
    fun nextEventOfEachType() {
        val events = EventRepository(app)
        // type 1 (days after birth) on the day
        assertEquals("今日は" to "お七夜", events.getNextEvent(child(today.minusDays(7))))
        // type 2 (months after birth): 1歳半 of a child born in an earlier year (a day of month that every month has)
        val halfway = generateSequence(today.plusDays(1)) { it.plusDays(1) }.first { it.dayOfMonth <= 28 }
        // Wrapped in soonest because a fixed-date event may fall before 1歳半.
        assertEquals(shown(soonest(ChronoUnit.DAYS.between(today, halfway) to "1歳半")),
            events.getNextEvent(child(halfway.minusMonths(18))))
        // type 3 "birthday" on the day, ahead of the type 1 and 2 events further off
        assertEquals("今日は" to "お誕生日", events.getNextEvent(child(today.minusYears(4))))
        // type 3 fixed dates: an eight-year-old (past all type 2 events) with the birthday 200 days off
        assertEquals(shown(nearestFixedDateEvent()), events.getNextEvent(child(today.plusDays(200).minusYears(8))))
    }

    @Test
    fun triviaByAgeAndMonthWithFallbacksAndDailyRotation() {
        val events = EventRepository(app)
        // Two months old: the entry for month 2 of age 0.
        assertEquals("生後2か月ごろには「あー」「うー」といった声を出し始める子もいます。", events.getTrivia(child(today.minusMonths(2))))
        // no entry for month 4 of age 0: the age's month 9999
        assertEquals("赤ちゃんの成長のペースは一人ひとり違います。ゆっくり見守りましょう。", events.getTrivia(child(today.minusMonths(4))))
        // no entry for age 5: age 9999
        val fiveYearOld = child(today.minusYears(5))
        assertEquals("お孫さんとの会話は、言葉の発達にとってもよい刺激になります。", events.getTrivia(fiveYearOld))
        // shown yesterday for the same age and month: the next trivia, which then stays for the day
        PrefUtil(app).putString(PrefUtil.PREF_KEY_SHOWN_TRIVIA, Gson().toJson(DisplayTriviaDate(today.minusDays(1).toString(), 5, 0, 1)))
        assertEquals("季節の行事をいっしょに楽しむと、思い出に残りやすくなります。", events.getTrivia(fiveYearOld))
        // A second call on the same day gives the same text; the rotation happens once a day, not
        // on every call.
        assertEquals("季節の行事をいっしょに楽しむと、思い出に残りやすくなります。", events.getTrivia(fiveYearOld))
    }
}
