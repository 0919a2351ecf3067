/*
 * Shows the grandchild cards in a ViewPager, using data from the activity-scoped HomeViewModel,
 * and leads to image registration or the event list. Data flows from loadGrandChildList into the
 * grandChildMutableList observer. The first non-empty list creates the pager adapter; later lists
 * update it. displayList and the adapter are shared by the observer, the page listener and
 * onPause/onResume. These use that state to keep each card's timer running only while its page is
 * shown. Injection in onAttach must come before the first access to model.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.adapters.GrandChildPagerAdapter
import jp.co.fenvelin.android.magonote.databinding.FragmentEventBinding
import jp.co.fenvelin.android.magonote.entities.GrandChildModel
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst

class EventFragment : BaseFragment() {

    /**
     * Resolved against the activity, so other fragments of the same activity using this factory
     * get the same instance; the lazy block reads viewModelFactory, so it must not run before
     * injection.
     */
    private val model: HomeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(HomeViewModel::class.java )
    }

    /**
     * Set only by the observer for non-empty lists; its size bounds the timer loops in onPause and
     * onPageSelected.
     */
    private lateinit var displayList: List<GrandChildModel>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ApplicationHelper.get(activity).appComponent.inject(this)
        // This is the first touch of model, so the inject call above must already have set
        // viewModelFactory.
        lifecycle.addObserver(model)
    }

    companion object {
        fun newInstance() = EventFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding to viewLifecycleOwner rather than the fragment ties layout LiveData updates to
        // this view's lifetime.
        val binding = FragmentEventBinding.inflate(inflater, container, false).apply {
            viewModel = this@EventFragment.model
            lifecycleOwner = this@EventFragment.viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeModel()
        // A load is requested on every view creation, so returning to this screen refreshes the
        // list.
        model.loadGrandChildList()
        Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_EVENT, AnalyticsConst.ACTION_EVENT_01)
    }

    override fun onResume() {
        super.onResume()
        // The adapter is null until the first non-empty list arrives, so before that resuming
        // starts no timer.
        requireView().findViewById<ViewPager>(R.id.pager).adapter?.let {
            (it as GrandChildPagerAdapter).setTimerTask(requireView().findViewById<ViewPager>(R.id.pager).currentItem)
        }
    }

    override fun onPause() {
        super.onPause()
        // The adapter (and displayList) only exist once a non-empty list has been observed
        (requireView().findViewById<ViewPager>(R.id.pager).adapter as? GrandChildPagerAdapter)?.let { adapter ->
            for (i in 0 until displayList.size) {
                // Every card's timer is cancelled by index, not just the current page's.
                adapter.cancelTimer(i)
            }
        }
    }

    private fun observeModel() {
        // Empty lists are ignored, so the pager keeps whatever it showed before.
        model.grandChildMutableList.observe(viewLifecycleOwner, { list ->
            if (list.isNotEmpty()) {
                displayList = list
                val pager = requireView().findViewById<ViewPager>(R.id.pager)
                // Only the first list creates the adapter and adds the listener, so the listener
                // is never registered twice for one view.
                if (pager.adapter == null) {
                    pager.addOnPageChangeListener(this@EventFragment.pageChangeListener)
                    pager.adapter = GrandChildPagerAdapter(requireActivity(), displayList, model, itemOnClick)
                } else {
                    (pager.adapter as GrandChildPagerAdapter).updateList(list)
                }
                // Side padding in pixels: a list of 3 gets 50 on each side, a list of 1 gets 10.
                if (list.size > 1) {
                    pager.setPadding(50, 0, 50, 0)
                } else {
                    pager.setPadding(10, 0, 10, 0)
                }
                // The trivia always comes from the first item, whichever page is current.
                requireView().findViewById<AppCompatTextView>(R.id.trivia_body).text = model.getTrivia(list[0])
                (pager.adapter as GrandChildPagerAdapter).setTimerTask(pager.currentItem)
            }
        })
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) { }

        override fun onPageSelected(position: Int) {
            // Example with 3 cards and position 1: timers 0 and 2 are cancelled and timer 1 is
            // started.
            val adapter = requireView().findViewById<ViewPager>(R.id.pager).adapter as GrandChildPagerAdapter
            // Only the selected card keeps its timer running
            for (i in 0 until displayList.size) {
                if (position == i) {
                    adapter.setTimerTask(position)
                } else {
                    adapter.cancelTimer(i)
                }
            }
            Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_EVENT, AnalyticsConst.ACTION_EVENT_05)
        }

    }

    private val itemOnClick = object: GrandChildPagerAdapter.OnClick {
        override fun onImageBtnClick(position: Int) {
            // The position is stored in the activity-scoped model, which is kept across this
            // navigation.
            model.setSelectedChild(position)
            next(EventFragmentDirections.actionEventToRegistrationImageFragment())
            Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_EVENT, AnalyticsConst.ACTION_EVENT_02)
        }

        override fun onEventListBtnClick() {
            next(EventFragmentDirections.actionEventToEventListFragment())
            Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_EVENT, AnalyticsConst.ACTION_EVENT_04)
        }

    }
}
