/*
 * Lists the Dagger member-injection entry points for the app's screens. Each screen calls its own
 * inject method to fill its @Inject fields before using them.
 */
package jp.co.fenvelin.android.magonote.presentation

import jp.co.fenvelin.android.magonote.fragments.EventFragment
import jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterFragment
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.presentation.ui.home.setting.SettingFragment
import jp.co.fenvelin.android.magonote.presentation.ui.splash.SplashActivity
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartActivity
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartFragment
import jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list.GrandChildListFragment
import jp.co.fenvelin.android.magonote.presentation.ui.start.invite.InviteFragment
import jp.co.fenvelin.android.magonote.presentation.ui.start.user_register.UserRegisterFragment

interface PresentationComponent {

    // Activity
    fun inject(activity: SplashActivity)
    fun inject(activity: StartActivity)
    fun inject(activity: HomeActivity)

    // Fragment
    fun inject(fragment: StartFragment)
    fun inject(fragment: UserRegisterFragment)
    fun inject(fragment: GrandChildRegisterFragment)
    fun inject(fragment: EventFragment)
    fun inject(fragment: SettingFragment)
    fun inject(fragment: InviteFragment)
    fun inject(fragment: GrandChildListFragment)
}
