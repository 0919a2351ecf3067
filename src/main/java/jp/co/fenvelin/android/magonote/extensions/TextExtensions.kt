/*
 * Binding adapters that fill TextView content from layout attributes: bold on or off, a birthday
 * string reformatted through a string template, and a gender code mapped to a label.
 */
package jp.co.fenvelin.android.magonote.extensions

import android.graphics.Typeface
import android.widget.TextView

import androidx.databinding.BindingAdapter

import jp.co.fenvelin.android.magonote.R

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Boolean値を元に、太字にするかを決める
 *
 * @param isBold trueで太字
 */
@BindingAdapter("typeface")
fun TextView.typeface(isBold: Boolean) {
    setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * 入力された誕生日の値をフォーマットし、画面にセットする
 *
 * @param date 誕生日「yyyy-MM-dd」
 */
@BindingAdapter("birthday")
fun TextView.birthday(date: String?) {
    // Null or empty input shows the placeholder string and never reaches the parser.
    if (date.isNullOrEmpty())
        setText(R.string.cmn_birthday_text)
    else {
        val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // A string that does not match yyyy-MM-dd makes parse throw. For 2020-03-05 the template
        // receives 2020, "03" and "05".
        val ldt = LocalDate.parse(date, dateFormatter)
        this.text =
            this.context.getString(
                R.string.cmn_birthday_format, ldt.year, String.format("%02d", ldt.monthValue), String.format("%02d", ldt.dayOfMonth)
            )
    }
}

/**
 * 性別のラベルをセットする
 *
 * @param gender 性別区分（0:男、1:女、それ以外:未指定）
 */
@BindingAdapter("gender")
fun TextView.gender(gender: Int?) {
    // A null code shows the generic gender label. Any code other than 0 or 1, such as 2, shows the
    // unspecified label.
    gender?.let {
        this.setText(
            when (gender) {
                0 -> R.string.cmn_gender_boy_text
                1 -> R.string.cmn_gender_girl_text
                else -> R.string.cmn_gender_unspecified_text
            }
        )
    } ?: this.setText(R.string.cmn_gender_text)

}
