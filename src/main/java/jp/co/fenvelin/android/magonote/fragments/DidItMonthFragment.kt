/*
 * Shows one month's records as a vertical list and opens the detail screen when an item is tapped.
 * The records come from the fragment arguments as a serialized Dekitayo array stored under
 * TIMELINE_OBJECT. The click builds the action from DidItFragmentDirections and hands it to next
 * from BaseFragment.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.adapters.DekitayoRecyclerAdapter
import jp.co.fenvelin.android.magonote.entities.Dekitayo
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment

class DidItMonthFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_did_it_month, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments are missing or lack the key, no adapter is set and the list stays empty.
        this.arguments?.let { bundle ->
            if (bundle.containsKey(TIMELINE_OBJECT)) {
                // The value must have been stored as an array of Dekitayo, or this cast fails.
                val list = (bundle.getSerializable(TIMELINE_OBJECT) as Array<Dekitayo>).toList()
                // The adapter, click listener and layout manager are all set only while a context
                // is available.
                context?.let {
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = DekitayoRecyclerAdapter(it, list)
                    (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as DekitayoRecyclerAdapter).setOnItemClickListener(object: DekitayoRecyclerAdapter.OnItemClickListener {
                        override fun onItemClickListener(view: View, position: Int, data: Dekitayo) {
                            // The tapped record is passed as the argument of the detail action.
                            val action = DidItFragmentDirections.actionDidItToDidItDetailFragment(data)
                            next(action)
                        }
                    })
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                }
            }
        }
    }
    companion object {
        /**
         * Argument key that the caller must fill before the view is created.
         */
        const val TIMELINE_OBJECT = "timeline_object"
        /**
         * Sets no arguments, so the caller must add TIMELINE_OBJECT itself or the list stays
         * empty.
         */
        fun newInstance(): DidItMonthFragment {
            return DidItMonthFragment()
        }
    }
}
