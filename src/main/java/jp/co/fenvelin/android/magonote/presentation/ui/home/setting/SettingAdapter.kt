/*
 * Renders one row for each entry in the shared HomeViewModel's grand-child list. Each row is bound
 * through data binding with its position and the view model, so the layout reads the row's data
 * itself. The adapter's only other job is to choose a font for each row. The row count is read
 * from the view model, so whoever changes that list must notify the adapter afterwards.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.home.setting

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fenvelin.android.magonote.databinding.AdapterSettingBinding
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel

class SettingAdapter(
    private val context: Context,
    private val viewModel: HomeViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is read from the view model on every call and no copy is kept, so it stays in step
     * with the list only if changes are followed by a notify call.
     */
    override fun getItemCount(): Int {
        return viewModel.grandChildList.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: AdapterSettingBinding = AdapterSettingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder creates nothing but ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bindView(position)
    }

    private inner class ItemViewHolder(val binding: AdapterSettingBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindView(position: Int) {
            binding.apply {
                index = position
                viewModel = this@SettingAdapter.viewModel
                // This pushes index and viewModel onto the views now rather than on the next
                // frame, so a recycled row does not briefly show its previous position.
                executePendingBindings()
                // An empty name is shown with the bold font
                val typeface: Typeface = if (this@SettingAdapter.viewModel.getGrandChildName(position).isEmpty()) {
                    // A new Typeface is loaded from assets on every bind; nothing is cached
                    // between rows.
                    Typeface.createFromAsset(context.assets, "fonts/rounded-x-mplus-2c-bold.ttf")
                } else {
                    Typeface.createFromAsset(context.assets, "fonts/rounded-x-mplus-2c-medium.ttf")
                }
                nameText.typeface = typeface
            }
        }
    }

}
