/*
 * Checks the home activity's bottom navigation and the user's birthday sort, both against a seeded
 * database. The navigation test waits for the event tab, then clicks each menu item in turn. After
 * each click, the fragment the nav host shows, the nav destination and the visible bottom bar must
 * all match. The sort test reads the stored user's grandchildren in both orders.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.buildActivity
import jp.co.fenvelin.android.magonote.db
import jp.co.fenvelin.android.magonote.destroyBuiltActivities
import jp.co.fenvelin.android.magonote.StubServer
import jp.co.fenvelin.android.magonote.fragments.DidItFragment
import jp.co.fenvelin.android.magonote.fragments.EventFragment
import jp.co.fenvelin.android.magonote.fragments.RecommendFragment
import jp.co.fenvelin.android.magonote.idleUntil
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.presentation.ui.home.setting.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {
    /**
     * Destroys the activities built here after each test.
     */
    @After
    fun destroyActivities() = destroyBuiltActivities()

    /** A registered user with these grandchildren (name to yyyy-MM-dd birthday), as registration leaves the database. */
    private fun seed(vararg children: Pair<String, String>) = db {
        // User id 1 is the parentId that each seeded grandchild points at.
        saveUser(UserEntity(1, "たろう", "おじいちゃん"))
        children.forEach { (name, birthday) -> updateGrandChild(false, GrandChildEntity(parentId = 1, name = name, birthday = birthday)) }
        // Returns the user as read back, so its grandchild list includes the rows just stored.
        findUser()
    }

    @Test
    fun bottomNavigationSwitchesTabs() {
        StubServer.url // the recommend tab loads its ads
        seed("はると" to "2022-04-05")
        val home = buildActivity(HomeActivity::class.java).setup().get()
        val navHost = home.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val bottomNav = home.findViewById<BottomNavigationView>(R.id.bottom_nav_menu)
        // The primary navigation fragment is the one the nav host is showing; it is read again on
        // each poll.
        fun shownFragment() = navHost.childFragmentManager.primaryNavigationFragment

        // The event tab shows first without any click.
        assertTrue(idleUntil { shownFragment() is EventFragment })
        // Pairs each menu item id with the fragment class its screen must be; ending on the event
        // item also checks the return to the start tab.
        for ((item, screen) in listOf(R.id.did_it to DidItFragment::class, R.id.recommend to RecommendFragment::class,
                R.id.setting to SettingFragment::class, R.id.event to EventFragment::class)) {
            bottomNav.findViewById<View>(item).performClick()
            assertTrue(idleUntil { screen.isInstance(shownFragment()) })
            // Each menu item id is also the id of the nav destination it leads to.
            assertEquals(item, navHost.navController.currentDestination?.id)
            assertTrue(bottomNav.isShown)
        }
    }

    @Test
    fun grandchildrenSortByBirthday() {
        val user = seed("さくら" to "2023-08-15", "はると" to "2022-04-05", "ひなた" to "2024-01-20")
        // true puts the oldest birthday first and false the newest; the seeding order matches
        // neither, so only the sort can produce these lists.
        assertEquals(listOf("はると", "さくら", "ひなた"), user.getSortGrandChildListByBirthday(true).map { it.name })
        assertEquals(listOf("ひなた", "さくら", "はると"), user.getSortGrandChildListByBirthday(false).map { it.name })
    }
}
