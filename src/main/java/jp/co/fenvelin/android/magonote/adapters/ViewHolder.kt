/*
 * Fills one event row by setting the item and lifecycle owner on its data binding.
 */
package jp.co.fenvelin.android.magonote.adapters

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import jp.co.fenvelin.android.magonote.databinding.ItemEventListBinding
import jp.co.fenvelin.android.magonote.entities.EventData

class ViewHolder(private val binding: ItemEventListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: EventData, viewLifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = data
        // Flushed right away so the row shows this item, not the one it held before recycling.
        binding.executePendingBindings()
    }
}
