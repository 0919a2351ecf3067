/*
 * Shows RecommendListData rows through a ListAdapter that diffs new lists with
 * RecommendDiffCallback. Each row inflates an ItemRecommendListBinding. Every bind passes the
 * item, the lifecycle owner, the shared RecommendViewModel and the bound position to
 * RecommendViewHolder.
 */
package jp.co.fenvelin.android.magonote.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

import jp.co.fenvelin.android.magonote.databinding.ItemRecommendListBinding
import jp.co.fenvelin.android.magonote.entities.RecommendListData
import jp.co.fenvelin.android.magonote.viewmodels.RecommendViewModel

class RecommendListAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: RecommendViewModel
)  : ListAdapter<RecommendListData, RecommendViewHolder>(RecommendDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        // Inflated with parent for layout params but not attached, because RecyclerView attaches
        // the row itself.
        val binding =
            ItemRecommendListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        val item = getItem(position)
        // The position is the one at bind time and is passed on to the holder with the shared view
        // model.
        holder.bind(item, viewLifecycleOwner, viewModel, position)
    }
}
