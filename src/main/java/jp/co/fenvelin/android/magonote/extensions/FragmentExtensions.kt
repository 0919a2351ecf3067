package jp.co.fenvelin.android.magonote.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 親のFragmentManagerで表示したダイアログ等が requestKey で返す結果（setFragmentResult）を受け取る
 *
 * @param requestKey 結果のキー
 * @param listener 結果を受け取る処理（キー, 結果のBundle）
 */
fun <T : Fragment> T.setFragmentResultListener(requestKey: String, listener: (requestKey: String, bundle: Bundle) -> Unit) {
    // This fragment is the lifecycle owner, so results arrive only while it is at least started.
    // The listener is removed when it is destroyed.
    parentFragmentManager.setFragmentResultListener(requestKey, this) { key, bundle -> listener(key, bundle) }
}
