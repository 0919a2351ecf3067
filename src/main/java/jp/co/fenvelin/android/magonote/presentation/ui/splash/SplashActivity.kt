/*
 * Shows the launch screen and decides when routing may start. It reads any Firebase dynamic link
 * from the launch intent. When the link carries both u and g, it passes them to SplashViewModel
 * and saves them as a guest code. Only after the link lookup succeeds or fails does it register
 * the view model as a lifecycle observer. It then follows the intent the view model posts.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.splash

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import jp.co.fenvelin.android.magonote.core.FragmentPerformanceTracer
import jp.co.fenvelin.android.magonote.extensions.nonNullObserve
import jp.co.fenvelin.android.magonote.presentation.base.BaseActivity
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper
import jp.co.fenvelin.android.magonote.utils.Logger
import jp.co.fenvelin.android.magonote.utils.PrefUtil

class SplashActivity : BaseActivity() {

	/**
	 * Lazy, so the provider is first built inside the link callbacks, after the injection call in
	 * onCreate has set viewModelFactory; touching it before injection would hit an uninitialised
	 * lateinit.
	 */
	private val viewModel: SplashViewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
	}
	@Inject lateinit var viewModelFactory: ViewModelProvider.Factory
	private val performanceTracer = FragmentPerformanceTracer()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Started here and stopped in onDestroy, so each trace spans the activity's whole life.
		performanceTracer.start(this)

		ApplicationHelper.get(applicationContext).appComponent.inject(this)
		
		// Both listeners are bound to this activity. Every outcome, whether a link with values, no
		// link or a failure, ends in subscribeUI, so routing always starts exactly once per
		// lookup.
		Firebase.dynamicLinks
			.getDynamicLink(intent)
			.addOnSuccessListener(this) { pendingDynamicLinkData ->
				Logger.i("###dynamiclink [SplashActivity] DynamicLinks")
				if (pendingDynamicLinkData != null && pendingDynamicLinkData.link != null) {
					val deepLink = pendingDynamicLinkData.link!!
					val u = deepLink.getQueryParameter("u") ?: ""
					val g = deepLink.getQueryParameter("g") ?: ""
					// Both values must be non-blank. For example, u=abc with a blank g stores
					// nothing and routes as a plain launch. When both are set, the guest code is
					// saved joined by a comma, as "abc,xyz".
					if (u.isNotBlank() && g.isNotBlank()) {
						viewModel.setInviteInfo(u, g)
						val guestCode = "$u,$g"
						val pref = PrefUtil(this)
						pref.putString(PrefUtil.PREF_KEY_GUESTCODE, guestCode)
						Logger.i("###dynamiclink [SplashActivity] yes DynamicLinks. u:$u, g:$g")
					}
					subscribeUI()
				} else {
					Logger.i("###dynamiclink [SplashActivity] no DynamicLinks")
					subscribeUI()
				}
			}.addOnFailureListener(this) { e ->
				Logger.i("###dynamiclink [SplashActivity] no DynamicLinks or failed")
				subscribeUI()
			}
	}

	override fun onDestroy() {
		super.onDestroy()
		
		performanceTracer.stop(this)
	}

	// observe
	private fun subscribeUI() {
		// The view model routes by the stored user and the invite info, so it starts once the link is known
		lifecycle.addObserver(viewModel)
		// Each posted intent starts the next screen and finishes the splash, so Back does not
		// return to it.
		viewModel.showNextPage.nonNullObserve(this) {
			startActivity(it)
			finish()
		}
	}

}
