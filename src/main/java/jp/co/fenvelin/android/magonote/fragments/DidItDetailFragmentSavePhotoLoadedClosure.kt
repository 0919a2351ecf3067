package jp.co.fenvelin.android.magonote.fragments

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state, so one instance can serve any number of calls.
 */
internal class DidItDetailFragmentSavePhotoLoadedClosure : suspend (CoroutineScope) -> Unit {
    // Does nothing; the coroutine only completes.
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
