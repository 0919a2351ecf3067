/*
 * Shows the invite screen. It inflates a data-bound layout that is wired to the StartViewModel
 * scoped to the activity, then sets up that view model's shared top bar. Injection in onAttach
 * must come before the first access to viewModel, since the lazy initializer reads
 * viewModelFactory. onCreateView binds the layout, and onViewCreated sets the top bar's colour,
 * back icon, title and back action.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.invite

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.databinding.FragmentInviteBinding
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel

class InviteFragment : BaseFragment() {

    /**
     * layoutファイルのbindingを格納しておく
     */
    lateinit var binding: FragmentInviteBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to requireActivity(), so fragments under the same activity share this instance and
     * its topBarItem. The lazy block first runs in onAttach, so it needs a fragment that is
     * already attached and a factory that is already injected.
     */
    private val viewModel: StartViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(StartViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Has to run before the next line: addObserver touches viewModel, and the lazy block would
        // fail on an uninitialized viewModelFactory.
        ApplicationHelper.get(activity).appComponent.inject(this)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNavigation()
    }

    private fun setupNavigation() {
        // Stores the resolved colour value from ContextCompat.getColor, not a resource id. The top
        // bar is shared, so this overwrites whatever the previous screen set.
        viewModel.topBarItem.backgroundResId.set(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_FFFCC4
            )
        )
        viewModel.topBarItem.leftImageResId.set(R.drawable.navigation_arrow_back)
        viewModel.topBarItem.title.set(getString(R.string.invite_screen_header_title_text))

        // Tapping the left top-bar button calls back().
        viewModel.topBarItem.setLeftClickListener {
            back()
        }
    }
}
