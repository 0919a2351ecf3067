/*
 * Image view that clips its drawing to a rounded rectangle using the image_radius dimension, so
 * only the top corners come out rounded.
 */
package jp.co.fenvelin.android.magonote.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import jp.co.fenvelin.android.magonote.R

class CustomImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            val corners = context.resources.getDimensionPixelSize(R.dimen.image_radius).toFloat()
            // Radii are x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
            // the four zeros keep the bottom corners square.
            val mask = floatArrayOf(corners, corners, corners, corners, 0f, 0f, 0f, 0f)
            val ph = Path()
            ph.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), mask, Path.Direction.CW)
            // The clip is set before super.onDraw so the image is drawn inside it.
            it.clipPath(ph)
        }
        super.onDraw(canvas)
    }
}
