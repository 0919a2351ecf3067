/*
 * Compares image slot rows for DiffUtil. Rows with the same imageIndex count as the same slot, and
 * equals decides whether that slot's content changed.
 */
package jp.co.fenvelin.android.magonote.adapters

import androidx.recyclerview.widget.DiffUtil

import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity

/**
 * 写真登録の枠（imageIndex ごと）を表示するRecyclerViewのDiffCallback
 */
internal object ImageDiffCallback : DiffUtil.ItemCallback<GrandChildImageEntity>() {
    override fun areItemsTheSame(oldItem: GrandChildImageEntity, newItem: GrandChildImageEntity): Boolean {
        // A new image placed in slot 2 keeps its identity with the old slot 2, so DiffUtil rebinds
        // that row instead of removing and reinserting it.
        return oldItem.imageIndex == newItem.imageIndex
    }

    override fun areContentsTheSame(oldItem: GrandChildImageEntity, newItem: GrandChildImageEntity): Boolean {
        return oldItem == newItem
    }
}
