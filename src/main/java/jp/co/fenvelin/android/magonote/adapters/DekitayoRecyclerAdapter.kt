/*
 * Shows each Dekitayo as a row with its title and a photo that Glide loads. Taps on the photo go
 * to the listener registered through setOnItemClickListener. That listener must be set before any
 * photo is tapped.
 */
package jp.co.fenvelin.android.magonote.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.entities.Dekitayo

class DekitayoRecyclerAdapter(private val context: Context, private val itemList: List<Dekitayo>) :
    RecyclerView.Adapter<DekitayoRecyclerAdapter.DekitayoRecyclerViewHolder>() {
    // リスナー
    interface OnItemClickListener {
        fun onItemClickListener(view: View, position: Int, item: Dekitayo)
    }

    /**
     * Read only inside the tap handler; if nothing was set by then, the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener

    class DekitayoRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemTextView: TextView = view.findViewById(R.id.dekitayo_comment)
        val itemImageView: ImageView = view.findViewById(R.id.dekitayo_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DekitayoRecyclerViewHolder {
        // The parent is passed for layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_month_did_it, parent, false)
        return DekitayoRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DekitayoRecyclerViewHolder, position: Int) {
        val item = itemList[position]

        Glide.with(context)
            .load(item.photoUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.itemImageView)
        holder.itemTextView.text = item.title
        // Each bind replaces the previous handler, so a recycled holder reports the position it
        // was last bound to, captured at bind time.
        holder.itemImageView.setOnClickListener { view ->
            listener.onItemClickListener(view, position, itemList[position])
        }
    }

    override fun getItemCount(): Int = itemList.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
