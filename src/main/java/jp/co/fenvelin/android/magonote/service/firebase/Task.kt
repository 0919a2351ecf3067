/*
 * Bridges a Play services Task into a coroutine: the caller suspends until the completion listener
 * fires, then resumes with the result or an exception.
 */
package jp.co.fenvelin.android.magonote.service.firebase

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class Task {
    companion object {

        /**
         * タスクを一時停止可能なタスクへ変化する。
         * @return 結果を返却する。
         */
        suspend fun <T> com.google.android.gms.tasks.Task<T>.toSuspendable(): T =
            suspendCoroutine { continuation ->
                addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        continuation.resume(task.result)
                    } else if (task.isCanceled) {
                        // On the JVM, Kotlin's coroutine CancellationException is this same type,
                        // so a cancelled Task reaches the caller as a cancellation.
                        continuation.resumeWithException(CancellationException())
                    } else {
                        continuation.resumeWithException(task.exception ?: Exception("Unknown"))
                    }
                }
            }
    }
}
