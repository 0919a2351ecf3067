/*
 * Tells DiffUtil how to compare EventData rows: two rows are the same item when their type and
 * title both match, and their contents match when equals holds.
 */
package jp.co.fenvelin.android.magonote.adapters

import androidx.recyclerview.widget.DiffUtil

import jp.co.fenvelin.android.magonote.entities.EventData

/**
 * イベント一覧を表示するRecyclerViewのDiffCallback
 */
internal object EventDiffCallback : DiffUtil.ItemCallback<EventData>() {
    override fun areItemsTheSame(oldItem: EventData, newItem: EventData): Boolean {
        // Two events that share both type and title count as one item, so a change in any other
        // field shows as an update of that row, not as a removal and an insertion.
        return oldItem.type == newItem.type && oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: EventData, newItem: EventData): Boolean {
        return oldItem == newItem
    }
}
