/*
 * Shows each grandchild of the shared StartViewModel as one row of a RecyclerView. The adapter
 * keeps no list of its own: the row count and every row's content come from the view model when a
 * row is bound. Each row also gets a font that depends on whether that grandchild's name is empty.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.fenvelin.android.magonote.databinding.AdapterGrandchildBinding
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel

class GrandChildListAdapter(
    private val context: Context,
    private val viewModel: StartViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count follows the view model's list, so whoever replaces that list must also call
     * notifyDataSetChanged for the rows to match.
     */
    override fun getItemCount(): Int {
        return viewModel.grandChildList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = AdapterGrandchildBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = holder as ItemViewHolder
        holderItem.bindView(position)
    }

    private inner class ItemViewHolder(val binding: AdapterGrandchildBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(position: Int) {
            // The layout resolves the row's data from the index and view model, not from an item
            // object.
            binding.index = position
            binding.viewModel = viewModel
            // Bindings are applied at once, so a recycled row never shows the previous position's
            // values.
            binding.executePendingBindings()

            // A row with an empty name uses the bold font and a row with a name uses the medium
            // font. The font is loaded from assets on every bind.
            val nameTypeFace = Typeface.createFromAsset(context.assets, if (viewModel.getGrandChildName(position).isEmpty()) "fonts/rounded-x-mplus-2c-bold.ttf" else "fonts/rounded-x-mplus-2c-medium.ttf")
            binding.nameText.typeface = nameTypeFace
        }
    }
}
