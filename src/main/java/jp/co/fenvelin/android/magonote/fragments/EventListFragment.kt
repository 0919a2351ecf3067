/*
 * Lists events in a divided RecyclerView fed by eventList from the activity-scoped HomeViewModel.
 * The view and adapter are built first. onViewCreated then attaches the observer and requests
 * getDisplayEventList. Each emitted list goes to the adapter's submitList, and the back button
 * triggers the activity's back handling.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.adapters.EventListAdapter
import jp.co.fenvelin.android.magonote.databinding.FragmentEventListBinding
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel

class EventListFragment : Fragment() {

    /**
     * Created in onCreateView, so it is initialized before the observer set up in onViewCreated
     * uses it.
     */
    private lateinit var eventListAdapter: EventListAdapter

    private val model: HomeViewModel by activityViewModels()

    companion object {
        fun newInstance() = EventListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentEventListBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@EventListFragment.viewLifecycleOwner
        }

        binding.recyclerView.let {
            val context = it.context
            // A LinearLayoutManager built with only a context is vertical, so the dividers fall
            // between rows.
            val orientation = LinearLayoutManager(activity).orientation
            it.addItemDecoration(DividerItemDecoration(context, orientation))
            it.layoutManager = LinearLayoutManager(it.context)
            // A new adapter is made with each view, bound to that view's lifecycle owner.
            eventListAdapter = EventListAdapter(this.viewLifecycleOwner )
            it.adapter = eventListAdapter
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeModel()
        requireView().findViewById<AppCompatImageView>(R.id.back_btn).setOnClickListener {
            requireActivity().onBackPressed() }
        model.getDisplayEventList()
    }

    private fun observeModel() {
        model.eventList.observe(viewLifecycleOwner, { list ->
            eventListAdapter.submitList(list)
        })
    }
}
