/*
 * Shows GrandChildImageEntity items in registration image cells through a ListAdapter, which uses
 * ImageDiffCallback to work out which rows changed. Each bind gives the holder its item and
 * lifecycle owner. It also connects the image click to the listener, passing the holder's current
 * adapter position.
 */
package jp.co.fenvelin.android.magonote.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

import jp.co.fenvelin.android.magonote.databinding.ItemRegistrationImageBinding
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity

class ImageListAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private val listener: ImageViewHolder.OnImageClickListener
) : ListAdapter<GrandChildImageEntity, ImageViewHolder>(ImageDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemRegistrationImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, viewLifecycleOwner)

        // ViewHolderに画像をクリックされたときのコールバック処理を設定
        holder.binding.imageView.setOnClickListener { listener.onImageClick(holder.bindingAdapterPosition) }

    }
}
