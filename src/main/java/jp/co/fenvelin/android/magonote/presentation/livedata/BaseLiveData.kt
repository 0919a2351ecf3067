/*
 * Wraps each observer so it runs only while pending is true, and clears the flag atomically on
 * delivery. setValue raises the flag first. Because the flag is shared, only the first observer to
 * run receives each value.
 */
package jp.co.fenvelin.android.magonote.presentation.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 各ViewModelが値を流し（postValue）、画面が監視する（observe / nonNullObserve）LiveData
 * 流した値は一度だけ届ける（画面を作り直して監視し直しても、届け済みの値で再び遷移しない）
 */
open class BaseLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
