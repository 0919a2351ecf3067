/*
 * Lambda wrappers around LiveData.observe, so callers can pass a plain Kotlin function instead of
 * an Observer.
 */
package jp.co.fenvelin.android.magonote.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    this.observe(owner, Observer { observer(it) })
}

/**
 * Null values are skipped, so the callback never sees a value being reset to null.
 */
fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (T) -> Unit) {
    this.observe(owner, Observer { it?.let(observer) })
}
