/*
 * Builds text with tappable link spans. Tapping one posts a WebViewEvent on Bus, whose type comes
 * from the link text, rather than opening model.url.
 */
package jp.co.fenvelin.android.magonote.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import jp.co.fenvelin.android.magonote.const_.WebViewType
import jp.co.fenvelin.android.magonote.eventbus.WebViewEvent
import jp.co.fenvelin.android.magonote.model.SpannableTextModel
import java.util.regex.Pattern

object SpannableTextUtil {
	// 通信教育利用規定 等のようなスパンの文字列を生成する
	fun makeSpannableText(context: Context, allText: String, links: List<SpannableTextModel>): SpannableString {
		return SpannableString(allText).apply {
			for (model in links) {
				// model.text is treated as a regular expression, and only its first match gets a
				// span. With no match, the span covers 0 to 0, an empty range.
				val p = Pattern.compile(model.text)
				val m = p.matcher(allText)
				val findPosition = if (m.find()) Pair(m.start(), m.end()) else Pair(0, 0) // 検索文字列の中身と場所だけ使う用
				setSpan(object : ClickableSpan() {
					override fun onClick(widget: View) {
						val url = model.url
						Logger.d("### onClick name:[${model.text}] url:[" + url + "] ###")
						Bus.send(WebViewEvent(WebViewType.fromType(context, model.text)))
					}

					override fun updateDrawState(ds: TextPaint) {
						super.updateDrawState(ds)
						// Keeps the default link drawing from super, then overrides only the text
						// color with model.colorRes.
						ds.color = ContextCompat.getColor(context, model.colorRes)
					}
				}, findPosition.first, findPosition.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
			}
		}
	}
}
