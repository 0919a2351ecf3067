/*
 * Chooses the screen that follows the splash and records a launch for analytics. On ON_CREATE it
 * loads the stored user through dbUseCase, builds an intent for HomeActivity or StartActivity and
 * posts it to showNextPage for the activity. It then logs a launch under an analytics ID cached in
 * preferences. The first time, it fetches a Firebase installation ID and caches it.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.splash

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import javax.inject.Inject
import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase
import jp.co.fenvelin.android.magonote.presentation.livedata.BaseViewModel
import jp.co.fenvelin.android.magonote.presentation.livedata.ResultWrapper
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeActivity
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartActivity
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.utils.Logger
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
	private val context: Context,
	val dbUseCase: DbUseCase
	) : BaseViewModel() {

	/**
	 * Fires when the activity adds this as an observer, which happens only after the link lookup
	 * ends, so inviteInfo is settled by then.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	fun onCreate() {
		viewModelScope.launch { 
			val result = processCall {
				dbUseCase.findUser()
			}

			// Home is chosen only for a plain launch with a stored user that has at least one
			// grandChildList entry. A pending invite always goes to StartActivity with the stored
			// result. A failed lookup passes null as the user.
			val intent: Intent =
			if (result is ResultWrapper.Success) {
				Logger.d("### findUser:[${result.response}] ###")
				if (inviteInfo == null) {
					val userModel = result.response
					if (userModel?.user != null && userModel.grandChildList.isNotEmpty()) {
						Logger.d("### splash next 1 ###")
						HomeActivity.createIntent(context)
					} else {
						Logger.d("### splash next 2 ###")
						StartActivity.createIntent(context, result.response , inviteInfo)
					}
				} else {
					Logger.d("### splash next 2 ###")
					StartActivity.createIntent(context, result.response , inviteInfo)
				}
			} else {
				Logger.d("### splash next 3 ###")
				StartActivity.createIntent(context, null , inviteInfo)
			}

			// Posted before the analytics work, so navigation never waits on the installation ID
			// request.
			showNextPage.postValue(intent)

			val pref = PrefUtil(context)
			val analyticsId = pref.getString(PrefUtil.PREF_KEY_ANALYTICS_ID)
			// An empty stored ID means none is cached yet. If the fetch fails, the error is logged
			// and no launch event is sent; the next start asks again.
			if (analyticsId.isNotEmpty()) {
				analyticsLaunch(analyticsId)
			} else {
				FirebaseInstallations.getInstance().getId().addOnCompleteListener { task ->
					if (task.isSuccessful && task.result != null) {
						pref.putString(PrefUtil.PREF_KEY_ANALYTICS_ID, task.result!!)
						analyticsLaunch(task.result!!)
					} else {
						Logger.e("Unable to get Firebase Installation ID")
					}
				}
			}
		}
	}

	private fun analyticsLaunch(id:String) {
		val analytics = Analytics.createInstance(context)
		analytics.setAnalyticsId(id)
		analytics.logLaunch()
	}
}
