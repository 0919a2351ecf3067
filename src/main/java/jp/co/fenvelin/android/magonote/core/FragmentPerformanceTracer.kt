/*
 * Measures the time between start and stop on the monotonic elapsedRealtime clock and logs both
 * ends, each tagged with the activity's class name.
 */
package jp.co.fenvelin.android.magonote.core

import android.app.Activity
import android.os.SystemClock
import jp.co.fenvelin.android.magonote.utils.Logger

/**
 * 画面の表示時間を計測する（start で計測開始、stop で経過時間をログに出す）
 */
class FragmentPerformanceTracer {

    /**
     * Zero means no measurement is running; start overwrites it, so calling start twice restarts
     * the count.
     */
    private var startedAt = 0L

    fun start(activity: Activity) {
        startedAt = SystemClock.elapsedRealtime()
        Logger.d("### trace start:[${activity.javaClass.simpleName}] ###")
    }

    fun stop(activity: Activity) {
        // A stop with no start before it, or a second stop, logs nothing. For example, start at
        // 10000 and stop at 10250 logs 250ms.
        if (startedAt == 0L) return
        Logger.d("### trace stop:[${activity.javaClass.simpleName}] ${SystemClock.elapsedRealtime() - startedAt}ms ###")
        startedAt = 0L
    }
}
