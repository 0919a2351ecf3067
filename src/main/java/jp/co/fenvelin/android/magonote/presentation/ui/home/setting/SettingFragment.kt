/*
 * Shows the settings list of grand-children, using the activity-scoped HomeViewModel that it
 * shares with SettingAdapter. Injection runs in onAttach before anything touches the lazy view
 * model, because the factory is lateinit. The list is filled from two sources, the userInfo
 * LiveData and GrandChildListEvent on the Bus. Each source sets the list on the view model and
 * then notifies the adapter. A moveGrandChildRegister value navigates to the register screen with
 * the entity at that position. The Bus subscription lasts from onCreate to onDestroy, which is
 * longer than the view's lifetime.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.home.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import jp.co.fenvelin.android.magonote.databinding.FragmentSettingBinding
import jp.co.fenvelin.android.magonote.eventbus.GrandChildListEvent
import jp.co.fenvelin.android.magonote.extensions.nonNullObserve
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst
import jp.co.fenvelin.android.magonote.utils.Bus
import jp.co.fenvelin.android.magonote.utils.registerInBus

class SettingFragment : BaseFragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentSettingBinding
    /**
     * This is lazy so that viewModelFactory is injected first. Because it is scoped to
     * requireActivity(), fragments of the same activity get the same instance.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(HomeViewModel::class.java)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ApplicationHelper.get(activity).appComponent.inject(this)
        // Touching viewModel here creates it through the lazy block, so this line must stay after
        // inject.
        lifecycle.addObserver(viewModel)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription belongs to this fragment object, not its view, and is released by
        // Bus.unregister in onDestroy.
        setEventRegister()
    }
    companion object {
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@SettingFragment
            viewModel = this@SettingFragment.viewModel
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers are registered, so their
        // notifyDataSetChanged calls reach it; because of the ?. operator, a missing adapter would
        // skip the refresh without any error.
        createAdapter()
        subscribeUI()
        Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_SETTING, AnalyticsConst.ACTION_SETTING_01)
    }
    private fun setEventRegister() {
        Bus.bus.ofType(GrandChildListEvent::class.java)
            ?.subscribe {
                viewModel.setGrandChildList(it.userId, it.grandChildList)
                binding.grandChildRecyclerView.adapter?.notifyDataSetChanged()
            }
            ?.registerInBus(this)
    }

    private fun subscribeUI() {
        viewModel.userInfo.nonNullObserve(viewLifecycleOwner) {
            // This assumes userInfo always carries a user; a null user throws here. The list is
            // replaced with the birthday-sorted list from the user info.
            viewModel.setGrandChildList(it.user!!.userId, it.getSortGrandChildListByBirthday(true))
            binding.grandChildRecyclerView.adapter?.notifyDataSetChanged()
        }
        // The emitted value is used as an index into grandChildList as that list stands when the
        // value arrives.
        viewModel.moveGrandChildRegister.nonNullObserve(viewLifecycleOwner) { position ->
            next(SettingFragmentDirections.actionSettingToGrandChildRegisterFragment(viewModel.grandChildList[position]))
        }
        // Loading starts only after both observers are attached.
        viewModel.loadUserInfo()
    }
    private fun createAdapter() {
        binding.grandChildRecyclerView.adapter = SettingAdapter(requireContext(), viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()

        Bus.unregister(this)
    }

}
