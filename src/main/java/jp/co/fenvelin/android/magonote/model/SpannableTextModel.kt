/*
 * Pairs display text with an optional link and a color resource; the link defaults to empty.
 */
package jp.co.fenvelin.android.magonote.model

import androidx.annotation.ColorRes
import jp.co.fenvelin.android.magonote.R

data class SpannableTextModel(val text: String, val url: String = "", @ColorRes val colorRes: Int = R.color.color_22ACF0)
