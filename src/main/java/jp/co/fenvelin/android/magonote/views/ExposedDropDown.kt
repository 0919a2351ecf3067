package jp.co.fenvelin.android.magonote.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/**
 * 選択肢から選ぶドロップダウン（Material の Exposed Dropdown Menu）
 */
class ExposedDropDown(context: Context, attrs: AttributeSet?) : MaterialAutoCompleteTextView(context, attrs)
