@file:JvmName("BusKt")

package jp.co.fenvelin.android.magonote.utils

import io.reactivex.rxjava3.disposables.Disposable

// kotlinではBusへの登録を違う書き方にしてみる
fun Disposable.registerInBus(subscriber: Any) {
	Bus.register(subscriber, this)
}
