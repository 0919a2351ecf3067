/*
 * Fills one recommendation row through its generated data binding.
 */
package jp.co.fenvelin.android.magonote.adapters

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import jp.co.fenvelin.android.magonote.databinding.ItemRecommendListBinding
import jp.co.fenvelin.android.magonote.entities.RecommendListData
import jp.co.fenvelin.android.magonote.viewmodels.RecommendViewModel

class RecommendViewHolder(val binding: ItemRecommendListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: RecommendListData, viewLifecycleOwner: LifecycleOwner, viewModel: RecommendViewModel, pos: Int) {
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh the row
        // while that owner is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = data
        binding.viewModel = viewModel
        // Applies the new values immediately, so a recycled row shows no stale item.
        binding.executePendingBindings()
    }
}
