package jp.co.fenvelin.android.magonote.eventbus

import jp.co.fenvelin.android.magonote.const_.WebViewType

/**
 * WebViewのイベントクラス
 */
data class WebViewEvent(val type: WebViewType)
