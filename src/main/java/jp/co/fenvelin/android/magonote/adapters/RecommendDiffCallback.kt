/*
 * DiffUtil first pairs items by equal id, then checks each pair with equals to decide whether the
 * row needs rebinding.
 */
package jp.co.fenvelin.android.magonote.adapters

import android.util.Log

import androidx.recyclerview.widget.DiffUtil

import jp.co.fenvelin.android.magonote.entities.RecommendListData

/**
 * おすすめリストを表示するRecyclerViewのDiffCallback
 */
internal object RecommendDiffCallback : DiffUtil.ItemCallback<RecommendListData>() {
    override fun areItemsTheSame(
        oldItem: RecommendListData, newItem: RecommendListData
    ): Boolean {
        Log.d("","")
        // Items with the same id count as the same row even if other fields differ.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: RecommendListData,
        newItem: RecommendListData
    ): Boolean {
        Log.d("","")
        // Only reached for pairs that already share an id.
        return oldItem == newItem
    }
}
