/*
 * Holds one image cell binding. bind sets the lifecycle owner so LiveData in the layout can update
 * the views, assigns the item, and runs executePendingBindings so the views are filled now and not
 * on the next frame.
 */
package jp.co.fenvelin.android.magonote.adapters

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import jp.co.fenvelin.android.magonote.databinding.ItemRegistrationImageBinding
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity

class ImageViewHolder(val binding: ItemRegistrationImageBinding) : RecyclerView.ViewHolder(binding.root) {
    interface OnImageClickListener {
        fun onImageClick(position: Int)
    }

    fun bind(data: GrandChildImageEntity, viewLifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = data
        binding.executePendingBindings()
    }
}
