/*
 * Two-case result type: Success carries the value, and UnexpectedError, one shared object, stands
 * for any failure. exceptionWrapper logs the exception before returning UnexpectedError.
 */
package jp.co.fenvelin.android.magonote.presentation.livedata

import jp.co.fenvelin.android.magonote.utils.Logger

sealed class ResultWrapper<out T> {
    data class Success<out T>(val response: T) : ResultWrapper<T>()
    object UnexpectedError : ResultWrapper<Nothing>()

    companion object {
        fun <T> exceptionWrapper(e: Exception): ResultWrapper<T> {
            Logger.e("### e:[$e] ###")
            return UnexpectedError
        }
    }
}
