/*
 * Shows the first screen of the start graph, where the user chooses between entering as an invited
 * person and registering anew. It binds the activity-scoped StartViewModel to the layout, turns
 * its moveToInvite and moveToStart events into navigation actions, and logs an analytics event
 * when the screen is shown and for each choice.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import jp.co.fenvelin.android.magonote.databinding.FragmentStartBinding
import jp.co.fenvelin.android.magonote.extensions.nonNullObserve
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst

class StartFragment : BaseFragment() {

    lateinit var binding: FragmentStartBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: StartViewModel by lazy {
        // Scoped to the activity, so this is the same instance StartActivity observes;
        // viewModelFactory must be injected first.
        ViewModelProvider(requireActivity(), viewModelFactory).get(StartViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here means viewModelFactory is set before the addObserver call creates the
        // ViewModel.
        ApplicationHelper.get(activity).appComponent.inject(this)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeUI()

        // getInstance may return null, in which case the event is skipped.
        Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_START, AnalyticsConst.ACTION_START_01)
    }

    private fun subscribeUI() {

        // 招待された方はこちらを押す
        viewModel.moveToInvite.nonNullObserve(this) {
            next(StartFragmentDirections.actionStartFragmentToInviteFragment())
            Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_START, AnalyticsConst.ACTION_START_02_01)
        }

        // ユーザー登録
        viewModel.moveToStart.nonNullObserve(this) {
            // Registration opened from here carries neither user nor invite data, unlike the
            // invite route set by StartActivity.
            next(StartFragmentDirections.actionStartFragmentToUserRegisterFragment(null, null))
            Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_START, AnalyticsConst.ACTION_START_02_02)
        }
    }
}
