/*
 * Diffs submitted EventData lists with EventDiffCallback and creates one data-binding row per
 * item. The holder gets the lifecycle owner passed to the constructor on every bind.
 */
package jp.co.fenvelin.android.magonote.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import jp.co.fenvelin.android.magonote.databinding.ItemEventListBinding
import jp.co.fenvelin.android.magonote.entities.EventData

class EventListAdapter(private val viewLifecycleOwner: LifecycleOwner) :
    ListAdapter<EventData, ViewHolder>(EventDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so RecyclerView can attach the inflated row itself.
        return ViewHolder(
            ItemEventListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last given to submitList, so positions follow the most
        // recent diff result.
        val eventData = getItem(position)
        holder.bind(eventData, viewLifecycleOwner)
    }
}
