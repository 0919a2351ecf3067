/*
 * Hosts the start navigation graph and picks its first screen from the user and invite data in the
 * launching intent, or from an invite code kept in preferences. createIntent packs both values
 * into extras. onCreate injects dependencies, reads the invite extra and subscribes to toast
 * messages. onResume merges in and clears any stored invite code, then calls checkUserInfo only
 * when no graph is set yet or a stored code arrived. checkUserInfo inflates start_navigation and
 * starts it at the start screen, the grandchild list or user registration. moveToHome replaces
 * this activity with HomeActivity.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import javax.inject.Inject

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.core.FragmentPerformanceTracer
import jp.co.fenvelin.android.magonote.extensions.nonNullObserve
import jp.co.fenvelin.android.magonote.model.UserModel
import jp.co.fenvelin.android.magonote.presentation.base.BaseActivity
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper
import jp.co.fenvelin.android.magonote.presentation.helper.IntentHelper
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list.GrandChildListFragmentArgs
import jp.co.fenvelin.android.magonote.presentation.ui.start.invite.InviteData
import jp.co.fenvelin.android.magonote.presentation.ui.start.user_register.UserRegisterFragmentArgs
import jp.co.fenvelin.android.magonote.utils.PrefUtil

/**
 * Start画面のActivity
 */

class StartActivity : BaseActivity() {

    companion object {
        // 遷移に必要なデータ
        private const val USER_INFO_KEY = "USER_INFO_KEY"
        private const val INVITE_INFO_KEY = "INVITE_INFO_KEY"

        /**
         * Builds the intent that userInfo and onCreate read back under the same two keys; either
         * value may be null, and a null inviteInfo lets onResume fall back to a stored invite
         * code.
         */
        fun createIntent(
            context: Context,
            model: UserModel?,
            inviteInfo: InviteData?
        ): Intent {
            return Intent(context, StartActivity::class.java).apply {
                putExtra(USER_INFO_KEY, model)
                putExtra(INVITE_INFO_KEY, inviteInfo)
            }
        }
    }

    /**
     * Filled by the inject call in onCreate, so viewModel must not be read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Started in onCreate and stopped in onDestroy, so it spans this activity's whole life.
     */
    private val performanceTracer = FragmentPerformanceTracer()

    /**
     * Lazy, so the ViewModel is first built at the addObserver call in onCreate, after injection
     * has set viewModelFactory.
     */
    private val viewModel: StartViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(StartViewModel::class.java)
    }

    // Startパラメーターのユーザー情報
    private val userInfo: UserModel? by lazy {
        // Read on first use and never changed, so checkUserInfo sees the same value on every call;
        // a missing extra yields null.
        IntentHelper.getNullableSerializableExtra(intent, USER_INFO_KEY) as UserModel?
    }

    // 招待された時の保持データ
    private var inviteInfo: InviteData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performanceTracer.start(this)
        setContentView(R.layout.activity_start)
        ApplicationHelper.get(applicationContext).appComponent.inject(this)
        lifecycle.addObserver(viewModel)

        // Only the intent value is set here; onResume may fill it later from preferences while it
        // is still null.
        inviteInfo = IntentHelper.getNullableSerializableExtra(intent, INVITE_INFO_KEY) as InviteData?

        subscribeUI()
    }

    override fun onResume() {
        super.onResume()

        // 招待された方のコードのパラメーターまたは保持データを取得する
        val storedInviteData = PrefUtil(this).getString(PrefUtil.PREF_KEY_GUESTCODE)
        // An invite from the intent wins over a stored one; the stored value is split at commas
        // and its first two parts are used, so "abc,xyz" gives InviteData("abc", "xyz").
        if (inviteInfo == null) {
            if (storedInviteData.isNotEmpty()) {
                val storedArray = storedInviteData.split(",")
                inviteInfo = InviteData(storedArray[0], storedArray[1])
            }
        }
        // The stored code is cleared every time it is read, even when the intent invite was kept,
        // so each code is used once; the local copy still drives the check below.
        if (storedInviteData.isNotEmpty()) {
            PrefUtil(this).putString(PrefUtil.PREF_KEY_GUESTCODE, "")
        }
        // 表示中の画面を保つため、グラフ未設定のときか招待コードを受け取ったときだけ設定する
        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // On a later resume with a new stored code, inviteInfo is non-null, so checkUserInfo
        // rebuilds the graph at user registration.
        if (navController.currentDestination == null || storedInviteData.isNotEmpty()) {
            checkUserInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        performanceTracer.stop(this)
    }

    /**
     * Inflates a fresh graph on each call, and setGraph resets navigation to the chosen start
     * screen; an invite takes priority over user data.
     */
    private fun checkUserInfo() {
        val navFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navFragment.navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.start_navigation)

        if (inviteInfo == null) {
            if (userInfo == null) { // ユーザー情報がない場合の遷移先の画面はStartFragment
                navGraph.startDestination = R.id.start
                navController.setGraph(navGraph)
            } else { // ユーザー情報がある場合
                navGraph.startDestination = R.id.grandChildList
                // userInfo is non-null here because of the check above, and it is a lazy val that
                // cannot change between the two reads.
                navController.setGraph(navGraph, GrandChildListFragmentArgs(userInfo!!).toBundle())
            }
        } else { // 招待された方
            navGraph.startDestination = R.id.userRegister
            // userInfo may be null here, since this branch is chosen only by the invite.
            navController.setGraph(navGraph, UserRegisterFragmentArgs(userInfo, inviteInfo).toBundle())
        }
    }

    /**
     * StartFragment gets the same activity-scoped StartViewModel, so messages it causes are also
     * shown here.
     */
    private fun subscribeUI() {

        // Toast
        viewModel.toastMessage.nonNullObserve(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * finish removes this activity, so going back from home does not return to the start screens.
     */
    fun moveToHome() {
        val intent = HomeActivity.createIntent(this)
        startActivity(intent)
        finish()
    }
}
