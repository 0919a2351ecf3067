/*
 * Shows the grandchild list during the start flow and lets the user open one grandchild for
 * registration or finish the setup. The grandchild list comes from the navigation argument's
 * UserModel, sorted by birthday, and is stored in the StartViewModel scoped to the activity, which
 * the adapter reads. Later lists arrive as GrandChildListEvent on the bus, which replace the list
 * and redraw the rows. A subscription opened in onCreate is released in onDestroy. A row choice
 * comes back from the view model as an index into the list and leads to the register screen.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.databinding.FragmentGrandchildListBinding
import jp.co.fenvelin.android.magonote.eventbus.GrandChildListEvent
import jp.co.fenvelin.android.magonote.extensions.nonNullObserve
import jp.co.fenvelin.android.magonote.model.UserModel
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartActivity
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst
import jp.co.fenvelin.android.magonote.utils.Bus
import jp.co.fenvelin.android.magonote.utils.registerInBus

class GrandChildListFragment : BaseFragment() {

    lateinit var binding: FragmentGrandchildListBinding
    private lateinit var userInfo: UserModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so the fragments of the same activity share this instance. It needs
     * viewModelFactory, so it can only be read after injection.
     */
    private val viewModel: StartViewModel by lazy {
        viewModelFactory.run { ViewModelProvider(requireActivity(), this)[StartViewModel::class.java] }
    }

    private val args: GrandChildListFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come before the next line, because reading viewModel there creates it
        // through the injected factory.
        ApplicationHelper.get(activity).appComponent.inject(this)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventRegister()
        userInfo = args.userInfo
        // Throws if the passed UserModel has no user.
        viewModel.setGrandChildList(userInfo.user!!.userId, userInfo.getSortGrandChildListByBirthday(true))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGrandchildListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        this.binding = binding
        this.binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        subscribeUI()
        createAdapter()
    }

    private fun setEventRegister() {
        // Each event replaces the shared list and redraws every row, and it reaches the binding
        // made in onCreateView.
        Bus.bus.ofType(GrandChildListEvent::class.java)?.subscribe {
            viewModel.setGrandChildList(it.userId, it.grandChildList)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }?.registerInBus(this)
    }

    private fun setupNavigation() {
        viewModel.topBarItem.run {
            this.backgroundResId.set(ContextCompat.getColor(requireContext(), R.color.color_FFFCC4))
            this.leftImageResId.set(null)
            this.title.set(getString(R.string.grandchild_register_screen_header_title_text))
            // The complete button appears only when there is more than one grandchild. This is
            // worked out once, when the view is set up.
            this.rightText.set(if (viewModel.grandChildList.size > 1) getString(R.string.cmn_complete_btn_text) else null)
            this.setRightClickListener {
                (activity as? StartActivity)?.moveToHome()
                //ファーストページからホームに飛ぶ=初期設定完了
                Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_START, AnalyticsConst.ACTION_START_04)
            }
        }
    }

    private fun subscribeUI() {
        // The emitted value is a position in grandChildList. An index outside the list throws
        // before navigating. Tying the observer to viewLifecycleOwner removes it when the view
        // goes away.
        viewModel.moveGrandChildRegister.nonNullObserve(viewLifecycleOwner) {
            viewModel.grandChildList.let { list ->
                val directions =
                    GrandChildListFragmentDirections.actionGrandChildListFragmentToGrandChildRegisterFragment(grandChild = list[it])
                next(directions)
            }
        }
    }

    private fun createAdapter() {
        binding.recyclerView.adapter = GrandChildListAdapter(requireContext(), viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the bus subscription registered under this fragment in onCreate.
        Bus.unregister(this)
    }
}
