/*
 * Holds toolbar state as observable fields for data binding, plus optional left and right click
 * handlers. Setting a handler replaces the previous one. A click before any handler is set does
 * nothing.
 */
package jp.co.fenvelin.android.magonote.presentation.base

import androidx.databinding.ObservableField

class ToolBarItem {
    val backgroundResId = ObservableField<Int>()
    val title = ObservableField<String>()
    val leftImageResId = ObservableField<Int>()
    val leftText = ObservableField<String>()
    val rightText = ObservableField<String>()
    private var leftClickListener: (() -> Unit)? = null
    private var rightClickListener: (() -> Unit)? = null

    fun setLeftClickListener(listener: () -> Unit) { leftClickListener = listener }

    fun setRightClickListener(listener: () -> Unit) { rightClickListener = listener }

    fun onClickLeft() {
        leftClickListener?.invoke()
    }

    fun onClickRight() {
        rightClickListener?.invoke()
    }
}
