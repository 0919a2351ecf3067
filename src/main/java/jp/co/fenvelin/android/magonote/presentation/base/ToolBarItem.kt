package jp.co.fenvelin.android.magonote.presentation.base

import androidx.databinding.ObservableField

class ToolBarItem {
    val backgroundResId = ObservableField<Int>()
    val title = ObservableField<String>()
    val leftImageResId = ObservableField<Int>()
    val leftText = ObservableField<String>()
    val rightText = ObservableField<String>()
    var leftClickListener: (() -> Unit)? = null
    var rightClickListener: (() -> Unit)? = null

    fun onClickLeft() {
        leftClickListener?.invoke()
    }

    fun onClickRight() {
        rightClickListener?.invoke()
    }
}
