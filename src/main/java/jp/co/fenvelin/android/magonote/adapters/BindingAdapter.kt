/*
 * Lets layouts set imageFromUrl and fallBackResource on an ImageView together. Glide loads the URL
 * with a cross-fade and shows the fallback drawable when loading fails.
 */
package jp.co.fenvelin.android.magonote.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

@BindingAdapter("imageFromUrl", "fallBackResource")
fun bindImageFromUrl(
    view: ImageView,
    imageUrl: String?,
    fallBackResource: Drawable
) {
    Glide
        .with(view.context)
        .load(imageUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(fallBackResource)
        .into(view)
}
