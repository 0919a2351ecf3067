/*
 * Data binding adapter that lets layouts set an ImageView's drawable by resource ID through the
 * imageResId attribute.
 */
package jp.co.fenvelin.android.magonote.extensions

import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

/**
 * resIdで指定した画像を表示する
 *
 * @param resId 画像のリソースID
 */
@BindingAdapter("imageResId")
fun ImageView.loadImage(@DrawableRes resId: Int) {
    setImageResource(resId)
}
