/*
 * Shows or hides the soft keyboard for one EditText through InputMethodManager.
 */
package jp.co.fenvelin.android.magonote.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 画面毎のソフトキーボードの表示を取り扱う
 */
object KeyBordUtil {
    /**
     * フォーカスしたEditTextのソフトキーボードを前に出す
     * @param context コンテキスト
     * @param isDisplay true:ソフトキーボードを開く, false:ソフトキーボードを閉じる
     * @param editText 対象のEditText（NULLの場合は何もしない）
     */
    fun setSoftInputFromWindow(context: Context, isDisplay: Boolean, editText: EditText?) {
        if (editText == null)
            return

        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isDisplay) {
            // Showing waits 100 ms on the view's queue, then focuses the field before asking for
            // the keyboard. Hiding acts at once, using the field's window token.
            editText.postDelayed({
                editText.requestFocus()
                manager.showSoftInput(editText, 0)
            }, 100)
        } else {
            manager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }
}
