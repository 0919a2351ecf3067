/*
 * Binding adapters for showing or hiding views and for click handling that ignores repeated taps.
 */
package jp.co.fenvelin.android.magonote.extensions

import android.os.Handler
import android.view.View

import androidx.databinding.BindingAdapter

/**
 * 受け取ったBooleanでViewの表示非表示を設定する
 *
 * @param isVisible trueで表示
 */
@BindingAdapter("visible")
fun View.visible(isVisible: Boolean) {
    setVisibility(if (isVisible) View.VISIBLE else View.GONE)
}

/*
 * Viewが表示されているかを判定する
 *
 * @return trueで表示されている
 */
fun View.isVisible(): Boolean {
    // INVISIBLE and GONE both count as not visible.
    return this.visibility == View.VISIBLE
}

/**
 * OnClickで0.7秒間連打しても1回しか実行されないようにクリック無効にする
 *
 * @param event setOnClickに渡す関数
 */
@BindingAdapter("onClickPre")
fun View.setOnClickPreListener(event: () -> Unit) {
    setOnClickListener { view ->
        view.isEnabled = false // クリック無効化
        // The view stays disabled for 700 ms after a click, so further taps in that window are
        // ignored. The event itself runs at once, not after the delay.
        Handler().postDelayed({
            view.isEnabled = true // 0.7秒後に無効化を解除
        }, 700)
        event()
    }
}
